/*
 * Connects BillDetailActivity's eight annotated view fields to the views with matching ids, and
 * nulls them again on unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument one takes any root view to search under.
 */
package com.lormevo.sysatia.ui.mine.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class, and
    // the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.billIcon = Utils.findRequiredViewAsType(source, R.id.bill_icon, "field 'billIcon'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.trayTime = Utils.findRequiredViewAsType(source, R.id.tray_time, "field 'trayTime'", TextView.class);
    target.trayDes = Utils.findRequiredViewAsType(source, R.id.tray_des, "field 'trayDes'", TextView.class);
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detailRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they are not reached
    // after unbinding.
    target.toolbar = null;
    target.billIcon = null;
    target.user = null;
    target.money = null;
    target.status = null;
    target.trayTime = null;
    target.trayDes = null;
    target.detailRl = null;
  }
}
