package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;

/**
 * Screen callbacks for plane code display; the visibility methods come from VisibilityListener.
 */
public interface PlaneCodeView extends VisibilityListener {

    void showPlaneCode(final String planeCode);

    void showGiftSuccess();

    void showFailure();
}
