/*
 * Shows the outcome of a WeChat Pay payment. onCreate splits the launch extra
 * "_wxapi_payresp_extdata" into a payment type and an optional order id. initData and onNewIntent
 * pass intents to the WeChat API, which reports the payment through onResp. A successful payment
 * that has an order id is confirmed with the server through PayCheckPresenter, whose answers
 * arrive in showCheckResult or showCheckError; without an order id, success is shown at once.
 * showPayResult fills the shared result layout either way, and the contact buttons dial the
 * configured phone number once CALL_PHONE is granted.
 */
package com.lormevo.sysatia.wxapi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.pay.presenter.PayCheckPresenter;
import com.lormevo.sysatia.ui.pay.presenter.PayCheckView;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends ToolbarActivity implements PayCheckView
        , IWXAPIEventHandler {

    private IWXAPI wxApi;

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

    /**
     * This value chooses the success message in showPayResult and comes from the part of the extra
     * before the '#'.
     */
    private int payType;

    private PayCheckPresenter presenter;

    /**
     * It stays null when the extra has no '#', and that makes onResp skip the server check.
     */
    private String orderId;

    private final int defaultPayType = 0;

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
        return R.layout.wx_pay_result;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent and calls back onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 扩展数据格式：支付类型#订单号
        String[] extData = getIntent().getStringExtra("_wxapi_payresp_extdata").split("#");
        // "2#A1001" splits into payType 2 and orderId "A1001", while "3" alone leaves orderId
        // null. The extra must be present and begin with an integer, otherwise onCreate throws
        // before super.onCreate runs.
        if (extData.length > 1)
            orderId = extData[1];


        payType = Integer.parseInt(extData[0]);


        // payType, orderId and presenter are all filled before super.onCreate, so anything it runs
        // that reaches onResp already has them.
        presenter = new PayCheckPresenter(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery, and the response it
        // carries goes through onResp like the first one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("logger", "onPayFinish, errCode = " + baseResp.errCode);

        // Only pay responses are handled here; any other response type is shown as a failure.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 is the SDK's success code, and any other code shows the failure
            // screen.
            if (0 == baseResp.errCode) {
                if (TextUtils.isEmpty(orderId))
                    showPayResult(true);
                else {
                    presenter.checkPay(orderId);
                }
                // StateInfo(0) is posted as soon as WeChat reports success, before the server
                // check and regardless of its outcome.
                EventBus.getDefault().post(new StateInfo(0));
            } else {
                showPayResult(false);
            }
        }else {
            showPayResult(false);
        }
    }

    /**
     * 显示支付结果
     *
     * @param result true/false
     */
    private void showPayResult(boolean result) {

        // Both outcomes share one layout; this method only swaps the image, the texts and which
        // buttons are shown.
        successRl.setVisibility(View.VISIBLE);
        if (result) {
            statusImage.setImageResource(R.drawable.ic_pay_success);

            btnLl.setVisibility(View.VISIBLE);
            payFailContact.setVisibility(View.GONE);
            statusSuccessT1.setText(getString(R.string.pay_status_success));


            // A payType outside 0 to 7 leaves the second line with whatever text it already had.
            if (payType == 0) {
                statusSuccessT2.setText(getString(R.string.pay_work_success));
                // Type 0 also posts event 10000 through EventBusHelper.
                EventBusHelper.postEvent(10000);
            } else if (payType == 1) {
                statusSuccessT2.setText(getString(R.string.pay_deposit_success));
            } else if (payType == 2) {
                statusSuccessT2.setText(getString(R.string.pay_rent_success));
            } else if (payType == 3) {
                statusSuccessT2.setText(getString(R.string.pay_recharge_success));
            } else if (payType == 4) {
                statusSuccessT2.setText(getString(R.string.pay_promise_success));
            } else if (payType == 5) {
                statusSuccessT2.setText(getString(R.string.pay_repair_success));
            } else if (payType == 6) {
                // Type 6 also changes two fields on userInfo and saves the whole object as JSON
                // under the key "user_info".
                userInfo.setF_study(5000);
                userInfo.setF_isstudy(1);
                SpUtils.putString("user_info", JsonUtils.toJson(userInfo));
                statusSuccessT2.setText(getString(R.string.pay_learn_promise));
            } else if (payType == 7) {
                statusSuccessT2.setText(getString(R.string.pay_active_plane));
            }
        } else {
            statusImage.setImageResource(R.drawable.ic_failure_to_pay);

            // The button row and the failure contact button are never shown together: success
            // shows the row, and failure shows only the single contact button.
            btnLl.setVisibility(View.GONE);
            payFailContact.setVisibility(View.VISIBLE);
            statusSuccessT1.setText(getString(R.string.pay_status_fail));
            statusSuccessT2.setText(getString(R.string.pay_fail_text));
        }
    }

    @OnClick({R.id.pay_success_contact, R.id.pay_success_complete, R.id.pay_fail_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_fail_contact:
            case R.id.pay_success_contact:
                // Request code 0 ties this request to case 0 in onRequestPermissionsResult, which
                // also either dials or shows the denial toast. The callback's onStart dials the
                // number from initConfig, and its onFinish shows the denial message.
                PermissionUtils.requestPermission(this, Manifest.permission.CALL_PHONE,
                        0, new TaskCallback() {
                            @Override
                            public void onStart() {
                                PhoneUtil.call(WXPayEntryActivity.this, WXPayEntryActivity.this.initConfig.getF_Telphone());
                            }

                            @Override
                            public void onFinish() {
                                ToastUtils.show(R.string.permission_deny, 3);
                            }
                        });
                break;
            case R.id.pay_success_complete:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // An empty grantResults array counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtil.call(this, initConfig.getF_Telphone());
                } else {
                    ToastUtils.show(R.string.permission_deny, 3);
                }
                break;
        }
    }

    @Override
    public void onShown() {
        // onShown and onHidden show and hide the loading dialog around the presenter's check.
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
    public void showCheckResult(PayCheckResult result) {
        // Only code 1 counts as paid; any other code shows the failure screen.
        if (result.getCode() == 1) {
            showPayResult(true);
        } else {
            showPayResult(false);
        }
    }

    @Override
    public void showCheckError(String error) {
        // A failed check is shown as a failed payment, and the error text is also shown as a
        // toast.
        showPayResult(false);
        ToastUtils.show(error, 2);
    }
}
