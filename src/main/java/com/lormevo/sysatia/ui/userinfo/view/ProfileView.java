package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base.rx.view.MvpView;

/**
 * Shows profile name and phone, upload success, and a loading state.
 */
public interface ProfileView extends MvpView {
    void showName(String name);
    void showPhone(String phone);
    void onUploadSuccess();
    void showLoading();
    void hideLoading();
}
