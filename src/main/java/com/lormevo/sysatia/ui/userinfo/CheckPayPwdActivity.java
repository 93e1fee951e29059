/*
 * Asks for the current six-cell payment password and sends it, with the user id, to
 * PayPwdPresenter for checking as soon as the box is full. Results come back through the
 * BindPhoneView callbacks. Success shows a toast and moves on to ChangePayPwdActivity, a server
 * message is toasted, and onRequestFinished shows the generic loading_fail text.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.widget.PayPwdEditText;

/**
 * 输入支付密码
 */

public class CheckPayPwdActivity extends ToolbarActivity implements BindPhoneView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pay_pass_check_et)
    PayPwdEditText payPassCheckEt;

    private PayPwdPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.account_pay_pass;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_pay_pwd;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        payPassCheckEt.initStyle(R.drawable.edit_num_bg, 6, 1f, R.color.text_color_gray, R.color.text_color_normal, 25);

        payPassCheckEt.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Fires on each completed entry; userInfo is the one filled in initData.
                CheckPayPwdInfo payPwdInfo = new CheckPayPwdInfo(userInfo.getUserId(),text);
                presenter.checkPayPwd(payPwdInfo);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its view for the callbacks below.
        presenter = new PayPwdPresenter(this);
        userInfo = UserHelper.getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show(R.string.toast_text_success, 1);
        // Started without a bundle, so ChangePayPwdActivity keeps fromWalletInit false and just
        // closes after saving.
        IntentUtils.startActivity(this,ChangePayPwdActivity.class);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // The message is shown as given, with no fallback for an empty one.
        ToastUtils.show(msg, 2);
    }

    @Override
    public void onRequestFinished() {
        ToastUtils.show(R.string.loading_fail, 5);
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
