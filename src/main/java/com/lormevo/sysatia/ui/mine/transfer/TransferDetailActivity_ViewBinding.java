/*
 * Connects TransferDetailActivity to its layout: the constructor stores the toolbar and the
 * RecyclerView in the activity and sends clicks on four buttons to onViewClicked, and unbind
 * reverses each step. The button views are kept only so unbind can remove their listeners, and
 * unbind may be called at most once.
 */
package com.lormevo.sysatia.ui.mine.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
    private TransferDetailActivity target;

    private View contactWorkerView;
    private View stepOneGoView;
    private View stepThreeGoView;
    private View bindBtnView;

    @UiThread
    public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
        this.target = target;

        // One local is reused for each button: it is looked up, saved to its field, then given a
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.planeRv = Utils.findRequiredViewAsType(source, R.id.plane_rv, "field 'planeRv'", RecyclerView.class);
        // Throws if any of the four ids is missing from the layout, so every layout used here must
        // have all of them.
        view = Utils.findRequiredView(source, R.id.contact_worker, "method 'onViewClicked'");
        contactWorkerView = view;
        // Debouncing drops a click that follows right after another, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.step_one_go, "method 'onViewClicked'");
        stepOneGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.step_three_go, "method 'onViewClicked'");
        stepThreeGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_btn, "method 'onViewClicked'");
        bindBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferDetailActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.planeRv = null;

        // Removing the listeners drops their hold on the activity through the final target each
        // anonymous class captures.
        contactWorkerView.setOnClickListener(null);
        contactWorkerView = null;
        stepOneGoView.setOnClickListener(null);
        stepOneGoView = null;
        stepThreeGoView.setOnClickListener(null);
        stepThreeGoView = null;
        bindBtnView.setOnClickListener(null);
        bindBtnView = null;
    }
}
