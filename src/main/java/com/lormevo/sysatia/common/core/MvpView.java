package com.lormevo.sysatia.common.core;

import com.sysatia.mvp.IView;

/**
 * What the demand2 presenters call on their screen: the loading, content and error states, and
 * messages.
 */
public interface MvpView extends IView {

    void showLoading();

    void hideLoading();

    void showContent();

    void showError();

    void showMessage(String msg);

    /**
     * type is ToastUtils' style code: 1 success, 2 error, 3 prompt.
     */
    void showMessage(String msg, int type);
}
