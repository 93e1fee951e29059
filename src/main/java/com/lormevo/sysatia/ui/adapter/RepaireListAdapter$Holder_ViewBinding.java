/*
 * Binds the eight TextViews of a RepaireListAdapter row into the holder's fields and clears them
 * again on unbind. The constructor looks up each id in the source view with ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if an id is missing or
 * has another type. ButterKnife.bind in the holder's constructor reaches this class through its
 * name.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class RepaireListAdapter$Holder_ViewBinding implements Unbinder {
    private RepaireListAdapter.Holder target;

    @UiThread
    public RepaireListAdapter$Holder_ViewBinding(RepaireListAdapter.Holder holder, View source) {
        // The holder is kept so that unbind can clear the same holder's fields later.
        this.target = holder;
        holder.notePartName = Utils.findRequiredViewAsType(source, R.id.note_part_name, "field 'notePartName'", TextView.class);
        holder.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
        holder.partNum = Utils.findRequiredViewAsType(source, R.id.part_num, "field 'partNum'", TextView.class);
        holder.partGsf = Utils.findRequiredViewAsType(source, R.id.part_gsf, "field 'partGsf'", TextView.class);
        holder.partPrice = Utils.findRequiredViewAsType(source, R.id.part_price, "field 'partPrice'", TextView.class);
        holder.partIsProtect = Utils.findRequiredViewAsType(source, R.id.part_is_protect, "field 'partIsProtect'", TextView.class);
        holder.partCount = Utils.findRequiredViewAsType(source, R.id.part_count, "field 'partCount'", TextView.class);
        holder.partReason = Utils.findRequiredViewAsType(source, R.id.part_reason, "field 'partReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaireListAdapter.Holder holder = this.target;
        // After one unbind the target is null, so a second call throws; each binding can be
        // unbound only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Setting the fields to null drops the holder's references to the row views.
            holder.notePartName = null;
            holder.partName = null;
            holder.partNum = null;
            holder.partGsf = null;
            holder.partPrice = null;
            holder.partIsProtect = null;
            holder.partCount = null;
            holder.partReason = null;
        }
    }
}
