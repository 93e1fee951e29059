/*
 * View for the driver query and state edit, adding edit-specific success and error callbacks.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.user.DriverQueryResult;

public interface DriverQueryView extends RequestView<DriverQueryResult> {
    void showSuccess();
    void showError2(String msg);
}
