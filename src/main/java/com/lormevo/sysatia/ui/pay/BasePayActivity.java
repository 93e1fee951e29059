/*
 * Runs the shared payment flow for pay screens: subclasses call one of the pay methods, which
 * sends a request through PaymentPresenter and records a pay-for code. The presenter answers
 * through the PaymentView callbacks. An Alipay order is paid on a worker thread, and the result
 * comes back to the main thread through payHandler. A WeChat order is handed to the WeChat SDK,
 * and the screen closes two seconds later. A balance payment succeeds at once. Each success posts
 * StateInfo(0) on EventBus, opens PayResultActivity with a bundle describing the payment and
 * finishes this screen.
 */
package com.lormevo.sysatia.ui.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.model.entities.airplane.ActivePlaneInfo;
import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.DepositInfo;
import com.lormevo.sysatia.model.entities.payment.LearnPayInfo;
import com.lormevo.sysatia.model.entities.payment.PayResult;
import com.lormevo.sysatia.model.entities.payment.PaymentInfo;
import com.lormevo.sysatia.model.entities.payment.RechargeInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnInfo;
import com.lormevo.sysatia.model.entities.payment.ReturnResult;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;
import com.lormevo.sysatia.ui.mine.wallet.transaction.PaymentPresenter;
import com.lormevo.sysatia.ui.mine.wallet.transaction.PaymentView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.sysatia.common.DebugLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePayActivity extends ToolbarActivity implements PaymentView {
    public static final String TAG = "BasePayAcitivity";
    private IWXAPI wxApi;

    private PaymentPresenter walletPresenter;

    /**
     * Pay-for code of the last request started here, copied into the result bundle as
     * "pay_for_type"; requestReturn leaves it unchanged.
     */
    private int payForType;
    /**
     * Set only by the Alipay branch of onAliOrder, and read when building the Alipay success
     * bundle.
     */
    private String orderNo;

    private static final int MSG_ALI_PAY_RESULT = 1;
    private static final int MSG_FINISH = 2;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there even when startAliPay's worker thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALI_PAY_RESULT:
                    // msg.obj is the Map returned by PayTask.payV2 in startAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("logger", JsonUtils.toJson(payResult));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show(getString(R.string.pay_status_success), 1);
                        // Alipay success sends type 1 with the order number, while the balance
                        // path in onAliOrder sends type 0 and a status flag instead.
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_result_type", 1);
                        bundle.putString("pay_result_num", orderNo);
                        bundle.putInt("pay_for_type", payForType);
                        //发送支付成功通知
                        EventBus.getDefault().post(new StateInfo(0));
                        IntentUtils.startActivity(BasePayActivity.this, PayResultActivity.class, bundle);
                        // Finishing after the start removes the paid screen, so Back from the
                        // result screen does not return to it.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(getString(R.string.pay_status_fail), 2);
                    }
                    break;
                // Queued by startWxPay with a 2000 ms delay.
                case MSG_FINISH:
                    finish();
                    break;
            }
        }
    };

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onPayCancelled(int payCode) {
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back through this activity's PaymentView methods below, such as
        // onAliOrder, onWechatOrder and onPayError.
        walletPresenter = new PaymentPresenter(this);
        // Must run before startWxPay, which sends through this instance.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    }

    public void startPayment(int payType, PaymentInfo info, int payForType) {
        walletPresenter.payWithCode(payType, info, payForType);
        this.payForType = payForType;
    }

    /**
     * userInfo is inherited; the request carries that user's id, the amount string and the method.
     */
    public void recharge(int payType, String payMoney) {
        RechargeInfo rechargeInfo = new RechargeInfo(userInfo.getUserId(), payMoney, payType);
        walletPresenter.recharge(payType, rechargeInfo);
        payForType = 3;
    }

    public void payDeposit(int method, DepositInfo info) {
        walletPresenter.payDeposit(method, info);
        payForType = 1;
    }

    /**
     * The outcome arrives in onRefundResult.
     */
    public void requestReturn(ReturnInfo info) {
        walletPresenter.refund(info);
    }

    public void payOrder(int orderId, PaymentInfo info) {
        walletPresenter.pay(orderId, info);
        payForType = 4;
    }

    public void payLearn(int method, LearnPayInfo info) {
        walletPresenter.payLearning(method, info);
        payForType = 6;
    }

    public void payActivePlane(int method, ActivePlaneInfo info) {
        walletPresenter.payActivePlane(method, info);
        payForType = 7;
    }

    @Override
    public void onShown() {
        // Each call builds a new dialog and replaces the loadingDialog reference, and onHidden
        // dismisses only the latest one.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading_dialog_text));
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRequestFinished() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void onAliOrder(AliOrderInfoResult aliOrderInfoResult) {
        // Presenter replies can come after the screen is destroyed; the guard keeps the SDK and
        // new activities from being started then.
        if (!isDestroyed()) {
            //支付宝支付
            if (aliOrderInfoResult.getMethod() == 1) {
                // When there is no order string, no Alipay call is made and the result's own
                // message is shown instead.
                if (aliOrderInfoResult.getOrderInfo() != null) {
                    Log.i("logger", "orderInfo: " + aliOrderInfoResult.getOrderInfo());
                    startAliPay(aliOrderInfoResult.getOrderInfo());
                } else {
                    ToastUtils.show(aliOrderInfoResult.getMessage(), 1);
                }
                // Stored even when orderInfo was null; the handler reads it only after a
                // successful Alipay result.
                this.orderNo = aliOrderInfoResult.getOrderno();
            } else if (aliOrderInfoResult.getMethod() == 0) {
                //余额直接成功
                ToastUtils.show(R.string.pay_status_success, 1);
                // Method 0 is completed directly with no SDK step; a method other than 0 or 1 does
                // nothing.
                Bundle bundle = new Bundle();
                bundle.putInt("pay_result_type", 0);
                bundle.putInt("pay_for_type", payForType);
                bundle.putBoolean("pay_result_status", true);
                //发送支付成功通知
                EventBus.getDefault().post(new StateInfo(0));
                IntentUtils.startActivity(this, PayResultActivity.class, bundle);
                finish();
                return;
            }

        }
    }

    @Override
    public void onWechatOrder(int payForType, WXOrderInfoResult wxOrderInfoResult) {
        if (!isDestroyed()) {
            // Same destroyed guard as onAliOrder; a missing order info only shows the message.
            if (wxOrderInfoResult.getOrderInfo() != null) {
                Log.i("logger", "orderInfo: " + wxOrderInfoResult.getOrderInfo());
                startWxPay(payForType, wxOrderInfoResult);
            } else {
                ToastUtils.show(wxOrderInfoResult.getMessage(), 3);
            }
        }
    }

    @Override
    public void onRefundResult(ReturnResult result) {
        // Any refund result is shown as success, and the screen closes.
        ToastUtils.show(R.string.return_money_success, 1);
        finish();
    }

    @Override
    public void onPayError(int payForType, String errMsg) {
        // Only logs and shows the message; the screen stays open.
        DebugLog.info(TAG, "getInfoFail: " + payForType);
        ToastUtils.show(errMsg, 2);
    }

    /**
     * 调用阿里支付功能
     *
     * @param orderInfo 订单信息
     */
    public void startAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // is handed back through payHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BasePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = MSG_ALI_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调微信付功能
     */
    public void startWxPay(int forType, WXOrderInfoResult infoResult) {
        // Each PayReq field is copied from the order info returned for this payment.
        WXOrderInfoResult.OrderInfo orderInfo = infoResult.getOrderInfo();
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = orderInfo.getPartnerid();
        request.prepayId = orderInfo.getPrepayid();
        request.nonceStr = orderInfo.getNoncestr();
        request.timeStamp = orderInfo.getTimestamp();
        request.packageValue = orderInfo.getPackageX();
        request.sign = orderInfo.getSign();
        // Packs the pay-for code and order number with '#'; for example forType 0 and order "A1"
        // give "0#A1", carried along with the request.
        request.extData = forType + "#" + infoResult.getOrderno();
        wxApi.sendReq(request);
        // The screen closes 2000 ms after the request is handed off, whatever the payment outcome;
        // nothing in this class waits for WeChat's answer.
        payHandler.sendEmptyMessageDelayed(MSG_FINISH, 2000);
    }
}
