/*
 * Callbacks that PlaneBindPresenter uses for the loaded plane list, the shared bind/unbind/update
 * result, error messages and network failures.
 */
package com.lormevo.sysatia.ui.QRcode.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.airplane.PlaneBindResult;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;

public interface PlaneBindView extends VisibilityListener {

    void showPlaneList(PlaneListResult result);

    void showBindResult(PlaneBindResult result);

    void showError(String error);

    void showNetworkError();
}
