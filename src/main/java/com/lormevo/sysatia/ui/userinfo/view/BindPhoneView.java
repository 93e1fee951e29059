/*
 * Callbacks for a phone-binding screen: messages, request completion and bind success.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface BindPhoneView extends VisibilityListener {
    void showMessage(String msg);
    void onRequestFinished();
    void onBindSuccess();
}
