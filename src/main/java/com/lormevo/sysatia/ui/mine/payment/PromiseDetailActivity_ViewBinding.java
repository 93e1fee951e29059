/*
 * Butter Knife-style binder for PromiseDetailActivity. The constructor finds each annotated view
 * in the source by id, checks its type and assigns it to the matching activity field. It also
 * routes clicks on the status row to onViewClicked. unbind reverses all of this: it nulls every
 * field, removes the click listener and drops the stored target, and a second call throws. The
 * source must already contain the inflated layout when the binder is constructed.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PromiseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a repeated call is
     * detected.
     */
    private PromiseDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View statusRlView;

    @UiThread
    public PromiseDetailActivity_ViewBinding(PromiseDetailActivity target) {
        // With no source given, the lookups run against the activity's window decor view, which
        // contains its content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is declared final because the anonymous click listener below captures it.
     */
    @UiThread
    public PromiseDetailActivity_ViewBinding(final PromiseDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type. A layout that drops any of these ids therefore
        // fails here, at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFlyerList = Utils.findRequiredViewAsType(source, R.id.rv_flyerList, "field 'rvFlyerList'", RecyclerView.class);
        target.payStatusImg = Utils.findRequiredViewAsType(source, R.id.pay_status_img, "field 'payStatusImg'", ImageView.class);
        target.payStatusText = Utils.findRequiredViewAsType(source, R.id.pay_status_text, "field 'payStatusText'", TextView.class);
        // The status row is first looked up untyped, because the raw View is needed for the
        // listener as well as for the field. The description names both the field and the method,
        // so an error for a missing view reports both.
        statusRlView = Utils.findRequiredView(source, R.id.status_rl, "field 'statusRl' and method 'onViewClicked'");
        // castView then checks that the same view is a RelativeLayout before storing it.
        target.statusRl = Utils.castView(statusRlView, R.id.status_rl, "field 'statusRl'", RelativeLayout.class);
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap opens the dialog once.
        statusRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.workPlace = Utils.findRequiredViewAsType(source, R.id.work_place, "field 'workPlace'", TextView.class);
        target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
        target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.numRl = Utils.findRequiredViewAsType(source, R.id.num_rl, "field 'numRl'", RelativeLayout.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
        target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
        target.llReceiveFlyerList = Utils.findRequiredViewAsType(source, R.id.ll_receive_flyer_list, "field 'llReceiveFlyerList'", LinearLayout.class);
        target.orderText = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'orderText'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        target.freeText = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'freeText'", TextView.class);
        target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
        target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
        target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.deductText = Utils.findRequiredViewAsType(source, R.id.deduct_text, "field 'deductText'", TextView.class);
        target.deduct = Utils.findRequiredViewAsType(source, R.id.deduct, "field 'deduct'", TextView.class);
        target.totalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'totalRl'", RelativeLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        // Last binding; together with those above, it assigns all 37 @BindView fields of the
        // activity.
        target.cancelRl = Utils.findRequiredViewAsType(source, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromiseDetailActivity target = this.target;
        // Guards against unbinding twice, because the first call already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder drops its reference to the activity while the
        // local copy is still used below.
        this.target = null;

        // Nulling the view fields releases the activity's references to the views, so later uses
        // fail at once instead of touching a detached layout.
        target.toolbar = null;
        target.rvFlyerList = null;
        target.payStatusImg = null;
        target.payStatusText = null;
        target.statusRl = null;
        target.workPlace = null;
        target.payStatus = null;
        target.rl1 = null;
        target.contentRl = null;
        target.numText = null;
        target.num = null;
        target.numRl = null;
        target.timeText = null;
        target.time = null;
        target.timeRl = null;
        target.payText = null;
        target.pay = null;
        target.payRl = null;
        target.llReceiveFlyerList = null;
        target.orderText = null;
        target.order = null;
        target.freeText = null;
        target.free = null;
        target.orderRl = null;
        target.moneyText = null;
        target.money = null;
        target.moneyRl = null;
        target.progressRl = null;
        target.totalText = null;
        target.total = null;
        target.deductText = null;
        target.deduct = null;
        target.totalRl = null;
        target.backText = null;
        target.back = null;
        target.backRl = null;
        target.cancelRl = null;

        // Removes the click listener, so the view no longer refers back to the activity through
        // it.
        statusRlView.setOnClickListener(null);
        statusRlView = null;
    }
}
