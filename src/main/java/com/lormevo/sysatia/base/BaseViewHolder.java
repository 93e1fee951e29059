/*
 * Holder that keeps the item view it was built with, so adapters can get it back through
 * getRootView for binding and clicks.
 */
package com.lormevo.sysatia.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }
}
