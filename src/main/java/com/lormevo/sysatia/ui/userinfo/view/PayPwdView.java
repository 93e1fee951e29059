/*
 * Callbacks for a payment-password screen: a message to show and the password request's result.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.user.PayPwdResult;

public interface PayPwdView extends VisibilityListener {
    void showMessage(String msg);
    void showPayPwdResult(PayPwdResult result);
}
