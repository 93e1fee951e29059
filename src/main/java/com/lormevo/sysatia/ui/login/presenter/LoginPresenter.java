/*
 * Drives the login and logout screens. Each call shows the view's loading state, sends one request
 * through ApiClient's AccountApiService, then hides loading and reports a result or an error to
 * the view. A presenter built with the LoginView constructor can only run login, and one built
 * with the LogoutView constructor can only run logout, because the other view field stays null.
 * After a server login, the user info is cached with SpUtils, and a JMessageClient login is tried
 * when no IM user is signed in. The IM login's outcome decides which view callback runs.
 */
package com.lormevo.sysatia.ui.login.presenter;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.http.api.AccountApiService;
import com.lormevo.sysatia.model.entities.login.LoginInfo;
import com.lormevo.sysatia.model.entities.login.LoginResult;
import com.lormevo.sysatia.model.entities.login.LogoutResult;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.login.view.LoginView;
import com.lormevo.sysatia.ui.login.view.LogoutView;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {

	/**
	 * Each of these two fields is set only by its matching constructor; the other stays null for
	 * the presenter's lifetime.
	 */
	private LoginView loginView;
	private LogoutView logoutView;

	public LoginPresenter(LoginView view) {
		this.loginView = view;
	}

	public LoginPresenter(LogoutView logoutView) {
		this.logoutView = logoutView;
	}

	/**
	 * HTTP 200 alone is not success: the body's own code must also be 1 before the result reaches
	 * showLoginResult.
	 */
	public void login(final LoginInfo info) {
		loginView.onShown();
		ApiClient.getInstance().create(AccountApiService.class)
				.login(info)
				.enqueue(new Callback<LoginResult>() {
					@Override
					public void onResponse(Call<LoginResult> callback,
							Response<LoginResult> response) {
						if (response.code() == 200) {
							final LoginResult result = response.body();
							final UserInfo userInfo = result.getData();
							// The user info is saved before the body code is checked, so it is
							// stored even when the server answers with a code other than 1.
							SpUtils.put("user_info", JsonUtils.toJson(userInfo));
							if (result.getCode() == 1) {
								// The IM login is attempted only when JMessageClient has no
								// signed-in user; if one is already signed in, the server result
								// is shown straight away.
								if (JMessageClient.getMyInfo() == null) {
									JMessageClient.login(info.getUsername(),
											"password", new BasicCallback() {
												@Override
												public void gotResult(int code,
														String message) {
													// A BasicCallback code of 0 means the IM login
													// worked.
													if (code == 0) {
														loginView.onHidden();
														loginView
																.showLoginResult(result);
													} else {
														// An IM failure blocks login only for users whose
														// F_Type is 2. For example, F_Type 1 with an IM
														// failure still reaches showLoginResult.
														if (userInfo.getF_Type() == 2) {
															loginView
																	.onHidden();
															loginView
																	.showError("极光登录失败："
																			+ message);
														} else {
															loginView
																	.onHidden();
															loginView
																	.showLoginResult(result);
														}
													}
												}
											});
								} else {
									loginView.onHidden();
									loginView.showLoginResult(result);
								}

							} else {
								loginView.onHidden();
								loginView.showError(result.getMessage());
							}
						} else {
							loginView.onHidden();
							// Non-200 HTTP codes and transport failures both report an empty
							// message; the cause is only logged, in onFailure.
							loginView.showError("");
						}
					}

					@Override
					public void onFailure(Call<LoginResult> callback,
							Throwable t) {
						loginView.onHidden();
						loginView.showError("");
						Log.e(LoginPresenter.class.getSimpleName(), "登录"
								+ t.toString());
					}
				});
	}

	/**
	 * BaseResponseCallback splits the outcome into onSuccess, onNetworkError and onServiceError.
	 * Each hides loading first and then fires exactly one of the three LogoutView callbacks. This
	 * method needs the LogoutView constructor.
	 */
	public void logout( String userId) {
		logoutView.onShown();
		final SampleInfo info= new SampleInfo(userId);
		ApiClient.getInstance().create(AccountApiService.class)
				.logout(info)
				.enqueue(new BaseResponseCallback<LogoutResult>() {//注销
					@Override
					protected void onSuccess(Call<LogoutResult> callback,
							Response<LogoutResult> response) {
						logoutView.onHidden();
						logoutView.onLogoutSucceeded();
					}

					@Override
					protected void onNetworkError() {
						logoutView.onHidden();
						logoutView.onLogoutFailed();
					}

					@Override
					protected void onServiceError(int code, String msg) {
						logoutView.onHidden();
						logoutView.showLogoutError(msg);
					}
				});
	}

}
