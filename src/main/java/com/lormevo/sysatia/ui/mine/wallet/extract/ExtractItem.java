/*
 * One row of the extract list: type holds TYPE_TITLE or TYPE_CONTENT from ExtractAdapter, title is
 * shown for title rows, and data fills content rows.
 */
package com.lormevo.sysatia.ui.mine.wallet.extract;

import com.lormevo.sysatia.model.entities.user.ExtractListResult;

public class ExtractItem {

    private int type;
    private String title;
    private ExtractListResult.DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExtractListResult.DataBean getData() {
        return data;
    }

    public void setData(ExtractListResult.DataBean data) {
        this.data = data;
    }

}
