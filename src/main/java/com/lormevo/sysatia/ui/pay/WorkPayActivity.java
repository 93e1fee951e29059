/*
 * Shows a task order to pay, taken either from a demand detail or from an order-list entry as the
 * "isFromDemand" extra says. The user picks balance, WeChat or Alipay, and may pick a coupon that
 * lowers the displayed amount. The pay button turns the choice into a PaymentInfo and hands it to
 * BasePayActivity.startPayment. The amount sent is read back from tvMoney, so the coupon discount
 * shown there is what gets charged. Balance payments first go through identity and wallet-password
 * checks and a password dialog checked by PayPwdPresenter; payment starts from onBindSuccess.
 */
package com.lormevo.sysatia.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.model.entities.payment.OrderListResult;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.ResetPhoneActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.PayPwdEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * 作业订单支付
 */
public class WorkPayActivity extends BasePayActivity implements BindPhoneView {

    /**
     * Request code for CouponActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_COUPON = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_muShu)
    TextView tvMuShu;
    @BindView(R.id.rb_pay_yue)
    RadioButton rbPayYue;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @BindView(R.id.img_aliPay)
    ImageView imgAliPay;
    @BindView(R.id.rb_pay_aliPay)
    RadioButton rbPayAliPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.stv_coupon)
    SuperTextView stvCoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 0 balance, 1 Alipay, 2 WeChat, as set in onViewClicked; initData starts it at 0.
     */
    private int payType;

    /**
     * Chooses which of demandDetail or orderData is filled and read; the other stays null.
     */
    private boolean fromDemand;

    private OrderListResult.DataBean orderData;
    private DemandDetailInfo.DataBean demandDetail;

    /**
     * Last coupon returned from CouponActivity; only its money is used, for the displayed amount.
     */
    private CouponListResult.DataBean selectedCoupon;

    private Bundle cachedBundle;
    private UserInfo userInfo3;
    private PayPwdPresenter presenter;
    private String extraText = "";

