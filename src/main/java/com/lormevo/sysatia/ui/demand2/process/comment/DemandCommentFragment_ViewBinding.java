/*
 * Connects DemandCommentFragment's annotated fields to views inside the given source view and
 * routes taps on the comment button to onViewClicked, and unbind reverses both. Every lookup uses
 * the required-view helpers, which throw when an id is absent or the view has another type. The
 * layout must therefore contain all nine views with the matching classes. The button is also kept
 * in a field of its own because unbind still needs it after the fragment's fields have been
 * cleared.
 */
package com.lormevo.sysatia.ui.demand2.process.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.sysatia.widget.process.ProcessView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DemandCommentFragment_ViewBinding implements Unbinder {
    private DemandCommentFragment target;

    private View view2131230889;

    @UiThread
    public DemandCommentFragment_ViewBinding(final DemandCommentFragment target, View source) {
        this.target = target;

        View view;
        target.llDemandTitle = Utils.findRequiredViewAsType(source, R.id.ll_demand_title, "field 'llDemandTitle'", LinearLayout.class);
        target.rbReality = Utils.findRequiredViewAsType(source, R.id.rb_reality, "field 'rbReality'", MaterialRatingBar.class);
        target.rbEfficiency = Utils.findRequiredViewAsType(source, R.id.rb_efficiency, "field 'rbEfficiency'", MaterialRatingBar.class);
        target.rbEffect = Utils.findRequiredViewAsType(source, R.id.rb_effect, "field 'rbEffect'", MaterialRatingBar.class);
        target.rbAttitude = Utils.findRequiredViewAsType(source, R.id.rb_attitude, "field 'rbAttitude'", MaterialRatingBar.class);
        target.llPublisherComment = Utils.findRequiredViewAsType(source, R.id.ll_publisher_comment, "field 'llPublisherComment'", LinearLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        // Looked up once as a plain View, so the same object serves the cast field, the stored
        // reference and the listener.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
        view2131230889 = view;
        // The debouncing listener lets one tap through and ignores further taps until it re-arms,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.processView = Utils.findRequiredViewAsType(source, R.id.processView, "field 'processView'", ProcessView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandCommentFragment target = this.target;
        // A second unbind is treated as an error rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the check above fails on every later call.
        this.target = null;

        target.llDemandTitle = null;
        target.rbReality = null;
        target.rbEfficiency = null;
        target.rbEffect = null;
        target.rbAttitude = null;
        target.llPublisherComment = null;
        target.etCommentContent = null;
        target.btnComment = null;
        target.processView = null;

        // Removing the listener breaks the path from the button back to the fragment through the
        // anonymous listener.
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
    }
}
