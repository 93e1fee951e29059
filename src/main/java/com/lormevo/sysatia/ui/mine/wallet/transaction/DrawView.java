/*
 * Callbacks for DrawPresenter: separate error and success calls for cash and fund draws, and
 * onRequestDone after network errors.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface DrawView extends VisibilityListener {
    void showFundError(String error);
    void showError(String error);
    void onRequestDone();
    void onDrawCashSuccess();
    void onDrawFundSuccess();
}
