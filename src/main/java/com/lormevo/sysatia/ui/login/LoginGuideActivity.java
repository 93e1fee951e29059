/*
 * Entry screen offering login or registration; both buttons open LoginActivity, differing only in
 * the register_login_mask flag.
 */
package com.lormevo.sysatia.ui.login;

import android.os.Bundle;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.util.IntentUtils;

/**
 * Shown to a logged-out user: leads to login, or straight to registration
 * (register_login_mask).
 */
public class LoginGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    public void initViews() {
        findViewById(R.id.guide_login).setOnClickListener(this);
        findViewById(R.id.guide_register).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen is for users without a login, so the inherited login check on restart is
        // turned off.
        checkLoginOnRestart = false;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("register_login_mask", view.getId() == R.id.guide_register);
        IntentUtils.startActivity(this, LoginActivity.class, bundle);
        // The guide closes after starting LoginActivity, so Back from there does not return to it.
        finish();
    }
}
