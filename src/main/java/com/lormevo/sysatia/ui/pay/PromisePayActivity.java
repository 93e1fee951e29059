/*
 * Runs the deposit payment for a published demand. initData takes the demand body and the publish
 * response from the extras and prepares one PaymentInfo with the deposit amount, operate type 1
 * and the release task id. initViews then fills the summary from those objects, so it depends on
 * initData having run first. The pay-method rows set payMethod, and the pay button writes it into
 * paymentInfo. The button then either calls the inherited payOrder directly or, for balance, opens
 * a password dialog whose check is followed by onBindSuccess paying with method 0.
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
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandPublishBody;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.ResetPhoneActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.widget.PayPwdEditText;

import java.text.DecimalFormat;

public class PromisePayActivity extends BasePayActivity implements BindPhoneView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_pay_yue)
    RadioButton rbPayYue;
    @BindView(R.id.img_yue)
    ImageView imgYue;
    @BindView(R.id.layout_pay_yue)
    RelativeLayout layoutPayYue;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.layout_pay_wx)
    RelativeLayout layoutPayWx;
    @BindView(R.id.rb_pay_aliPay)
    RadioButton rbPayAliPay;
    @BindView(R.id.img_aliPay)
    ImageView imgAliPay;
    @BindView(R.id.layout_pay_aliPay)
    RelativeLayout layoutPayAliPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.stv_coupon)
    SuperTextView stvCoupon;
    @BindView(R.id.work_detail)
    TextView workDetail;
    @BindView(R.id.price_detail)
    TextView priceDetail;
    @BindView(R.id.price_every_detail)
    TextView priceEveryDetail;
    @BindView(R.id.time_detail)
    TextView timeDetail;
    @BindView(R.id.content_detail)
    RelativeLayout contentDetail;

    /**
     * Starts at 0, the balance option, until a row is tapped.
     */
    private int payMethod = 0;//支付方式
    private PayPwdPresenter presenter;
    private DemandPublishBody demandBody;
    private DemandPublishResponse.DataBean publishData;
    private String releaseTaskId;//需求id
    private DecimalFormat decimalFormat;
    /**
     * Shared by the pay button and onBindSuccess, so the method set at click time is still in it
     * when the password check completes.
     */
    private PaymentInfo paymentInfo;//支付对象



    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.publish_pay_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_pay;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        //将优惠券置为不可见
        stvCoupon.setVisibility(View.GONE);

        // For example, province A, city B and area 50 show as "AB有50亩", and the cost line adds a 元
        // suffix to the cost.
        workDetail.setText(String.format("%s%s有%s亩", demandBody.getProvince(),
                demandBody.getCity(), demandBody.getTaskArea()));
        priceDetail.setText(String.format("%s元", publishData.getCost()));
        priceEveryDetail.setText(String.format(getString(R.string.publish_per_price),
                demandBody.getUnitPrice()));
        timeDetail.setText(DateUtils.format(demandBody.getTaskTime(), DateUtils.PATTERN_DATE));
        // The deposit shown here is also the amount the password dialog reads back from tvMoney.
        tvMoney.setText(String.format("%s", publishData.getDeposit()));

        // Debounced so that a double tap does not start two payments.
        btnPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Set before branching so that whichever path runs sends the current choice.
                paymentInfo.setMethod(payMethod);
                switch (payMethod) {
                    case 0:
                        // Balance needs a set pay password (state 2). Otherwise identity
                        // verification comes first when the card state is not 2, and password
                        // setup after that.
                        if (userInfo.getF_isSetPay() == 2) {
                            showPayPwdDialog();
                        } else if (userInfo.getCardState() != 2){
                            ToastUtils.show(R.string.init_authen_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(PromisePayActivity.this, AuthenIdActivity.class, bundle);
                        } else if (userInfo.getF_isSetPay() != 2){//未设置支付密码
                            ToastUtils.show(R.string.init_setpwd_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(PromisePayActivity.this, ChangePayPwdActivity.class, bundle);
                        }
                        break;
                    case 1:
                    case 2:
                        // Methods 1 and 2 pay at once, with no password step.
                        payOrder(payMethod, paymentInfo);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Both extras are read without a null check, and releaseTaskId and the deposit are taken
        // from the publish response straight away.
        demandBody = (DemandPublishBody) extras.getSerializable("demandInfo");
        publishData = (DemandPublishResponse.DataBean) extras.getSerializable("publishPayInfo");
        releaseTaskId = publishData.getReleaseTaskId();

        presenter = new PayPwdPresenter(this);
        decimalFormat = new DecimalFormat("######0.00");
        paymentInfo = new PaymentInfo(userInfo.getUserId(), publishData.getDeposit()+"");
        paymentInfo.setOperateType(1);
        paymentInfo.setReleaseTaskId(releaseTaskId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.layout_pay_yue, R.id.layout_pay_wx, R.id.layout_pay_aliPay, R.id.rb_pay_yue,
            R.id.rb_pay_wx, R.id.rb_pay_aliPay})
    public void onViewClicked(View view) {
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

    /**
     * Follows the same flow as the plane screen's dialog, but the amount is taken from tvMoney's
     * text. Finishing entry sends the password to PayPwdPresenter and closes the sheet.
     */
    private void showPayPwdDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.pay_pwd_dialog,
                R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        final PayPwdEditText pay_pass_check_et = (PayPwdEditText) window
                .findViewById(R.id.pay_pass_check_et);
        pay_pass_check_et.initStyle(R.drawable.edit_num_bg, 6, 1,
                R.color.text_color_gray, R.color.text_color_normal, 25);
        pay_pass_check_et.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                CheckPayPwdInfo info = new CheckPayPwdInfo(userInfo.getUserId(), str);
                presenter.checkPayPwd(info);
                dialog.dismiss();
            }
        });
        TextView pay_num_text = (TextView) window.findViewById(R.id.pay_num_text);
        pay_num_text.setText(String.format(getString(R.string.pay_num_msg), tvMoney.getText()));
        TextView forget_pwd = (TextView) window.findViewById(R.id.forget_pwd);

        // The forgot link abandons the payment and opens ResetPhoneActivity with the id-confirm
        // flag.
        forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(PromisePayActivity.this, ResetPhoneActivity.class, bundle);
            }
        });
    }


    @Override
    public void onBindSuccess() {
        if (isDestroyed()) {
            return;
        }
        // Only the balance path waits for the password check, so pay with balance.
        payOrder(0, paymentInfo);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, 2);
    }
}
