/*
 * Lets a signed-in user submit a new phone number and, on success, signs the user out and opens
 * the login screen. The number is checked locally before ResetPhonePresenter sends it with the
 * user id. The presenter answers through onSaveSuccess or showMessage and shows progress through
 * onShown and onHidden.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.ResetPhoneInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.ResetPhonePresenter;
import com.lormevo.sysatia.ui.userinfo.view.SettingView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改手机号码
 */
public class NewPhoneActivity extends ToolbarActivity implements SettingView {
    public static final String PHONE_NUM_MARK = "phone_num_mark";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_reset_et)
    EditText phoneResetEt;
    @BindView(R.id.btn_change)
    Button btnChange;
    private ResetPhonePresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.phone_change_btn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_phone;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        // onViewClicked uses this presenter, so the button works only after initData has run.
        presenter = new ResetPhonePresenter(this);
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked() {
        // Spaces around the number are trimmed before validation, and an invalid number shows a
        // toast and sends nothing.
        String phone = phoneResetEt.getText().toString().trim();
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show(R.string.phone_num_error, 2);
        } else {
            // Refreshes the inherited userInfo from the application just before its id is used.
            userInfo=app.getUserInfo();
            Log.i("logger","tk: "+userInfo.getUserId());
            Log.i("logger","phone: "+phone);
            presenter.resetPhone(new ResetPhoneInfo(userInfo.getUserId(), phone));
        }
    }

    @Override
    public void onSaveSuccess() {
        // A result that arrives after the screen is destroyed is ignored.
        if (!isDestroyed()) {
            ToastUtils.show(R.string.phonereset_login_first, 1);

            // 清除用户登录信息
            SpUtils.putString("user_info", "");//清空用户信息
            FlyApplication app = (FlyApplication) getApplication();
            app.setUserInfo((UserInfo) null);//清空FlyApp上的用户信息

            EventBus.getDefault().post(new StateInfo(3));//通知清空首页
            IntentUtils.startActivity(this, LoginActivity.class);//跳转登陆页面重新登录
            // Finishing removes this screen, so going back from login does not return to it.
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        if (!isDestroyed()) {
            // An empty message falls back to the generic failure text and uses a different toast
            // type.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.show(R.string.loading_fail, 5);
            } else {
                ToastUtils.show(message, 2);
            }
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
}
