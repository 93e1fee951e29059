/*
 * Callbacks that PaymentPresenter drives: onRequestFinished after network errors, onPayError for
 * service errors or a missing order, and one result call for each kind of outcome.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.payment.AliOrderInfoResult;
import com.lormevo.sysatia.model.entities.payment.ReturnResult;
import com.lormevo.sysatia.model.entities.payment.WXOrderInfoResult;

public interface PaymentView extends VisibilityListener {
    void onRequestFinished();
    void onWechatOrder(int payWay,WXOrderInfoResult result);
    void onPayError(int code,String error);
    void onAliOrder(AliOrderInfoResult result);
    void onRefundResult(ReturnResult result);
}
