package com.lormevo.sysatia.base.rx.view;

/**
 * A view that shows and hides its loading state.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();
}
