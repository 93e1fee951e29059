/*
 * Holds one row of the crop selection list: a view-type code telling the adapter which layout to
 * use, the crop it shows (left unset for the footer row) and whether the user has chosen it.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import com.lormevo.sysatia.model.entities.user.GetTypeResult;

public class CropItem {

    private int type;
    private GetTypeResult.DataBean.MachineCropListBean crop;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GetTypeResult.DataBean.MachineCropListBean getCrop() {
        return crop;
    }

    public void setCrop(GetTypeResult.DataBean.MachineCropListBean crop) {
        this.crop = crop;
    }
}
