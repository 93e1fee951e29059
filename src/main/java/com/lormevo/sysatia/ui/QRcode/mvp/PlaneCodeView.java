package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;

/**
 * Screen callbacks for the plane swap request (AirplaneDetailsPresenter.postAirplaneRequest).
 * The visibility methods come from VisibilityListener.
 */
public interface PlaneCodeView extends VisibilityListener {

    void onChangeSuccess();

    void showNetworkError();

    void onRequestFail(String message);
}
