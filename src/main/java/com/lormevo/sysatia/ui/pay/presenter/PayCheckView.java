/*
 * Callbacks a screen implements to receive payment-check outcomes; PayCheckPresenter calls
 * showCheckResult and showCheckError together with onShown and onHidden.
 */
package com.lormevo.sysatia.ui.pay.presenter;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.payment.PayCheckResult;

public interface PayCheckView extends VisibilityListener {
    void showCheckResult(PayCheckResult payCheckResult);

    void showCheckError(String msg);

    void showCheckSuccess();
}
