/*
 * Takes payment for a repair order. initData reads the repair detail passed in the launching
 * intent and builds one PaymentInfo from it. initViews shows the order number, price and parts,
 * then wires the pay button. Tapping an option sets payMethod to 0 (yue), 1 (aliPay) or 2 (wx).
 * For 1 and 2 the pay button calls startPayment right away. For 0 it routes through the
 * pay-password dialog or the setup screens; the dialog sends the entered password to
 * PayPwdPresenter. onBindSuccess then starts payment with code 0. Both paths share the same
 * PaymentInfo, whose method is overwritten on each tap of the pay button.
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
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;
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

public class RepairPayActivity extends BasePayActivity implements BindPhoneView {

    @BindView(R.id.stv_coupon)
    SuperTextView stvCoupon;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_yue)
    ImageView imgYue;
    @BindView(R.id.rb_pay_yue)
    RadioButton rbPayYue;
    @BindView(R.id.layout_pay_yue)
    RelativeLayout layoutPayYue;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @BindView(R.id.layout_pay_wx)
    RelativeLayout layoutPayWx;
    @BindView(R.id.img_aliPay)
    ImageView imgAliPay;
    @BindView(R.id.rb_pay_aliPay)
    RadioButton rbPayAliPay;
    @BindView(R.id.layout_pay_aliPay)
    RelativeLayout layoutPayAliPay;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.care_money)
    TextView careMoney;
    @BindView(R.id.care_title)
    TextView careTitle;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.care_rl)
    RelativeLayout careRl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.repair_content)
    TextView repairContent;
    /**
     * Given this activity as its view, so its outcome arrives through onBindSuccess or
     * showMessage.
     */
    private PayPwdPresenter payPresenter;
    private DecimalFormat priceFormat;
    private RepairDetailResult repairDetail;
    /**
     * Built once in initData and only its method changes later. The direct path and the
     * password-checked path both pass this same instance to startPayment.
     */
    private PaymentInfo paymentInfo;
    /**
     * Option code written by onViewClicked. It stays 0 until another option is tapped, so a user
     * who never picks one takes the option-0 branch of the pay button.
     */
    private int payMethod = 0;//支付方式
    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.repair_pay_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_pay;
    }

    @Override
    public void beforeCreate() {

    }

    /**
     * Reads repairDetail and paymentInfo, so initData must already have run; otherwise these lines
     * throw NullPointerException.
     */
    @Override
    public void initViews() {
        // Coupon row and payment status are hidden because this screen uses neither.
        stvCoupon.setVisibility(View.GONE);
        payStatus.setVisibility(View.GONE);
        // moneyNum shows the price with a currency sign. tvMoney holds the bare number, which the
        // password dialog later puts into its prompt.
        moneyNum.setText("￥"+repairDetail.getData().getRealPrice());
        tvMoney.setText(repairDetail.getData().getRealPrice()+"");
        num.setText(repairDetail.getData().getOrderId());
        // Each part adds " name×count" and trim removes the leading space. For parts (Pump, 2) and
        // (Valve, 1) the text becomes "Pump×2 Valve×1"; an empty part list gives "".
        StringBuilder builder=new StringBuilder();
        for (RepairDetailResult.DataBean.PartListBean bean :repairDetail.getData().getPartList()){
            builder.append(" "+ bean.getPartName()+"×"+bean.getUnitCount());
        }
        repairContent.setText(builder.toString().trim());
        btnPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Options 1 and 2 pay at once. Option 0 first needs account checks, and the
                // pay-password flag is tested before the identity state.
                switch (payMethod){
                    case 0:
                        paymentInfo.setMethod(0);
                        // A flag value of 2 opens the password dialog straight away, whatever the
                        // identity state.
                        if (userInfo.getF_isSetPay() == 2) {
                            showPayPwdDialog();
                            return;
                        }
                        //未实名认证
                        if (userInfo.getCardState() != 2) {
                            // Reached only when the flag is not 2. A card state other than 2 opens
                            // identity verification with wallet_init_mask set and stops there.
                            ToastUtils.show(R.string.init_authen_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(RepairPayActivity.this, AuthenIdActivity.class,
                                    bundle);
                            return;
                        }

                        //未设置支付密码
                        if (userInfo.getF_isSetPay() != 2) {
                            // Here the card state is 2 and the flag is not 2, so the user is sent
                            // to set a pay password, again with wallet_init_mask.
                            ToastUtils.show(R.string.init_setpwd_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(RepairPayActivity.this, ChangePayPwdActivity.class,
                                    bundle);
                        }
                        break;
                    case 1:
                        // The method on paymentInfo and the first startPayment argument both take
                        // the same code as payMethod.
                        paymentInfo.setMethod(1);
                        startPayment(payMethod, paymentInfo, 5);
                        break;
                    case 2:
                        paymentInfo.setMethod(2);
                        startPayment(payMethod, paymentInfo, 5);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: the intent must carry extras holding a RepairDetailResult under
        // "promise_detail_mask". Missing extras throw here; a missing key fails at the next line.
        repairDetail = (RepairDetailResult) getIntent().getExtras().getSerializable("promise_detail_mask");
        payPresenter = new PayPwdPresenter(this);
        priceFormat = new DecimalFormat("######0.00");
        // Starts with method 0 and the repair's real price. The pay button overwrites the method
        // before each payment.
        paymentInfo=new PaymentInfo(userInfo.getUserId(),repairDetail.getData().getRealPrice(), 0);
        paymentInfo.setRepairOrderId(repairDetail.getData().getOrderId());
        paymentInfo.setOperateType(2);
        paymentInfo.setPlanId(repairDetail.getData().getPlanId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示支付密码输入界面
     */
    private void showPayPwdDialog() {
        // Opens a bottom dialog from pay_pwd_dialog. Its inner views are then found through the
        // dialog window, not through the activity.
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.pay_pwd_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        PayPwdEditText payPwdEditText = window.findViewById(R.id.pay_pass_check_et);
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 1.0f,
                R.color.text_color_gray,  R.color.text_color_normal,  25);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Runs once the edit text reports finished input. The entered text and the user id
                // are sent to the presenter for checking.
                CheckPayPwdInfo checkPayPwdInfo = new CheckPayPwdInfo(userInfo.getUserId(), text);
                //支付
                payPresenter.checkPayPwd(checkPayPwdInfo);
                // The dialog closes right after the check is sent. The result comes back only
                // through the view callbacks.
                dialog.dismiss();
            }
        });
        //设置支付信息
        TextView payNum = window.findViewById(R.id.pay_num_text);
        // The amount in the prompt is whatever tvMoney shows, which initViews set to the real
        // price.
        payNum.setText(String.format(getString(R.string.pay_num_msg), tvMoney.getText()));
        // 忘记密码
        TextView forgetPwd = window.findViewById(R.id.forget_pwd);
        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before opening ResetPhoneActivity with id_confirm_mask set.
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(RepairPayActivity.this, ResetPhoneActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.layout_pay_yue, R.id.layout_pay_wx, R.id.layout_pay_aliPay, R.id.rb_pay_yue, R.id.rb_pay_wx, R.id.rb_pay_aliPay})
    public void onViewClicked(View view) {
        // The row and its radio button share one case, so tapping either selects that option. The
        // radio buttons are checked and unchecked by hand so that exactly one stays checked.
        switch (view.getId()) {
            case R.id.layout_pay_yue:
            case R.id.rb_pay_yue:
                payMethod = 0;
                rbPayYue.setChecked(true);
                rbPayWx.setChecked(false);
                rbPayAliPay.setChecked(false);
                break;
            case R.id.layout_pay_wx:
            case R.id.rb_pay_wx:
                // wx maps to 2 and aliPay to 1. The pay button forwards these codes, so changing
                // them changes which branch runs and what startPayment receives.
                payMethod = 2;
                rbPayYue.setChecked(false);
                rbPayWx.setChecked(true);
                rbPayAliPay.setChecked(false);
                break;
            case R.id.layout_pay_aliPay:
            case R.id.rb_pay_aliPay:
                payMethod = 1;
                rbPayYue.setChecked(false);
                rbPayWx.setChecked(false);
                rbPayAliPay.setChecked(true);
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        // Skips the payment once the activity has been destroyed. Otherwise it starts payment with
        // code 0 and the shared paymentInfo.
        if (!isDestroyed()) {
            startPayment(0, paymentInfo, 5);
        }
    }

    @Override
    public void showMessage(String info) {
        // Presenter messages are only shown as a toast; the screen state stays as it is.
        ToastUtils.show(info, 2);
    }

}
