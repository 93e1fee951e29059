/*
 * View side of login: besides loading visibility, it shows a successful LoginResult or an error
 * message, which LoginPresenter may pass as empty.
 */
package com.lormevo.sysatia.ui.login.view;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.login.LoginResult;

public interface LoginView extends VisibilityListener {

	void showLoginResult(LoginResult result);
	
	void showError(String msg);

}
