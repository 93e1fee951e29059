/*
 * Machine type view that adds the add-machine success and add-failure callbacks.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;

public interface MachineTypeView extends RequestView<GetTypeResult> {
    void showSuccess();
    void showError3(String msg);
}
