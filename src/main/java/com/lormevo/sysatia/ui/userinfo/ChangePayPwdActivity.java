/*
 * Sets the payment password through two six-cell entry boxes. The first box records the candidate,
 * and the second must match it before PayPwdPresenter is asked to save it with the user id. A
 * first entry made of one repeated digit only gets a suggestion toast, and focus does not move on.
 * On success the cached user is marked as having a payment password (flag 2) and written back to
 * preferences. When the screen was opened from the wallet-setup flow, the wallet screen starts
 * before this one closes.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.PayPwdInfo;
import com.lormevo.sysatia.model.entities.user.PayPwdResult;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.PayPwdView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.widget.PayPwdEditText;

/**
 * 设置支付密码
 */
public class ChangePayPwdActivity extends ToolbarActivity implements PayPwdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pay_pass_change_set)
    PayPwdEditText payPassChangeSet;
    @BindView(R.id.pay_pass_change_confirm)
    PayPwdEditText payPassChangeConfirm;
    @BindView(R.id.warning_msg1)
    TextView warningMsg1;

    private PayPwdPresenter presenter;
    /**
     * Last value completed in the first box. It is null until then, so a confirm entry made before
     * any first entry never matches.
     */
    private String firstPassword = null;
    /**
     * Set only as a side effect of getTitleRes when the wallet_init_mask extra is true; read in
     * showPayPwdResult.
     */
    private boolean fromWalletInit = false;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        // Extras can be absent, for example when CheckPayPwdActivity opens this screen with no
        // bundle, so the null check falls back to the change-password title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("wallet_init_mask", false)) {
            fromWalletInit = true;
            return R.string.set_pay_pwd;
        } else {

            return R.string.account_pay_pass;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // userInfo is filled in initData; the user's mobile number is formatted into the warning
        // text.
        warningMsg1.setText(String.format(getString(R.string.set_pay_phone_warning), PhoneValidator.formatPhone(userInfo.getF_MobilePhone())));

        // Six cells per box, matching the six characters isAllSameDigit compares.
        payPassChangeSet.initStyle(R.drawable.edit_num_bg, 6, 1f, R.color.text_color_gray, R.color.text_color_normal, 25);
        payPassChangeSet.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Stored before the check, so even a rejected all-same entry is what the confirm
                // box compares against.
                firstPassword = text;
                //判断是否全部为相同数字
                if (isAllSameDigit(text)) {
                    ToastUtils.show(getString(R.string.set_pay_suggest), 3);
                } else {
                    payPassChangeConfirm.requestInputFocus();
                }
            }
        });
        payPassChangeConfirm.initStyle(R.drawable.edit_num_bg, 6, 1f, R.color.text_color_gray, R.color.text_color_normal, 25);
        payPassChangeConfirm.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Example: a first entry of 135790 and a confirm of 135790 send the request; a
                // confirm of 135791 only shows the mismatch toast.
                if (firstPassword == null || !firstPassword.equals(text)) {
                    ToastUtils.show(getString(R.string.password_confirm_match), 2);
                } else {
                    PayPwdInfo pwdInfo = new PayPwdInfo(userInfo.getUserId(), firstPassword);
                    presenter.setPayPwd(pwdInfo);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new PayPwdPresenter(this);
        userInfo = UserHelper.getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Compares each of the first six characters with its neighbour and returns false at the first
     * difference. Example: 111111 gives true, and 111211 gives false at i=2. A null string counts
     * as all the same. The input needs at least six digit characters, since c[5] is read and each
     * character goes through parseInt.
     */
    private boolean isAllSameDigit(String str) {
        boolean flag = true;
        if (str != null) {
            char[] c = str.toCharArray();
            for (int i = 0; i < 5; i++) {
                if (Integer.parseInt(String.valueOf(c[i])) != Integer.parseInt(String.valueOf(c[i + 1]))) {
                    return false;
                }
            }
        }
        return flag;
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
    public void showPayPwdResult(PayPwdResult result) {
        //维护登陆状态
        if (!isDestroyed()) {
            // Skipped if the activity was destroyed while the request ran. The JSON stored under
            // user_info is overwritten so the saved copy carries the new flag.
            userInfo.setF_isSetPay(2);
            SpUtils.put("user_info", JsonUtils.toJson(userInfo));

            ToastUtils.show(getString(R.string.toast_text_success), 1);
            if (fromWalletInit) {
                // Only the wallet-setup path goes on to the wallet; otherwise the screen just
                // closes.
                IntentUtils.startActivity(this, WalletActivity.class);
            }
            finish();
        }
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
