/*
 * Connects RepairDetailActivity to its layout in the Butter Knife style. The constructor finds
 * each view by id, type-checks it and assigns it to the activity's package-visible fields. For the
 * pay button and the notice bell, it also attaches click listeners that forward to onViewClicked.
 * unbind reverses this exactly once: it clears the fields and detaches the listeners.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private RepairDetailActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View btnSendRepaireListView;
    private View noticeBellView;

    @UiThread
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.etInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'etInsurance'", TextView.class);
        target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCountMoney'", TextView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.realPay = Utils.findRequiredViewAsType(source, R.id.real_pay, "field 'realPay'", LinearLayout.class);
        View view;
        // The view is fetched and then cast in two steps because the raw view is also needed to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.btn_send_repaire_list, "field 'btnSendRepaireList' and method 'onViewClicked'");
        target.btnSendRepaireList = Utils.castView(view, R.id.btn_send_repaire_list, "field 'btnSendRepaireList'", Button.class);
        btnSendRepaireListView = view;
        // Butter Knife's debouncing listener ignores repeated rapid clicks before forwarding the
        // first one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.notice_bell, "field 'noticeBell' and method 'onViewClicked'");
        target.noticeBell = Utils.castView(view, R.id.notice_bell, "field 'noticeBell'", RelativeLayout.class);
        noticeBellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.num = null;
        target.time = null;
        target.etInsurance = null;
        target.tvCountMoney = null;
        target.tvRealPay = null;
        target.realPay = null;
        target.btnSendRepaireList = null;
        target.allView = null;
        target.noticeBell = null;

        btnSendRepaireListView.setOnClickListener(null);
        btnSendRepaireListView = null;
        noticeBellView.setOnClickListener(null);
        noticeBellView = null;
    }
}
