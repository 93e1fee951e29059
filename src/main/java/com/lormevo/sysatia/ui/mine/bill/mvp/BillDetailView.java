/*
 * Callbacks a bill detail screen implements to receive one loaded item or a text message.
 */
package com.lormevo.sysatia.ui.mine.bill.mvp;

import com.lormevo.sysatia.model.entities.mine.BillDetailResult;

public interface BillDetailView {
    void showDetail(BillDetailResult.ItemDetail detail);

    void showMessage(String msg);
}
