/*
 * Runs the aircraft payment screen in three modes picked by the PAY_TYPE_MASK extra: a deposit
 * over a list of planes, a rent fee for one rental, and plane activation. initData reads the
 * extras and either builds the PayAdapter at once or asks PayRentPresenter for the rent details,
 * whose reply reaches showRentResult and builds the adapter there. The adapter calls back through
 * PayCallback for the coupon, care-days and pay actions. payByMethod then routes to the inherited
 * payDeposit, startPayment or payActivePlane with the chosen method code. Balance payments (method
 * 0) first go through a password dialog checked by PayPwdPresenter, and onBindSuccess finishes
 * them using the amount and rentDays stored in fields earlier.
 */
package com.lormevo.sysatia.ui.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ui.pay.adapter.PayAdapter;
import com.lormevo.sysatia.ui.pay.callback.PayCallback;
import com.lormevo.sysatia.ui.pay.presenter.PayRentPresenter;
import com.lormevo.sysatia.ui.pay.presenter.PayRentView;
import com.lormevo.sysatia.ui.userinfo.presenter.PayPwdPresenter;
import com.lormevo.sysatia.ui.userinfo.view.BindPhoneView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.model.entities.airplane.ActivePlaneInfo;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.model.entities.payment.DepositInfo;
import com.lormevo.sysatia.model.entities.payment.PayRentInfo;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.user.CheckPayPwdInfo;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.ResetPhoneActivity;
import com.lormevo.sysatia.widget.PayPwdEditText;

import java.util.ArrayList;
import java.util.List;

