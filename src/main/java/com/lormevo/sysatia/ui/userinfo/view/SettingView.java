/*
 * Callbacks for a settings screen: a message to show and notice of a successful save.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface SettingView extends VisibilityListener {
    void showMessage(String msg);
    void onSaveSuccess();
}
