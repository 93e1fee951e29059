package com.lormevo.sysatia.model.entities.payment;

import java.util.Map;

/**
 * 支付宝支付结果: the status and result that the Alipay SDK's pay call returns in a map.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
