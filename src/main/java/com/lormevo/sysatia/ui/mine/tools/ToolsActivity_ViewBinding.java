/*
 * Connects ToolsActivity to its inflated layout: the constructor looks up the toolbar and the
 * three tool rows, stores the toolbar in the activity and routes each row's clicks to
 * onViewClicked, and unbind undoes all of that. The row views are kept in fields only so unbind
 * can detach their listeners.
 */
package com.lormevo.sysatia.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ToolsActivity_ViewBinding implements Unbinder {
    private ToolsActivity target;

    private View calculateRlView;
    private View certificateRlView;
    private View codeCreateRlView;

    @UiThread
    public ToolsActivity_ViewBinding(ToolsActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolsActivity_ViewBinding(final ToolsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws if the id is absent, so a layout without any of these rows fails
        // at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.calculate_rl, "method 'onViewClicked'");
        calculateRlView = view;
        // The debouncing listener drops a second click arriving right after the first, so a double
        // tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificate_rl, "method 'onViewClicked'");
        certificateRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_create_rl, "method 'onViewClicked'");
        codeCreateRlView = view;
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
        ToolsActivity target = this.target;
        // A second unbind throws; target is cleared right after this check, so the next call trips
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        calculateRlView.setOnClickListener(null);
        calculateRlView = null;
        certificateRlView.setOnClickListener(null);
        certificateRlView = null;
        codeCreateRlView.setOnClickListener(null);
        codeCreateRlView = null;
    }
}
