/*
 * Runs the sign-up screen: requesting a verification code, checking it, and registering, each
 * wrapped in the view's onShown and onHidden. A successful code request starts a one-second
 * countdown driven by the Handler. The Handler re-posts message 0 to itself and asks
 * isCountdownActive whether to keep ticking. Code requests and registration go through AuthModel
 * with ResultCallback. checkCode calls ApiService3 directly through Retrofit and copies the answer
 * into a RegisterResult, so the view handles both paths through showRegisterResult.
 */
package com.lormevo.sysatia.ui.login.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService3;
import com.lormevo.sysatia.model.AuthModel;
import com.lormevo.sysatia.model.callback.ResultCallback;
import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.entities.login.CodeCheckResult;
import com.lormevo.sysatia.model.entities.login.CodeGetResult;
import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.ui.login.view.RegisterView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter {
	public static final int COUNTDOWN_SECONDS = 60;

	private RegisterView registerView;
	private AuthModel model;
	/**
	 * The countdown value at which ticking stops.
	 */
	private final int initialCount = 0;//初始值
	/**
	 * Starts at 59, so the first value shown is 59; the Handler also resets it to 59 when the user
	 * leaves the code screen.
	 */
	private int countdown = COUNTDOWN_SECONDS-1;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// 如果停留在验证码界面，倒计时继续
				if (registerView.isCountdownActive()) {
					// Trace: 59 is shown, then one tick per second brings it down to 0. The next
					// tick finds 0, sets the value to 60, shows 60 and posts nothing more. A later
					// start after a finished run therefore begins at 60.
					if (countdown == initialCount) {
						// 倒计时结束，重设倒计时值并刷新UI
						countdown = COUNTDOWN_SECONDS;
						registerView.showCountdown(countdown);
					} else {
						countdown--;
						registerView.showCountdown(countdown);
						handler.sendEmptyMessageDelayed(0, 1000);
					}
				} else {
					// 如果停留在登录界面，销毁倒计时，重置倒计时值
					countdown = COUNTDOWN_SECONDS-1;
				}
				break;
			default:
				break;
			}
		}
	};

	public RegisterPresenter(RegisterView view) {
		this.registerView = view;
		model = new AuthModel();
	}

	/**
	 * 发送验证码
	 */
	public void sendCode() {
		registerView.onShown();
		model.sendCodeToMobile(registerView.getPhone(),
				new ResultCallback<CodeGetResult>() {

					@Override
					public void onSuccess(CodeGetResult result) {
						startCountdown();
						registerView.onHidden();
					}

					@Override
					public void onError(String msg) {
						registerView.showRegisterError(msg);
						registerView.onHidden();
					}

					@Override
					public void onDone() {
					}

				});
	}

	/**
	 * 发送验证码
	 */
	public void sendCode(String mobile) {
		registerView.onShown();
		model.requestCode(mobile, new ResultCallback<CodeGetResult>() {

			@Override
			public void onSuccess(CodeGetResult result) {
				startCountdown();
				registerView.onHidden();
			}

			@Override
			public void onError(String msg) {
				registerView.showRegisterError(msg);
				registerView.onHidden();
			}

			@Override
			public void onDone() {
			}

		});
	}

	public void register(RegisterInfo info) {
		registerView.onShown();
		// Both outcomes are posted through the Handler, so the view is updated on the thread whose
		// Looper the Handler was created on.
		model.register(info, new ResultCallback<RegisterResult>() {

			@Override
			public void onDone() {
			}

			@Override
			public void onSuccess(final RegisterResult result) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						registerView.showRegisterResult(result);
						registerView.onHidden();
					}
				});
			}

			@Override
			public void onError(final String msg) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						registerView.showRegisterError(msg);
						registerView.onHidden();
					}
				});
			}
		});
	}
	

	/**
	 * Retrofit gives a null body for non-2xx responses, so those answers, and transport failures,
	 * surface as an empty error message.
	 */
	public void checkCode(CodeCheckInfo info) {
		registerView.onShown();
		
		ApiClient.getInstance().create(ApiService3.class)
		.checkCode(info).enqueue(new Callback<CodeCheckResult>() {

			@Override
			public void onFailure(Call<CodeCheckResult> call, Throwable t) {
				registerView.showRegisterError("");
				registerView.onHidden();
			}

			@Override
			public void onResponse(Call<CodeCheckResult> call,
					Response<CodeCheckResult> response) {
				CodeCheckResult result = response.body();
				if (result == null) {
					registerView.showRegisterError("");
					registerView.onHidden();
					return;
				}
				Log.i("logger", "result: " + result.toString());
				// Copies code, message and data into a RegisterResult, so showRegisterResult
				// serves both registration and code checking.
				RegisterResult registerResult = new RegisterResult();
				registerResult.setCode(result.getCode());
				registerResult.setMessage(result.getMessage());
				registerResult.setData(result.getData());
				// Body code 1 counts as success; any other code shows the server's message as an
				// error.
				if (result.getCode() == 1) {
					registerView.showRegisterResult(registerResult);
				}else {
					registerView.showRegisterError(result.getMessage());
				}
				registerView.onHidden();
			}
		});
	}

	/**
	 * Shows the current value at once and schedules the first tick 1000 ms later. Each call posts
	 * another message 0, and each such message keeps its own tick chain going.
	 */
	private void startCountdown() {
		registerView.showCountdown(countdown);
		handler.sendEmptyMessageDelayed(0, 1000);
	}
	
	
}
