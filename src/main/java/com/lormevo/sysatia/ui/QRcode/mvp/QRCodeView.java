/*
 * Callbacks that QRCodePresenter uses to deliver the fetched QR code result, an error message, or
 * showSuccess.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.airplane.QRCodeStringResult;

public interface QRCodeView extends VisibilityListener {

    void showQRCodeResult(QRCodeStringResult result);

    void showError(String error);

    void showSuccess();
}
