/*
 * Callbacks for code verification, load and register failures, countdown display, and whether a
 * countdown is running.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface UserInfoView extends VisibilityListener {
    void onCodeVerified();
    void showLoadFail();
    void showRegisterError(String error);
    void showCountdown(int time);
    boolean isCountdownActive();
}
