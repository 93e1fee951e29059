/*
 * Assigns MyPaymentActivity's toolbar, pager and tab strip by looking up their ids under a root
 * view, and sets all three back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.lormevo.sysatia.ui.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyPaymentActivity_ViewBinding implements Unbinder {
    private MyPaymentActivity target;

    @UiThread
    public MyPaymentActivity_ViewBinding(MyPaymentActivity target) {
        // The decor view is the window's top-level view, so any view in the activity's content can
        // be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPaymentActivity_ViewBinding(MyPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view found has another type, so the
        // activity layout must hold all three.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.itemPager = Utils.findRequiredViewAsType(source, R.id.item_pager, "field 'itemPager'", ViewPager.class);
        target.titleTab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'titleTab'", SlidingTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyPaymentActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.itemPager = null;
        target.titleTab = null;
    }
}
