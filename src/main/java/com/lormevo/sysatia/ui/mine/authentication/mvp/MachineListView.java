/*
 * Machine list view that adds per-position delete success and delete failure callbacks to
 * RequestView.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.model.entities.user.MachineListResult;

public interface MachineListView extends RequestView<MachineListResult> {
    void showDeleted(int position);
    void showDeleteError(int code, String msg);
}
