/*
 * Runs a screen for taking money out of a wallet balance to one of three channels, tracked in
 * payType as 1, 2 or 3. A TextWatcher guards the amount field. It puts back the previous text
 * whenever the new amount passes the chosen channel's limit or the balance passed in the
 * total_money_num extra. The confirm button validates the input, then showPayPwdDialog collects a
 * payment password and hands it to PayPwdPresenter.checkPayPwd. The onBindSuccess callback then
 * sends the request through requestReturn, using payNum, payPassword and the account fields stored
 * by the earlier steps. Error code 36 in onPayError opens a dialog that leads to MyTaskActivity.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ui.pay.BasePayActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.payment.ReturnInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.mine.taskcenter.MyTaskActivity;
import com.lormevo.sysatia.ui.userinfo.ResetPhoneActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.widget.PayPwdEditText;

public class ReturnActivity extends BasePayActivity implements BindPhoneView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.alipay_text)
    TextView alipayText;
    @BindView(R.id.alipay_check)
    RadioButton alipayCheck;
    @BindView(R.id.wechat_text)
    TextView wechatText;
    @BindView(R.id.wechat_check)
    RadioButton wechatCheck;
    @BindView(R.id.back_num_et)
    EditText walletPayNumEt;
    @BindView(R.id.wallet_recharge_confirm)
    Button walletRechargeConfirm;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.account_confirm_et)
    EditText accountConfirmEt;
    @BindView(R.id.alipay_name_et)
    EditText alipayNameEt;
    @BindView(R.id.alipay_rl)
    LinearLayout alipayRl;
    @BindView(R.id.back_limit_text)
    TextView backLimitText;
    @BindView(R.id.abc_check)
    RadioButton abcCheck;
    @BindView(R.id.abc_rl)
    RelativeLayout abcRl;
    /**
     * Filled by checkInput from the three account fields on each payType 1 confirm and read back
     * by onBindSuccess, so they hold whatever was typed at the last confirm.
     */
    private String alipayAccount;
    private String confirmAccount;
    private String alipayName;
    /**
     * Text of the amount field before the latest edit, copied in beforeTextChanged; the watcher
     * writes it back when an edit goes over a limit. Starts as "0".
     */
    private String lastInputText = "0";

    private PayPwdPresenter presenter;
    private String payNum;
    /**
     * Upper amount checked by the watcher while alipayCheck is checked, and shown in backLimitText
     * for payType 1.
     */
    private final int alipayLimit = 50000;
    /**
     * Upper amount for payType 2 and 3, used the same way as alipayLimit.
     */
    private final int otherLimit = 20000;
    /**
     * Selected channel, 1, 2 or 3; it starts at 1 to match alipayCheck being checked in initViews,
     * and only onViewClicked changes it.
     */
    private int payType = 1;
    private String totalMoney;
    /**
     * Password typed in the dialog, kept until onBindSuccess puts it into the request.
     */
    private String payPassword;
    /**
     * At most one permission dialog is kept; showPermissionDialog drops the previous one before
     * building a new one.
     */
    private Dialog warningDialog;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.wallet_reback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reback;
    }

    @Override
    public void beforeCreate() {

    }

    /**
     * Sets the default channel state; the limit text starts from alipayLimit because alipayCheck
     * is checked here.
     */
    @Override
    public void initViews() {
        alipayText.setText(getString(R.string.wallet_reback_alipay));
        wechatText.setText(getString(R.string.wallet_reback_wechat));
        walletPayNumEt.setHint(R.string.wallet_reback_num_hint);
        walletRechargeConfirm.setText(getString(R.string.wallet_reback_confirm));
        alipayCheck.setChecked(true);
        backLimitText.setText(String.format(getString(R.string.money_back_limit), alipayLimit));

        // A missing total_money_num key yields "", which leaves the plain hint in place and makes
        // the watcher skip the balance check.
        totalMoney = getIntent().getExtras().getString("total_money_num", "");
        if (!TextUtils.isEmpty(totalMoney)) {
            walletPayNumEt.setHint(String.format(getString(R.string.wallet_reback_total), totalMoney));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is given this activity as its view, and it is used later by the password
        // dialog.
        presenter = new PayPwdPresenter(this);
        walletPayNumEt.addTextChangedListener(new TextWatcher() {

            private String inputMoney;
            // Raised while the watcher rewrites the field itself, so the nested afterTextChanged
            // call made by setText returns at once instead of checking the restored text again.
            private boolean restoring;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("logger", "s: " + s + " " + "start: " + start + " " + "count: " + count + " " + "after: " + after);
                // Runs before every change, including those made by setText, so lastInputText
                // always holds the text just before the latest change.
                lastInputText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i("logger", "s: " + s + " " + "start: " + start + " " + "before: " + before + " " + "count: " + count);


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("logger", "s: " + s);
                if (restoring) {
                    return;
                }
                inputMoney = s.toString();
                // Restore the previous text when the amount exceeds the channel limit or the balance
                if (!TextUtils.isEmpty(inputMoney)) {

                    // The limit is picked from alipayCheck's checked state rather than from
                    // payType.
                    if (alipayCheck.isChecked()) {
                        // Example: balance "800" with "800" typed; adding a "1" gives 8001 > 800,
                        // so the field is set back to "800". setText re-enters this watcher, which
                        // leaves the restored text as it is.
                        if (parseAmount(inputMoney) > alipayLimit || parseAmount(inputMoney) > parseAmount(totalMoney)) {
                            restoring = true;
                            walletPayNumEt.setText(lastInputText);
                            restoring = false;
                            walletPayNumEt.setSelection(walletPayNumEt.getText().length());
                            ToastUtils.show(R.string.return_out_limit, 3);
                        }
                    } else {
                        // Same rule with otherLimit. Example: with a total of "30000" and "2500"
                        // typed, adding a "0" gives 25000 > 20000, so the field goes back to
                        // "2500" and a toast is shown.
                        if (parseAmount(inputMoney) > otherLimit || parseAmount(inputMoney) > parseAmount(totalMoney)) {
                            restoring = true;
                            walletPayNumEt.setText(lastInputText);
                            restoring = false;
                            walletPayNumEt.setSelection(walletPayNumEt.getText().length());
                            ToastUtils.show(R.string.return_out_limit, 3);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles every bound click. The *_check cases react to the radio button itself, which checks
     * itself when tapped, so they only clear the other two; the *_rl row cases also check their
     * own radio button. Every channel case sets payType, shows alipayRl only for payType 1 and
     * shows that channel's limit.
     */
    @OnClick({R.id.alipay_check, R.id.wallet_recharge_confirm, R.id.abc_check, R.id.wechat_check, R.id.abc_rl, R.id.back_for_all, R.id.ali_rl, R.id.wx_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_recharge_confirm:
                // Only payType 1 needs the account fields from checkInput; payType 2 and 3 need just
                // an amount.
                if (payType == 1 && checkInput()) {
                    showPayPwdDialog();
                } else if (payType != 1) {
                    payNum = walletPayNumEt.getText().toString().trim();
                    if (TextUtils.isEmpty(payNum)) {
                        ToastUtils.show(R.string.return_money_num, 3);
                    } else {
                        showPayPwdDialog();
                    }
                }
                break;
            case R.id.alipay_check:
                payType = 1;
                wechatCheck.setChecked(false);
                abcCheck.setChecked(false);
                alipayRl.setVisibility(View.VISIBLE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), alipayLimit));
                break;
            case R.id.ali_rl:
                payType = 1;
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                abcCheck.setChecked(false);
                alipayRl.setVisibility(View.VISIBLE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), alipayLimit));
                break;
            case R.id.wechat_check:
                payType = 2;
                alipayCheck.setChecked(false);
                abcCheck.setChecked(false);
                alipayRl.setVisibility(View.GONE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), otherLimit));
                break;
            case R.id.wx_rl:
                payType = 2;
                wechatCheck.setChecked(true);
                alipayCheck.setChecked(false);
                abcCheck.setChecked(false);
                alipayRl.setVisibility(View.GONE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), otherLimit));
                break;
            case R.id.abc_check:
                payType = 3;
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                alipayRl.setVisibility(View.GONE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), otherLimit));
                break;
            case R.id.abc_rl:
                payType = 3;
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(false);
                abcCheck.setChecked(true);
                alipayRl.setVisibility(View.GONE);
                backLimitText.setText(String.format(getString(R.string.money_back_limit), otherLimit));

                break;
            case R.id.back_for_all:
                // Fills the field with the whole balance. setText runs the watcher, so a balance
                // above the channel limit is refused: a total of "30000" with payType 2 gives
                // 30000 > 20000, and the field goes back to its earlier text.
                if (!TextUtils.isEmpty(totalMoney)) {
                    walletPayNumEt.setText(totalMoney);
                    walletPayNumEt.setSelection(walletPayNumEt.getText().length());
                }

                break;
        }
    }

    /**
     * Opens a bottom sheet with the password entry and the amount to be returned. Finishing the
     * entry stores the password, starts the presenter check and closes the sheet. The forget link
     * closes it and opens ResetPhoneActivity with id_confirm_mask set to true. payNum must already
     * be set by the confirm click, since the message shows it.
     */
    private void showPayPwdDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.pay_pwd_dialog,
                R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        final PayPwdEditText payPassCheckEt = (PayPwdEditText) window.findViewById(R.id.pay_pass_check_et);
        payPassCheckEt.initStyle(R.drawable.edit_num_bg,
                6, 1f, R.color.text_color_gray, R.color.text_color_normal, 25);

        payPassCheckEt.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String content) {
                // userInfo is an inherited field; the check pairs its user id with the typed
                // password.
                CheckPayPwdInfo info = new CheckPayPwdInfo(userInfo.getUserId(), content);
                // Saved here because onBindSuccess needs the same password for the request.
                payPassword = content;
                presenter.checkPayPwd(info);
                dialog.dismiss();
            }
        });

        TextView payNumTextView = (TextView) window.findViewById(R.id.pay_num_text);
        payNumTextView.setText(String.format(getString(R.string.reback_num_msg), payNum + ""));

        ((TextView) window.findViewById(R.id.forget_pwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(ReturnActivity.this, ResetPhoneActivity.class, bundle);
            }


        });
    }

    /**
     * Reads the four fields into members, then checks them in order: account, confirmation,
     * equality of the two, name, amount. The first failure shows its toast and returns false, and
     * an empty confirmation shows the same hint as an empty account. Values are trimmed first, so
     * "  " counts as empty and " a " matches "a".
     */
    private boolean checkInput() {
        alipayAccount = alipayAccountEt.getText().toString().trim();
        confirmAccount = accountConfirmEt.getText().toString().trim();
        alipayName = alipayNameEt.getText().toString().trim();
        payNum = walletPayNumEt.getText().toString().trim();

        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.show(R.string.reback_alipay_account_hint, 3);
            return false;
        } else if (TextUtils.isEmpty(confirmAccount)) {
            ToastUtils.show(R.string.reback_alipay_account_hint, 3);
            return false;
        } else if (!alipayAccount.equals(confirmAccount)) {
            ToastUtils.show(R.string.return_account_wrong, 3);
            return false;
        } else if (TextUtils.isEmpty(alipayName)) {
            ToastUtils.show(R.string.alipay_name_text_hint, 3);
            return false;
        } else if (TextUtils.isEmpty(payNum)) {
            ToastUtils.show(R.string.return_money_num, 3);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns NaN for any text that is not a number, including "". Every > comparison with NaN is
     * false, so an empty totalMoney or an entry like "." skips the check it is in. For example,
     * parseAmount("") > 800 is false, and only the channel limit still applies.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Builds the return request from the stored amount and password and sends it, unless the
     * activity is already destroyed. payType 1 sends the account, confirmation and name kept by
     * checkInput; payType 2 and 3 both use the shorter constructor with the fixed value "2".
     */
    @Override
    public void onBindSuccess() {
        if (!isDestroyed()) {
            if (payType == 1) {
                requestReturn(new ReturnInfo(userInfo.getUserId(), payNum, payPassword, alipayAccount, confirmAccount, alipayName));

            } else {
                requestReturn(new ReturnInfo(userInfo.getUserId(), payNum, payPassword, "2"));

            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, 2);

    }

    @Override
    public void onPayError(int errorCode, String msg) {
        // Code 36 opens the permission dialog; every other code shows its message as a toast.
        if (errorCode == 36) {
            showPermissionDialog();
        } else {
            ToastUtils.show(msg, 2);
        }
    }


    /**
     * Replaces any earlier warning dialog, fills in the title, message and button texts, and
     * routes taps on the background, cancel and confirm to one listener. Confirm also opens
     * MyTaskActivity and finishes this activity.
     */
    private void showPermissionDialog() {
        if (warningDialog != null) {
            if (warningDialog.isShowing()) {
                warningDialog.dismiss();
            }
            warningDialog = null;
        }
        warningDialog = DialogFactory.showFullScreenDialog(this, R.layout.team_warning_dialog,
                R.style.main_menu_animstyle, false);
        Window window = warningDialog.getWindow();
        LinearLayout rootLayout = (LinearLayout) window.findViewById(R.id.team_root_ll);
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText(getString(R.string.prompt_text));
        TextView content = (TextView) window.findViewById(R.id.content);
        content.setText(getString(R.string.level_permission_update));
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        cancel.setText(getString(R.string.cancel));
        TextView confirm = (TextView) window.findViewById(R.id.confirm);
        confirm.setText(getString(R.string.do_task));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.confirm:
                        IntentUtils.startActivity(ReturnActivity.this, MyTaskActivity.class);
                        finish();
                        break;
                }
                // Runs after the switch, so cancel and background taps, which have no case, still
                // close the dialog.
                warningDialog.dismiss();
            }
        };
        rootLayout.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }
}
