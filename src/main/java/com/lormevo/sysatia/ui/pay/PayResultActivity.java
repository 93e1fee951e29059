/*
 * Shows the outcome of a payment, either taken directly from the intent extras or checked by order
 * number through PayCheckPresenter. initViews reads the extras and then either calls showResult at
 * once or starts checkPay; the PayCheckView callbacks show and hide the loading dialog and end in
 * showResult. showResult switches between the success and failure layouts. On success it picks the
 * second line of text from payForType, and for the study-fee type it also updates and stores the
 * cached user info. The contact buttons request the phone permission and dial the configured
 * number.
 */
package com.lormevo.sysatia.ui.pay;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.payment.PayCheckResult;
import com.lormevo.sysatia.ui.pay.presenter.PayCheckPresenter;
import com.lormevo.sysatia.ui.pay.presenter.PayCheckView;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.event.EventBusHelper;

/**
 * 支付结果展示界面
 */
public class PayResultActivity extends ToolbarActivity implements PayCheckView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.status_success_t1)
    TextView statusSuccessT1;
    @BindView(R.id.status_success_t2)
    TextView statusSuccessT2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.pay_success_contact)
    Button paySuccessContact;
    @BindView(R.id.pay_success_complete)
    Button paySuccessComplete;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.pay_fail_contact)
    Button payFailContact;
    @BindView(R.id.success_rl)
    RelativeLayout successRl;

    private PayCheckPresenter payPresenter;

    /**
     * Order number from KEY_RESULT_NUM; it is read only when resultType is 1.
     */
    private String payNum;

    //传入的参数项
    public static final String KEY_RESULT_TYPE="pay_result_type";
    //支付结果状态key
    public static final String KEY_RESULT_STATUS="pay_result_status";
    //支付订单号
    public static final String KEY_RESULT_NUM="pay_result_num";

    //支付的类型-用以分别做处理
    public static final String KEY_PAY_FOR_TYPE="pay_for_type";


    /**
     * Defaults to the same 0 as defaultType: 0 takes the status from the extras and 1 checks the
     * order.
     */
    private int resultType=0;
    private boolean paySuccess=false;
    /**
     * Holds -1 only until initViews reads the extras.
     */
    private int payForType=-1;


    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.pay_result_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // If there are no extras, this method shows nothing.
        Bundle result=getIntent().getExtras();
        payPresenter=new PayCheckPresenter(this);
        if (result!=null){
            //默认表现的状态，0表示不检查，1表示检查
            resultType=result.getInt(KEY_RESULT_TYPE,defaultType);
            // Bundle.getInt without a default returns 0 for a missing key, so a caller that omits
            // KEY_PAY_FOR_TYPE gets the type 0 text and event on success.
            payForType=result.getInt(KEY_PAY_FOR_TYPE);
            // A resultType other than 0 or 1 leaves the screen untouched; with 0, a missing status
            // flag counts as failure.
            if (resultType==0){
                //不检查支付结果，直接显示
                paySuccess=result.getBoolean(KEY_RESULT_STATUS,false);
                showResult(paySuccess);
            }else if (resultType==1){
                payNum=result.getString(KEY_RESULT_NUM);
                // An empty or missing order number is shown as a failure without calling the
                // presenter.
                if (TextUtils.isEmpty(payNum)){
                    showResult(false);
                }else {
                    payPresenter.checkPay(payNum);
                }

            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.pay_success_contact, R.id.pay_success_complete, R.id.pay_fail_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_success_contact:
            case R.id.pay_fail_contact:
                // Request code 0 is matched in onRequestPermissionsResult, which dials if the
                // grant arrives there; in this callback, onStart dials directly and onFinish shows
                // the denial toast.
                PermissionUtils.requestPermission(PayResultActivity.this, Manifest.permission.CALL_PHONE, 0, new TaskCallback() {
                    @Override
                    public void onStart() {
                        PhoneUtil.call(PayResultActivity.this, PayResultActivity.this.initConfig.getF_Telphone());
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(R.string.permission_deny, 3);
                    }
                });

                break;
            case R.id.pay_success_complete:
                // Closes the screen with no further action.
                finish();
                break;
        }
    }

    /**
     * Field initialisers run at construction, before initViews, so this 0 is already in place when
     * it is used as the getInt default.
     */
    private final int defaultType=0;

    private void showResult(boolean paySuccess){
        // The result block is made visible on either outcome.
        successRl.setVisibility(View.VISIBLE);
        if (paySuccess){
            statusImage.setImageResource(R.drawable.ic_pay_success);
            btnLl.setVisibility(View.VISIBLE);
            payFailContact.setVisibility(View.GONE);
            statusSuccessT1.setText(getString(R.string.pay_status_success));
            // payForType chooses the second line; a value outside 0 to 7 leaves that text as the
            // layout sets it.
            if (payForType==0){
                // Only this type posts an event, through EventBusHelper.
                EventBusHelper.postEvent(10000);
                statusSuccessT2.setText(getString(R.string.pay_work_success));
            }else if (payForType==1){
                statusSuccessT2.setText(getString(R.string.pay_deposit_success));
            }else if (payForType==2){
                //租赁订单支付完成
                statusSuccessT2.setText(getString(R.string.pay_rent_success));
            }else if (payForType==3){
                //充值成功
                statusSuccessT2.setText(getString(R.string.pay_recharge_success));
            }else if (payForType==4){
                statusSuccessT2.setText(getString(R.string.pay_promise_success));
            }else if (payForType==5){
                //维修飞机
                statusSuccessT2.setText(getString(R.string.pay_repair_success));
            }else if (payForType==6){
                // The study-fee type marks the user in memory and then writes the whole userInfo
                // back as JSON under "user_info".
                userInfo.setF_study(5000);
                userInfo.setF_isstudy(1);
                SpUtils.putString("user_info", JsonUtils.toJson(userInfo));
                statusSuccessT2.setText(getString(R.string.pay_learn_promise));
            }else if (payForType==7){
                statusSuccessT2.setText(getString(R.string.pay_active_plane));
            }
        }else {
            // Failure hides the button row and shows the separate contact button instead.
            statusImage.setImageResource(R.drawable.ic_failure_to_pay);
            btnLl.setVisibility(View.GONE);
            payFailContact.setVisibility(View.VISIBLE);
            statusSuccessT1.setText(getString(R.string.pay_status_fail));
            statusSuccessT2.setText(getString(R.string.pay_fail_text));
        }
    }

    @Override
    public void onShown() {
        // Shown while the order check is running and dismissed in onHidden.
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showCheckSuccess() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showCheckResult(PayCheckResult info) {
        // The check can return after the screen is destroyed, and then no views are touched. Only
        // code 1 counts as success.
        if (!isDestroyed()){
            if (info.getCode()==1){
                showResult(true);
            }else {
                showResult(false);
            }
        }
    }

    @Override
    public void showCheckError(String msg) {
        // An error is shown as a failure, together with the message as a toast.
        showResult(false);
        ToastUtils.show(msg, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches request code 0 from onViewClicked. An empty grantResults, as when the request is
        // cancelled, is handled as a denial.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtil.call(this, initConfig.getF_Telphone());
            } else {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        }
    }
}
