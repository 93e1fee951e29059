/*
 * Fills SimpleAdapter.Holder's single title TextView from the row view and sets it to null on
 * unbind. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class SimpleAdapter$Holder_ViewBinding implements Unbinder {
    private SimpleAdapter.Holder target;

    @UiThread
    public SimpleAdapter$Holder_ViewBinding(SimpleAdapter.Holder holder, View source) {
        this.target = holder;
        // Throws an exception if tv_title is missing from the row or is not a TextView.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleAdapter.Holder holder = this.target;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        holder.tvTitle = null;
    }
}
