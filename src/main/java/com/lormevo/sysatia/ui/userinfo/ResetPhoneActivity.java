/*
 * Verifies the user's phone by SMS code. It asks SmsCodePresenter to send a code to a number,
 * shows the countdown the presenter reports on the resend button, and submits the typed code for
 * checking. Two flows share the screen, chosen by the "id_confirm_mask" extra: confirm mode takes
 * the number from the app's user info and continues to ChangePayPwdActivity, while the other mode
 * takes the number from the "phone_num_mark" extra and opens NewPhoneActivity on success. The
 * activity implements UserInfoView so the presenter can drive the loading dialog, countdown,
 * errors and success, and an EventBus StateInfo of type 3 closes it.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.userinfo.presenter.SmsCodePresenter;
import com.lormevo.sysatia.ui.userinfo.view.UserInfoView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPhoneActivity extends ToolbarActivity implements UserInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_confirm_et)
    EditText phoneResetEt;
    @BindView(R.id.btn_confirm)
    Button btnChange;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    private SmsCodePresenter presenter;
    /**
     * True from a send request until showCountdown reports 60; while it is set, sendCode does
     * nothing, so a code is not requested twice during one countdown.
     */
    private boolean isCounting = false;
    /**
     * Cleared in onDestroy and reported by isCountdownActive.
     */
    private boolean alive = true;
    private String phoneNumber;
    private boolean isConfirmMode = false;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return isConfirmMode ? R.string.find_pay_pwd_phone_title : R.string.phone_change_btn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_phone;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        if (isConfirmMode) {
            userInfo = app.getUserInfo();
            phoneNumber = userInfo.getF_Account();
        } else {
            // Set by PhoneShowActivity; in confirm mode this extra is not read.
            phoneNumber = getIntent().getExtras().getString("phone_num_mark");
        }
        phoneNum.setText(phoneNumber);
        if (isConfirmMode) {
            btnChange.setText(getString(R.string.next_step_text));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new SmsCodePresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode must be known before the base class builds the title and views
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isConfirmMode = bundle.getBoolean("id_confirm_mask", false);
        }
        super.onCreate(savedInstanceState);
        // Requests the first code as soon as the screen opens; it runs after super.onCreate and
        // uses presenter and phoneNumber, which initData and initViews assign.
        sendCode();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String code = phoneResetEt.getText().toString().trim();
                // Only an empty code is rejected here; any other text goes to verifyCode.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(R.string.code_empty, 3);
                    return;
                }
                CodeCheckInfo codeCheckInfo = new CodeCheckInfo(phoneNumber,code);
                presenter.verifyCode(codeCheckInfo);
                break;
            case R.id.btn_get_code:
                sendCode();
                break;
        }
    }

    private void sendCode() {
        if (!isCounting) {
            isCounting = true;
            presenter.sendUserCode(phoneNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo stateInfo) {
        switch (stateInfo.type) {
            case 3:
                finish();
                break;
        }
    }

    @Override
    public void onShown() {
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showCountdown(int countdown) {
        // 60 marks the end of the countdown: the button can be used again
        if (countdown == 60) {
            isCounting = false;
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.bg_btn_green_green_4dp));
            btnGetCode.setText(getResources().getString(R.string.code_get_text));
        } else {
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
            // For example, a countdown of 42 is formatted into the warning_message string and the
            // button turns gray, while isCounting stays true.
            btnGetCode.setText(String.format(getResources().getString(R.string.warning_message), countdown));
        }
    }

    @Override
    public void showRegisterError(String error) {
        // Prefers the message passed in; a null or empty one falls back to the generic
        // loading_fail text.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error, 2);
        } else {
            ToastUtils.show(R.string.loading_fail, 5);
        }
    }

    @Override
    public boolean isCountdownActive() {
        return alive;
    }

    @Override
    public void onCodeVerified() {
        // Skips all navigation once the activity is destroyed.
        if(!this.isDestroyed()){
            if (isConfirmMode) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(this, ChangePayPwdActivity.class, bundle);
                finish();
            } else {
                // Unlike confirm mode, this screen is not finished here and stays below
                // NewPhoneActivity until it is closed, for example by a StateInfo type 3 event.
                IntentUtils.startActivity(ResetPhoneActivity.this, NewPhoneActivity.class);
            }
        }

    }

    @Override
    public void showLoadFail() {
        ToastUtils.show(R.string.code_check_fail, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, isCountdownActive returns false.
        alive = false;
        EventBus.getDefault().unregister(this);
    }
}
