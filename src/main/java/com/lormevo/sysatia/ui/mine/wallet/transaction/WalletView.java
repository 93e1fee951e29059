/*
 * Callbacks for WalletPresenter: wallet money data on success, error text on service errors, and
 * onRequestDone after network errors.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.base.rx.view.MvpView;
import com.lormevo.sysatia.model.entities.payment.WalletQueryResult;

public interface WalletView extends MvpView {
    void showWallet(WalletQueryResult.MoneyInfo data);
    void showError(String error);
    void onRequestDone();
}
