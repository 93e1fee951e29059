/*
 * Callbacks for a login-password change screen: a message to show and the change result.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base.rx.view.MvpView;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdResult;

public interface ChangeLoginPwdView extends MvpView {
    void showMessage(String msg);

    void showChangeLoginPwdResult(ChangeLoginPwdResult result);
}
