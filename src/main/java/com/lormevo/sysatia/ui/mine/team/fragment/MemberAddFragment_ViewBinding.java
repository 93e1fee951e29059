/*
 * Binds MemberAddFragment's views from a layout root and later clears them. The constructor finds
 * the RecyclerView and the search TextView by id and fails if either is missing or of the wrong
 * type. Clicks on the search view reach onViewClicked through a DebouncingOnClickListener. unbind
 * may run once: it nulls the fragment's fields and detaches the click listener.
 */
package com.lormevo.sysatia.ui.mine.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class MemberAddFragment_ViewBinding implements Unbinder {
    private MemberAddFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View searchContentView;

    @UiThread
    public MemberAddFragment_ViewBinding(MemberAddFragment target, View source) {
        this.target = target;

        View view;
        target.addRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'addRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_content, "field 'searchContent' and method 'onViewClicked'");
        target.searchContent = Utils.castView(view, R.id.search_content, "field 'searchContent'", TextView.class);
        searchContentView = view;
        // DebouncingOnClickListener filters quick repeat clicks before it forwards one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAddFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addRecyclerView = null;
        target.searchContent = null;

        searchContentView.setOnClickListener(null);
        searchContentView = null;
    }
}
