package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base.rx.view.MvpView;

/**
 * Shows profile name and phone, the header and birthday updates, and a loading state.
 */
public interface ProfileView extends MvpView {
    void showName(String name);
    void showPhone(String phone);
    void onHeaderUpdated(String imgUrl);
    void onHeaderUpdateFail();
    void onBirthdayNetworkError();
    void onBirthdayUpdated();
    void onBirthdayUpdateError(String msg);
    void showLoading();
    void hideLoading();
}
