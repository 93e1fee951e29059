/*
 * Lets the user pay the study fee from their balance, Alipay or WeChat. initData reads the fee
 * from initConfig into studyMoney and creates the password presenter, and initViews shows the fee
 * and attaches the pay button handler. The radio rows set payType, and the pay button branches on
 * it. The two third-party types go straight to payLearn. Balance payment needs a set payment
 * password, which is entered in a bottom dialog and checked by PayPwdPresenter; its success
 * callback, onBindSuccess, then calls payLearn. A user without verified identity or a payment
 * password is sent to the matching setup screen instead.
 */
package com.lormevo.sysatia.ui.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.model.entities.payment.LearnPayInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.ResetPhoneActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.PayPwdEditText;

import java.text.DecimalFormat;

/**
 * Screen for paying the study fee. The amount comes from initConfig's F_StudyMoney, and the payment
 * password check reports back through the BindPhoneView callbacks.
 */
public class LearnPayActivity extends BasePayActivity implements BindPhoneView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.stv_coupon)
    SuperTextView stvCoupon;
    @BindView(R.id.rb_pay_yue)
    RadioButton rbPayYue;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @BindView(R.id.rb_pay_aliPay)
    RadioButton rbPayAliPay;
    @BindView(R.id.img_yue)
    ImageView imgYue;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_aliPay)
    ImageView imgAliPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.layout_pay_yue)
    RelativeLayout layoutPayYue;
    @BindView(R.id.layout_pay_wx)
    RelativeLayout layoutPayWx;
    @BindView(R.id.layout_pay_aliPay)
    RelativeLayout layoutPayAliPay;


    private DecimalFormat decimalFormat;
    /**
     * Created in initData with this activity as its BindPhoneView, so the outcome of the password
     * check arrives through onBindSuccess or showMessage.
     */
    private PayPwdPresenter payPresenter;
    //int类型，0表示余额支付，1表示支付宝支付，2表示微信支付
    private int payType = 0;
    /**
     * Stays 0.00 until initData parses the configured fee; every amount shown or sent is read from
     * it at that moment.
     */
    private double studyMoney = 0.00;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.learn_pay_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_pay;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // The coupon row is hidden because no coupon applies to this fee.
        stvCoupon.setVisibility(View.GONE);
        // Concatenation uses Double.toString, so a fee of 5000 shows as "5000.0" and 12.5 as
        // "12.5", not as fixed two-decimal text.
        money.setText(studyMoney + "");
        tvMoney.setText(studyMoney + "");

        // The decision reads payType and userInfo when the click happens, so a row chosen just
        // before the tap is the one that is used.
        btnPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (payType) {
                    case 0:
                        // An F_isSetPay of 2 is taken to mean a password is set; only then is the
                        // balance path opened, and it goes through the password dialog.
                        if (userInfo.getF_isSetPay() == 2) {
                            showPayPwdDialog();
                        } else {
                            // Without a set password, identity verification (card state 2) is
                            // required first; once that holds, the user is sent to set a password
                            // instead. Both screens receive the wallet_init_mask flag.
                            if (userInfo.getCardState() != 2) {
                                ToastUtils.show(R.string.init_authen_first, 3);
                                Bundle bundle2 = new Bundle();
                                bundle2.putBoolean("wallet_init_mask", true);
                                IntentUtils.startActivity(LearnPayActivity.this, AuthenIdActivity.class, bundle2);
                            } else if (userInfo.getF_isSetPay() != 2) {
                                ToastUtils.show(R.string.init_setpwd_first, 3);
                                Bundle bundle3 = new Bundle();
                                bundle3.putBoolean("wallet_init_mask", true);
                                IntentUtils.startActivity(LearnPayActivity.this, ChangePayPwdActivity.class, bundle3);
                            }
                        }
                        break;
                    case 1:
                    // Alipay and WeChat share one path. The info carries the user id, the fee as
                    // text and payType as text; for example, Alipay with a fee of 100 gives
                    // (userId, "100.0", "1").
                    case 2:
                        LearnPayInfo info = new LearnPayInfo(userInfo.getUserId(), studyMoney + "", payType + "");
                        payLearn(payType, info);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payPresenter = new PayPwdPresenter(this);
        decimalFormat = new DecimalFormat("######0.00");

        String studyMoneyT = initConfig.getF_StudyMoney();
        // parseDouble throws NumberFormatException for non-numeric text and NullPointerException
        // for null, so a missing or malformed configured fee ends initData with an exception.
        studyMoney = Double.parseDouble(studyMoneyT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each row and its radio button map to the same case. All three buttons are set by hand so
     * that only the chosen one stays checked.
     */
    @OnClick({R.id.layout_pay_yue,
            R.id.layout_pay_wx,
            R.id.layout_pay_aliPay,
            R.id.rb_pay_yue,
            R.id.rb_pay_wx,
            R.id.rb_pay_aliPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pay_yue:
            case R.id.rb_pay_yue:
                payType = 0;
                rbPayYue.setChecked(true);
                rbPayWx.setChecked(false);
                rbPayAliPay.setChecked(false);
                break;
            case R.id.layout_pay_wx:
            case R.id.rb_pay_wx:
                payType = 2;
                rbPayYue.setChecked(false);
                rbPayWx.setChecked(true);
                rbPayAliPay.setChecked(false);
                break;
            case R.id.layout_pay_aliPay:
            case R.id.rb_pay_aliPay:
                payType = 1;
                rbPayYue.setChecked(false);
                rbPayWx.setChecked(false);
                rbPayAliPay.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void showPayPwdDialog() {
        // Declared final so that both listeners below can dismiss the same dialog.
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.pay_pwd_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        PayPwdEditText editText = (PayPwdEditText) window.findViewById(R.id.pay_pass_check_et);
        editText.initStyle(R.drawable.edit_num_bg, 6, 1.0f, R.color.text_color_gray, R.color.text_color_normal, 25);
        editText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                CheckPayPwdInfo checkPayPwdInfo = new CheckPayPwdInfo(userInfo.getUserId(), str);
                payPresenter.checkPayPwd(checkPayPwdInfo);
                dialog.dismiss();
            }
        });

        TextView numText = (TextView) window.findViewById(R.id.pay_num_text);
        // Fills the pay_num_msg format with the same Double.toString text that the main screen
        // shows.
        numText.setText(String.format(getString(R.string.pay_num_msg), studyMoney + ""));
        TextView forgetPwd = (TextView) window.findViewById(R.id.forget_pwd);
        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forgotten password closes the dialog and opens ResetPhoneActivity with
                // id_confirm_mask set; no payment is made on this path.
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(LearnPayActivity.this, ResetPhoneActivity.class, bundle);
            }
        });
    }

    /**
     * Called back by payPresenter after the password check, and only the balance path reaches it.
     * The isDestroyed check skips payment if the screen has already gone. It pays from the
     * balance, whatever payType was chosen since.
     */
    @Override
    public void onBindSuccess() {
        if (!isDestroyed()) {
            LearnPayInfo info = new LearnPayInfo(userInfo.getUserId(), studyMoney + "", "0");
            payLearn(0, info);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter appear only as a toast, and no payment is attempted here.
        ToastUtils.show(msg, 2);
    }
}
