/*
 * View side of registration: RegisterPresenter reads the phone number and whether the countdown
 * should keep running. It pushes countdown seconds, results and error messages back.
 */
package com.lormevo.sysatia.ui.login.view;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.login.RegisterResult;

public interface RegisterView extends VisibilityListener {

	void showCountdown(int countdown);

	boolean isCountdownActive();

	String getPhone();
	
	void showRegisterResult(RegisterResult result);

	void showRegisterError(String msg);
	
}
