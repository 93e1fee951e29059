/*
 * Connects DemandQualityFragment's annotated fields to views in the source view and sends taps on
 * four of them to the single onViewClicked(View), which tells them apart by id. Lookups go through
 * the required-view helpers, which throw when an id is missing or the view has another type, so
 * the layout must provide all twelve views. The four clickable views are also stored in fields of
 * their own so that unbind can detach their listeners after the fragment's fields have been
 * cleared.
 */
package com.lormevo.sysatia.ui.demand2.process.quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.sysatia.widget.process.ProcessView;

public class DemandQualityFragment_ViewBinding implements Unbinder {
    private DemandQualityFragment target;

    private View view2131231299;
    private View view2131232087;
    private View view2131232149;
    private View view2131232243;

    @UiThread
    public DemandQualityFragment_ViewBinding(final DemandQualityFragment target, View source) {
        this.target = target;

        View view;
        target.tvFirstNote = Utils.findRequiredViewAsType(source, R.id.tv_first_note, "field 'tvFirstNote'", TextView.class);
        // fourthPoint is bound as a plain View, so no type check is made for it, only presence.
        target.fourthPoint = Utils.findRequiredView(source, R.id.fourthPoint, "field 'fourthPoint'");
        target.tvSecondNote = Utils.findRequiredViewAsType(source, R.id.tv_second_note, "field 'tvSecondNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_report, "field 'tvReport' and method 'onViewClicked'");
        // The cast checks ImageView for the iv_report id, matching the field's declared type.
        target.tvReport = Utils.castView(view, R.id.iv_report, "field 'tvReport'", ImageView.class);
        view2131231299 = view;
        // Each clickable view gets its own debouncing listener, and each listener passes the
        // tapped view on so the fragment's switch can pick the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
        target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
        view2131232087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvThirdNote = Utils.findRequiredViewAsType(source, R.id.tv_third_note, "field 'tvThirdNote'", TextView.class);
        target.tvFourthNote = Utils.findRequiredViewAsType(source, R.id.tv_fourth_note, "field 'tvFourthNote'", TextView.class);
        target.llDemandTitle = Utils.findRequiredViewAsType(source, R.id.ll_demand_title, "field 'llDemandTitle'", LinearLayout.class);
        target.processView = Utils.findRequiredViewAsType(source, R.id.processView, "field 'processView'", ProcessView.class);
        // The freeze control follows the same pattern. Its tap ends in the fragment's cost-state
        // check and confirmation dialog.
        view = Utils.findRequiredView(source, R.id.tv_freeze_money, "field 'tvFreezeMoney' and method 'onViewClicked'");
        target.tvFreezeMoney = Utils.castView(view, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
        view2131232149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last clickable view follows the same pattern. After this, only llControl remains to
        // be bound.
        view = Utils.findRequiredView(source, R.id.tv_wonderful_job, "field 'tvWonderfulJob' and method 'onViewClicked'");
        target.tvWonderfulJob = Utils.castView(view, R.id.tv_wonderful_job, "field 'tvWonderfulJob'", TextView.class);
        view2131232243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandQualityFragment target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind fails the check above.
        this.target = null;

        target.tvFirstNote = null;
        target.fourthPoint = null;
        target.tvSecondNote = null;
        target.tvReport = null;
        target.tvContactUs = null;
        target.tvThirdNote = null;
        target.tvFourthNote = null;
        target.llDemandTitle = null;
        target.processView = null;
        target.tvFreezeMoney = null;
        target.tvWonderfulJob = null;
        target.llControl = null;

        // Each stored view drops its listener. Otherwise the listener would keep a path from the
        // view back to the fragment after the fields are gone.
        view2131231299.setOnClickListener(null);
        view2131231299 = null;
        view2131232087.setOnClickListener(null);
        view2131232087 = null;
        view2131232149.setOnClickListener(null);
        view2131232149 = null;
        view2131232243.setOnClickListener(null);
        view2131232243 = null;
    }
}
