// Stand-in for the Alipay SDK (billing service; not the library): only what this app uses.
// No payment is made: every order is answered unpaid (resultStatus 4000). Only a test may make
// it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next orders are answered paid (true) or unpaid (false). */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "4000");
        result.put("memo", paidForTest ? "" : "订单支付失败");
        result.put("result", paidForTest ? orderInfo : "");
        return result;
    }
}
