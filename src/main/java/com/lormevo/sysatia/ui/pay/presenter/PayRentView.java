/*
 * Screen callbacks for rent payment; PayRentPresenter drives showRentResult and showError
 * alongside the inherited onShown and onHidden.
 */
package com.lormevo.sysatia.ui.pay.presenter;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.payment.PayRentResult;

public interface PayRentView extends VisibilityListener {
    void showPaySuccess();

    void showRentResult(PayRentResult rentResult);

    void showError(String msg);

}
