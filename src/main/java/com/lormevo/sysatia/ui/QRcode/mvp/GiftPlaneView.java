/*
 * Screen callbacks that GiftPlanePresenter uses, plus onShown and onHidden from
 * VisibilityListener.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface GiftPlaneView extends VisibilityListener {

    void showNetworkError();

    void showGiftResult();

    void showPlaneResult();

    void showError(final int messageCode, final String message);
}
