/*
 * Result callbacks for the station edit presenter, each preceded by the inherited onHidden call.
 */
package com.lormevo.sysatia.ui.station.edit.presenter;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface StationEditView extends VisibilityListener {

    void onEditFinished();

    void onEditSucceeded();

    void showError(String errorMsg);
}