public class PlanePayActivity extends BasePayActivity implements PayCallback, PayRentView, BindPhoneView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plane_recyclerview)
    RecyclerView planeRecyclerview;

    /**
     * Stays -1 when the intent has no extras, and then none of the payType branches in initData,
     * payByMethod or onBindSuccess match.
     */
    private int payType = -1;//0:存入保证金 1:支付租赁费 2:激活飞机
    private PayAdapter adapter;
    /**
     * The logged-in user is read once in initData, and its pay-password and card states decide the
     * balance path in payByMethod.
     */
    private UserInfo userInfo2;
    private PayPwdPresenter presenter;
    private PayRentPresenter rentPresenter;
    private PaymentInfo paymentInfo;
    private CouponListResult.DataBean coupon;
    /**
     * Set only by showRentResult, and payWithCoupon reads its operate type, so the rent result
     * must have arrived before a coupon payment.
     */
    private PayRentResult payRentResult;

    /**
     * Holds the days chosen in the care dialog and is sent with a deposit; "0" matches the no-care
     * option, which is deposit level 3.
     */
    private String rentDays = "0";
    /**
     * Kept in a field so that onBindSuccess, which runs after the password dialog, still has the
     * sum given to payByMethod.
     */
    private String amount;//支付金额
    private String rentPid;
    private String rentPlane;

    /**
     * Filled only for payType 0 and 2, from the "plane_list_mask" extra.
     */
    private ArrayList<PlaneListResult.PlaneItem> planeList;

    /**
     * Intent extra keys that callers use to choose the mode and to pass the rental's id and plane.
     */
    public static final String PAY_TYPE_MASK = "pay_type_mask";
    public static final String RENT_PID_MASK = "rent_pid_mask";
    public static final String RENT_PLANE_MASK = "rent_plane_mask";
    public static final String RENT_STATE_MASK = "rent_state_mask";



    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        // Any type other than 1, activation included, shows the deposit title.
        return payType == 1 ? R.string.plane_pay_rent : R.string.plane_pay_deposit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plane_deposit;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // The adapter is attached later, either in initData or in showRentResult.
        planeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle bundle) {
        userInfo2 = UserHelper.getUserInfo();
        presenter = new PayPwdPresenter(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payType = extras.getInt(PAY_TYPE_MASK, -1);
        }

        // Deposit mode gives the adapter the full plane list, while activation mode below passes
        // only its size.
        if (payType == 0) {
            planeList = (ArrayList<PlaneListResult.PlaneItem>) extras
                    .getSerializable("plane_list_mask");
            adapter = new PayAdapter(this, planeList);
            adapter.setCallback(this);
            planeRecyclerview.setAdapter(adapter);
        } else if (payType == 2) {
            planeList = (ArrayList<PlaneListResult.PlaneItem>) extras
                    .getSerializable("plane_list_mask");
            adapter = new PayAdapter(this, planeList.size());
            adapter.setCallback(this);
            planeRecyclerview.setAdapter(adapter);
        } else if (payType == 1) {
            // Rent mode shows nothing until PayRentPresenter answers; showRentResult then builds
            // the adapter from the server result.
            rentPid = extras.getString(RENT_PID_MASK);
            rentPlane = extras.getString(RENT_PLANE_MASK);
            PayRentInfo info = new PayRentInfo(rentPlane, rentPid);
            rentPresenter = new PayRentPresenter(this);
            rentPresenter.payRent(info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCouponClick() {
        // The flag opens the coupon list in selection mode, and the pick comes back through
        // onActivityResult with request code RESULT_FIRST_USER.
        Bundle bundle = new Bundle();
        bundle.putBoolean("coupon_select_mask", true);
        IntentUtils.startActivity(this, CouponActivity.class, bundle, Activity.RESULT_FIRST_USER);
    }

    @Override
    public void payByMethod(int pay_method, String money) {
        // Stored before branching so the deferred balance payment in onBindSuccess uses the same
        // sum.
        amount = money;
        if (pay_method == 0) {
            // Balance needs a set pay password (state 2). Otherwise the user is sent to identity
            // verification when the card state is not 2, and only after that to password setup.
            if (userInfo2.getF_isSetPay() == 2) {
                showPayPwdDialog(money);
            } else if (userInfo2.getCardState() != 2){
                ToastUtils.show(R.string.init_authen_first, 3);
                Bundle bundle = new Bundle();
                bundle.putBoolean("wallet_init_mask", true);
                IntentUtils.startActivity(PlanePayActivity.this, AuthenIdActivity.class, bundle);
            } else if (userInfo2.getF_isSetPay() != 2){//未设置支付密码
                ToastUtils.show(R.string.init_setpwd_first, 3);
                Bundle bundle = new Bundle();
                bundle.putBoolean("wallet_init_mask", true);
                IntentUtils.startActivity(PlanePayActivity.this, ChangePayPwdActivity.class, bundle);
            }
        } else if (pay_method == 1) {
            if (payType == 0) {
                payDeposit(1, new DepositInfo(userInfo2.getUserId(), "" + pay_method, amount,
                        rentDays, getPlanIds()));
            } else if (payType == 1){
                // Rent payment relies on paymentInfo, which payWithCoupon builds before it calls
                // this method.
                startPayment(1, paymentInfo, 2);
            } else if (payType == 2) {
                payActivePlane(1, new ActivePlaneInfo(userInfo2.getUserId(), amount, "1"));
            }
        } else if (pay_method == 2) {
            if (payType == 0) {
                payDeposit(2, new DepositInfo(userInfo2.getUserId(), "" + pay_method, amount,
                        rentDays, getPlanIds()));
            } else if (payType == 1){
                startPayment(2, paymentInfo, 2);
            } else if (payType == 2) {
                payActivePlane(2, new ActivePlaneInfo(userInfo2.getUserId(), amount, "2"));
            }
        }
    }

    @Override
    public void payWithCoupon(String coupon_id, int pay_method, String amount) {
        payType = 1;
        if (TextUtils.isEmpty(coupon_id)) {

        }
        paymentInfo = new PaymentInfo(userInfo2.getUserId(), amount, pay_method);
        // Needs showRentResult to have run first, since payRentResult is set only there.
        paymentInfo.setOperateType(payRentResult.getData().getOperateType());
        paymentInfo.setPlanId(rentPlane);
        paymentInfo.setRentNumber(rentPid);

        payByMethod(pay_method, amount);
    }

    @Override
    public void onCareClick() {
        showRentDaysDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the coupon picker is used, and the picked coupon is passed
        // to the adapter.
        if (Activity.RESULT_FIRST_USER == requestCode && Activity.RESULT_OK == resultCode) {
            coupon = (CouponListResult.DataBean) data.getSerializableExtra("couponData");
            adapter.selectCoupon(coupon);
        }
    }

    /**
     * Shows a bottom sheet with four care options. Each row and its radio button share one
     * listener, which checks one button, closes the sheet, records the days and sets the adapter's
     * deposit level.
     */
    private void showRentDaysDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.choose_care_dialog,
                R.style.main_menu_animstyle, false);

        Window window = dialog.getWindow();
        RelativeLayout layout_seven = (RelativeLayout) window.findViewById(R.id.layout_seven);
        RelativeLayout layout_fifteen = (RelativeLayout) window.findViewById(R.id.layout_fifteen);
        RelativeLayout layout_thirty = (RelativeLayout) window.findViewById(R.id.layout_thirty);
        RelativeLayout layout_no = (RelativeLayout) window.findViewById(R.id.layout_no);

        final RadioButton rb_seven = (RadioButton) window.findViewById(R.id.rb_seven);
        final RadioButton rb_fifteen = (RadioButton) window.findViewById(R.id.rb_fifteen);
        final RadioButton rb_thirty = (RadioButton) window.findViewById(R.id.rb_thirty);
        final RadioButton rb_no = (RadioButton) window.findViewById(R.id.rb_no);


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_seven:
                    case R.id.rb_seven:
                        rb_seven.setChecked(true);
                        rb_fifteen.setChecked(false);
                        rb_thirty.setChecked(false);
                        rb_no.setChecked(false);
                        dialog.dismiss();
                        // For example, choosing seven sends rentDays "7" with the next deposit and
                        // sets deposit level 0; fifteen, thirty and none map to levels 1, 2 and 3.
                        rentDays = "7";
                        adapter.setDepositLevel(0);
                        break;
                    case R.id.layout_fifteen:
                    case R.id.rb_fifteen:
                        rb_seven.setChecked(false);
                        rb_fifteen.setChecked(true);
                        rb_thirty.setChecked(false);
                        rb_no.setChecked(false);
                        dialog.dismiss();
                        rentDays = "15";
                        adapter.setDepositLevel(1);
                        break;
                    case R.id.layout_thirty:
                    case R.id.rb_thirty:
                        rb_seven.setChecked(false);
                        rb_fifteen.setChecked(false);
                        rb_thirty.setChecked(true);
                        rb_no.setChecked(false);
                        dialog.dismiss();
                        rentDays = "30";
                        adapter.setDepositLevel(2);
                        break;
                    case R.id.layout_no:
                    case R.id.rb_no:
                        rb_seven.setChecked(false);
                        rb_fifteen.setChecked(false);
                        rb_thirty.setChecked(false);
                        rb_no.setChecked(true);
                        dialog.dismiss();
                        rentDays = "0";
                        adapter.setDepositLevel(3);
                        break;
                    default:
                        break;
                }
            }
        };

        // Both the row and its radio button are wired, so a tap anywhere on an option selects it.
        layout_seven.setOnClickListener(listener);
        layout_fifteen.setOnClickListener(listener);
        layout_thirty.setOnClickListener(listener);
        layout_no.setOnClickListener(listener);
        rb_seven.setOnClickListener(listener);
        rb_fifteen.setOnClickListener(listener);
        rb_thirty.setOnClickListener(listener);
        rb_no.setOnClickListener(listener);
    }

    /**
     * Shows the amount and collects the pay password. When entry finishes, the password is sent to
     * PayPwdPresenter with the user id and the sheet closes, which leaves the payment to
     * onBindSuccess.
     */
    private void showPayPwdDialog(String pay_num) {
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
                CheckPayPwdInfo info = new CheckPayPwdInfo(userInfo2.getUserId(), str);
                presenter.checkPayPwd(info);
                dialog.dismiss();
            }
        });
        TextView pay_num_text = (TextView) window.findViewById(R.id.pay_num_text);
        pay_num_text.setText(String.format(getString(R.string.pay_num_msg), pay_num));
        TextView forget_pwd = (TextView) window.findViewById(R.id.forget_pwd);

        // The forgot link drops the payment and opens ResetPhoneActivity with the id-confirm flag.
        forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("id_confirm_mask", true);
                IntentUtils.startActivity(PlanePayActivity.this, ResetPhoneActivity.class, bundle);
            }
        });
    }

    /**
     * Returns the id of each plane in the list in deposit mode, and an empty list in the other
     * modes.
     */
    public List<String> getPlanIds() {
        List<String> planIds = new ArrayList<>();
        if (payType == 0) {
            for (int i = 0; i < planeList.size(); i++) {
                planIds.add(planeList.get(i).getPlanId());
            }
        }
        return planIds;
    }



    @Override
    public void onBindSuccess() {
        if (isDestroyed()) {
            return;
        }
        if (payType == 0) {
            payDeposit(0, new DepositInfo(userInfo2.getUserId(), "" + 0, amount,
                    rentDays, getPlanIds()));
        } else if (payType == 1) {
            startPayment(0, paymentInfo, 2);
        } else if (payType == 2) {
            payActivePlane(0, new ActivePlaneInfo(userInfo2.getUserId(), amount, "0"));
        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg, 2);
    }

    @Override
    public void onRequestFinished() {
        ToastUtils.show(R.string.loading_fail, 5);
    }


    @Override
    public void showRentResult(PayRentResult result) {
        payRentResult = result;
        adapter = new PayAdapter(result, this, result.getData().getOperateType());
        adapter.setCallback(this);
        planeRecyclerview.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg, 2);
        finish();
    }

    @Override
    public void showPaySuccess() {
        ToastUtils.show(R.string.pay_status_success, 1);
        finish();
    }
}
