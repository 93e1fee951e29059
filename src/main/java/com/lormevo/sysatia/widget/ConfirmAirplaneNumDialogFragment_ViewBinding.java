/*
 * Connects ConfirmAirplaneNumDialogFragment to its inflated dialog view: the constructor looks up
 * the number field and both buttons in the given root and routes their clicks to the fragment's
 * onViewClicked, and unbind undoes all of it. It needs the view already inflated, and unbind may
 * run only once.
 */
package com.lormevo.sysatia.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ConfirmAirplaneNumDialogFragment_ViewBinding implements Unbinder {
    private ConfirmAirplaneNumDialogFragment target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public ConfirmAirplaneNumDialogFragment_ViewBinding(final ConfirmAirplaneNumDialogFragment target, View source) {
        this.target = target;

        target.etAirplaneNum = Utils.findRequiredViewAsType(source, R.id.et_airplane_num, "field 'etAirplaneNum'", EditText.class);
        // The description string is what ButterKnife reports if the view is missing from the
        // layout; both buttons share one handler, which tells them apart by id.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap
        // reaches onViewClicked once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmAirplaneNumDialogFragment target = this.target;
        // Nulling target first makes a second unbind fail fast instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAirplaneNum = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
