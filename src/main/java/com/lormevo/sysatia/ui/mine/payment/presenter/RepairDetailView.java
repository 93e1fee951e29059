/*
 * Callbacks through which RepairDetailPresenter reports loading state, detail results, action
 * outcomes and errors to the screen.
 */
package com.lormevo.sysatia.ui.mine.payment.presenter;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.user.RepairDetailResult;

public interface RepairDetailView extends VisibilityListener {

    void showDetail(RepairDetailResult body);

    void showDetailError(String errorMsg);

    void showActionError(String errorMsg);

    void showLoadFail();

    void showSuccess();
}
