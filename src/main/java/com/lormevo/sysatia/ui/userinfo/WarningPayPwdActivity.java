package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.util.IntentUtils;

/**
 * 支付密码: the pay password is set already. Changing it needs the current one
 * (CheckPayPwdActivity); a forgotten one is replaced after an SMS code to the account's phone
 * (ResetPhoneActivity in confirm mode).
 */
public class WarningPayPwdActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        return R.layout.activity_warning_pay_pwd;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.change_pay_pwd, R.id.forget_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_pay_pwd:
                IntentUtils.startActivity(this, CheckPayPwdActivity.class);
                break;
            case R.id.forget_pay_pwd:
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(this, ResetPhoneActivity.class, bundle);
                break;
        }
    }
}