    /**
     * Pattern "######0.00" keeps at least one integer digit and exactly two decimals; for example
     * 94.5 formats as "94.50".
     */
    private DecimalFormat moneyFormat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_pay;
    }

    @Override
    public void beforeCreate() {
        cachedBundle = new Bundle();
    }

    @Override
    public void initViews() {
        // Debounced so a double tap does not start two payments.
        btnPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (payType) {
                    case 0:
                        // A wallet password already set (2) goes straight to the password dialog.
                        // Otherwise identity verification is required before password setup, so
                        // the last branch is reached only once the card state is 2.
                        if (userInfo3.getF_isSetPay() == 2) {
                            showPayPwdDialog();
                        } else if (userInfo3.getCardState() != 2) {
                            //未实名认证弹出
                            ToastUtils.show(R.string.init_authen_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(WorkPayActivity.this, AuthenIdActivity.class, bundle);
                        } else if (userInfo3.getF_isSetPay() != 2) {
                            //未设置钱包密码
                            ToastUtils.show(R.string.init_setpwd_first, 3);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("wallet_init_mask", true);
                            IntentUtils.startActivity(WorkPayActivity.this, ChangePayPwdActivity.class, bundle);
                        }
                        break;
                    case 1:
                        // A null PaymentInfo means the demand had no task info; the toast was
                        // already shown and nothing is paid.
                        PaymentInfo aliPaymentInfo = buildPaymentInfo("1");
                        if (aliPaymentInfo != null)
                            startPayment(1, aliPaymentInfo, 0);
                        break;
                    case 2:
                        PaymentInfo wxPaymentInfo = buildPaymentInfo("2");
                        if (wxPaymentInfo != null)
                            startPayment(2, wxPaymentInfo, 0);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // getExtras() is expected to be present; the serialized bean read next must match the
        // flag, or showOrderInfo reads a null bean.
        fromDemand = extras.getBoolean("isFromDemand");
        if (fromDemand) {
            demandDetail = (DemandDetailInfo.DataBean) extras.getSerializable("demandDetails");
        } else {
            orderData = (OrderListResult.DataBean) extras.getSerializable("pay_data_mask");
        }
        payType = 0;
        userInfo3 = userHelper.getUserInfo();
        // tag is inherited; the value is kept in extraText but not read elsewhere in this class.
        extraText = tag;
        // Runs before moneyFormat is built, which is safe only because moneyFormat is first used
        // in onActivityResult.
        showOrderInfo();

        presenter = new PayPwdPresenter(this);
        moneyFormat = new DecimalFormat("######0.00");
    }

    @SuppressLint("DefaultLocale")
    private void showOrderInfo() {
        if (fromDemand) {
            DemandDetailInfo.DataBean.TaskInfoBean taskInfo = demandDetail.getTaskInfo();
            // %d needs an integer task area; a floating value would make String.format throw.
            tvTitle.setText(String.format("%s%s有%d亩", taskInfo.getProvince(), taskInfo.getCity(), taskInfo.getTaskArea()));

            DemandDetailInfo.DataBean.AcceptInfoBean acceptInfo = demandDetail.getAcceptInfo();
            tvName.setText(acceptInfo.getNick_name());
            tvPhone.setText(String.format("手机号：%s", acceptInfo.getMobile()));
            // The demand bean holds the remaining money as a number, while the order bean below
            // holds it as a string and sets it directly.
            tvMoney.setText(String.valueOf(taskInfo.getRemainMoney()));
            tvMuShu.setText(String.format("%d亩", taskInfo.getTaskArea()));
            ImageLoader.loadImage(this, acceptInfo.getHead_img(), 1, ivUserHead);
        } else {
            tvTitle.setText(String.format("%s%s%d亩", orderData.getProvince(), orderData.getCity(), orderData.getTaskArea()));
            tvName.setText(orderData.getRealName());
            tvPhone.setText(String.format("手机号：%s", orderData.getMobile()));
            tvMoney.setText(orderData.getRemainMoney());
            tvMuShu.setText(String.format("%d亩", orderData.getTaskArea()));
            com.bumptech.glide.Glide.with(this).load(orderData.getHeadImgUrl()).into(ivUserHead);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //优惠劵页面返回结果
        if (REQUEST_CODE_COUPON == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                selectedCoupon = (CouponListResult.DataBean) data.getSerializableExtra("couponData");
                // Double.parseDouble throws on a non-numeric coupon amount; the label shows the
                // double's text, so "20" appears as "￥20.0".
                double couponValue = Double.parseDouble(selectedCoupon.getMoney());
                stvCoupon.setRightString("￥" + couponValue);
                if (fromDemand) {
                    // The discount is always taken from the original remaining money, not the
                    // displayed amount, so a second coupon replaces the first instead of stacking:
                    // 120 minus 20 gives "100.00" either way.
                    tvMoney.setText(moneyFormat.format(demandDetail.getTaskInfo().getRemainMoney() - couponValue));
                } else {
                    double price = Double.parseDouble(orderData.getRemainMoney());
                    tvMoney.setText(moneyFormat.format(price - couponValue));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.iv_userHead, R.id.layout_pay_yue, R.id.rb_pay_yue,
            R.id.layout_pay_wx, R.id.rb_pay_wx, R.id.layout_pay_aliPay, R.id.rb_pay_aliPay, R.id.stv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_userHead:
                // Clicking the avatar only clears the cached bundle.
                cachedBundle.clear();
                break;
            case R.id.layout_pay_yue:
            case R.id.rb_pay_yue:
                // Each option unchecks the other two by hand, so exactly one button matches
                // payType.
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
            case R.id.stv_coupon:
                cachedBundle.clear();
                Bundle bundle = new Bundle();
                bundle.putBoolean("coupon_select_mask", true);
                // context is inherited and cast to Activity so the result returns to
                // onActivityResult with REQUEST_CODE_COUPON.
                IntentUtils.startActivity((Activity) context, CouponActivity.class, bundle, REQUEST_CODE_COUPON);
                break;
        }
    }

    @Override
    public void onPayCancelled(int payCode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showPayPwdDialog() {
        Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.pay_pwd_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();

        PayPwdEditText payPwdEditText = window.findViewById(R.id.pay_pass_check_et);
        // Styles the password field before its listener is attached.
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 1.0f, R.color.text_color_gray, R.color.text_color_normal, 25);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String text) {
                // Sends the entered password with the user id for checking; the dialog closes
                // whatever the outcome.
                CheckPayPwdInfo checkPayPwdInfo = new CheckPayPwdInfo(userInfo3.getUserId(), text);
                presenter.checkPayPwd(checkPayPwdInfo);
                dialog.dismiss();
            }
        });

        TextView tvMsg = window.findViewById(R.id.pay_num_text);
        // Shows the amount currently in tvMoney, so a coupon discount is already included.
        tvMsg.setText(String.format(getString(R.string.pay_num_msg), tvMoney.getText()));

        TextView tvForgetPwd = window.findViewById(R.id.forget_pwd);
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before leaving so the dialog is not left over the new screen.
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(WorkPayActivity.this, ResetPhoneActivity.class, bundle);
            }
        });
    }


    @Override
    public void onBindSuccess() {
        if (!isDestroyed()) {
            PaymentInfo info = buildPaymentInfo("0");
            if (info != null)
                startPayment(0, buildPaymentInfo("0"), 0);
        }
    }

    /**
     * Returns null only on the demand path without task info, after a toast. Otherwise the payment
     * carries the task id from the demand or the order, the user id, the tvMoney text and payType.
     */
    public PaymentInfo buildPaymentInfo(String extraText) {
        String pid = null;
        if (fromDemand) {
            if (demandDetail.getTaskInfo() == null) {
                ToastUtils.show(R.string.pay_params_error, 3);
                return null;
            }
            pid = demandDetail.getTaskInfo().getReleaseTaskId();
        } else {
            pid = orderData.getTaskId();
        }
        // The order path reads getTaskId with no null check, unlike the demand path.
        Log.i("logger", "pid: " + pid);

        // The amount string is whatever tvMoney shows: the raw remaining money, or the two-decimal
        // value after a coupon.
        PaymentInfo info = new PaymentInfo(userInfo3.getUserId(), tvMoney.getText().toString(), payType);
        info.setReleaseTaskId(pid);
        info.setOperateType(7);
        return info;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, 2);
    }

    @Override
    public void onRequestFinished() {
        ToastUtils.show(R.string.loading_fail, 5);
    }
}
