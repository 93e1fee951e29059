/*
 * View side of logout, with the three outcomes LoginPresenter maps to: success, network failure,
 * and a service error carrying the server message.
 */
package com.lormevo.sysatia.ui.login.view;

import com.lormevo.sysatia.base2.VisibilityListener;

/**
 * @Explain 登录注销
 */
public interface LogoutView extends VisibilityListener {

	//退出登录
	void onLogoutSucceeded();

	void onLogoutFailed();

	void showLogoutError(String msg);


}
