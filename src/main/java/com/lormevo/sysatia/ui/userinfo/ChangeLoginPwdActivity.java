/*
 * Sets a new login password for the account passed in by the previous page. The account arrives as
 * an intent extra and is formatted into the header text. The user types a new password, and a
 * checkbox toggles it between plain and masked text. Save trims the input, rejects an empty value
 * with a toast, and otherwise sends the user id and password to ChangeLoginPwdPresenter. The
 * presenter answers through the ChangeLoginPwdView methods: loading dialog, success (toast and
 * finish) or an error message.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.model.callback.ActionCallback;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdInfo;
import com.lormevo.sysatia.model.entities.user.ChangeLoginPwdResult;
import com.lormevo.sysatia.ui.userinfo.presenter.ChangeLoginPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.ChangeLoginPwdView;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.util.ValidationUtil;
import com.lormevo.sysatia.widget.ClearEditText;

/**
 * 更改登陆密码
 */

@RequiresPresenter(ChangeLoginPwdPresenter.class)
public class ChangeLoginPwdActivity extends BaseActivity<ChangeLoginPwdView, ChangeLoginPwdPresenter>
        implements ChangeLoginPwdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_change_msg)
    TextView phoneChangeMsg;
    @BindView(R.id.new_pwd_et)
    ClearEditText newPwdEt;
    @BindView(R.id.reset_eye)
    CheckBox resetEye;
    @BindView(R.id.btn_save)
    Button btnSave;

    private String phoneNumber;//上个页面传入的账号
    /**
     * Must match the key AccountSafeActivity uses when it starts this screen.
     */
    private String phoneBundleKey = "phone_bundle_mask";
    /**
     * Rebuilt on each save press; holds the last request sent.
     */
    private ChangeLoginPwdInfo changePwdInfo;
    private ChangeLoginPwdPresenter presenter;
    private UserInfo userInfo;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.account_login_pass;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void initPresenter() {
        // AccountSafeActivity opens this screen with a bundle carrying this key, which is read
        // here.
        phoneNumber = getIntent().getExtras().getString(phoneBundleKey);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The eye checkbox is visible only between the edit text's onStart and onFinish callbacks;
        // the null checks cover callbacks that arrive after the views are unbound.
        newPwdEt.setOnEyeVisibleListener(new ActionCallback() {
            @Override
            public void onStart() {
                if (resetEye != null) {
                    resetEye.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (resetEye != null) {
                    resetEye.setVisibility(View.GONE);
                }
            }
        });
        resetEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                newPwdEt.setSelection(newPwdEt.getText().length());
            }
        });

        // The formatted account fills the placeholder in pwd_reset_for.
        String phone = PhoneValidator.formatPhone(phoneNumber);
        phoneChangeMsg.setText(String.format(getString(R.string.pwd_reset_for), phone));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, and the trimmed value is what gets sent.
                if (TextUtils.isEmpty(newPwdEt.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.password_empty), 3);
                } else {
                    // userInfo is the one loaded in initData.
                    changePwdInfo = new ChangeLoginPwdInfo(userInfo.getUserId(), newPwdEt.getText().toString().trim());
                    presenter.changeLoginPwd(changePwdInfo);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (ValidationUtil.isFlyAppInitialized(getApplication())) {
            userInfo = UserHelper.getUserInfo();
        }
        // Cached for the save button, which calls it on every press.
        presenter = getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base activity.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showChangeLoginPwdResult(ChangeLoginPwdResult result) {
        ToastUtils.show(getString(R.string.toast_text_success), 1);
        // Success shows a toast and closes the screen.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // An empty server message falls back to the generic loading_fail text.
        if (TextUtils.isEmpty(msg))
            ToastUtils.show(getString(R.string.loading_fail), 5);
        else
            ToastUtils.show(msg, 2);
    }
}
