/*
 * Account security screen showing the user's account, with entries for the phone number, login
 * password and payment password. On each resume it reloads the stored user and shows the account.
 * The click handler uses that cached userInfo to pass the account on or to decide where the
 * payment-password entry leads. It registers on the default EventBus in initData and unregisters
 * in onDestroy, and it closes itself when a StateInfo of type 3 arrives.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.util.ValidationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户安全
 */

public class AccountSafeActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.account_phone)
    SuperTextView accountPhone;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;

    /**
     * Extra key under which the account is passed to ChangeLoginPwdActivity; it must match the key
     * that activity reads.
     */
    private String phoneBundleKey = "phone_bundle_mask";
    /**
     * Filled in onResume only when the app is initialized. It stays null otherwise, and then the
     * login and payment password entries do nothing.
     */
    private UserInfo userInfo;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.user_account_safe;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void beforeCreate() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without it the type-3 close event would never
        // reach this screen.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; every type other than 3 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo stateInfo) {
        switch (stateInfo.type) {
            case 3://结束当前Activity
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made on the screens opened from here show up when
        // the user comes back.
        if (ValidationUtil.isFlyAppInitialized(getApplication())) {
            userInfo = UserHelper.getUserInfo();
            tvPhoneNum.setText(userInfo.getF_Account());
        }
    }

    @OnClick({R.id.account_phone, R.id.login_pass, R.id.pay_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_phone:
                IntentUtils.startActivity(AccountSafeActivity.this, PhoneShowActivity.class);
                break;
            case R.id.login_pass:
                // No user loaded yet, so the click is ignored.
                if (userInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString(phoneBundleKey, userInfo.getF_Account());
                IntentUtils.startActivity(AccountSafeActivity.this, ChangeLoginPwdActivity.class, bundle);
                break;
            case R.id.pay_pass:
                if (userInfo == null) {
                    break;
                }
                // The payment password needs identity verification (card state 2) and then a
                // payment password already set (flag 2). The first unmet step opens its screen
                // with wallet_init_mask true. Example: card state 2 with pay flag 0 opens
                // ChangePayPwdActivity, which then uses its set-password title.
                if (userInfo.getCardState() != 2) {//未完成实名认证
                    ToastUtils.show(R.string.init_authen_first, 3);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("wallet_init_mask", true);
                    IntentUtils.startActivity(this, AuthenIdActivity.class, bundle1);
                } else if (userInfo.getF_isSetPay() != 2) {
                    ToastUtils.show(R.string.init_setpwd_first, 3);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("wallet_init_mask", true);
                    IntentUtils.startActivity(this, ChangePayPwdActivity.class, bundle1);
                } else {
                    // Both steps are done, so the existing-payment-password screen opens.
                    IntentUtils.startActivity(AccountSafeActivity.this, WarningPayPwdActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super so the bus stops delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
