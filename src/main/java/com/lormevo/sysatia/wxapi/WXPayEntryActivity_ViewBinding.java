/*
 * Wires WXPayEntryActivity's views and clicks for Butter Knife. The constructor finds each id in
 * the source view, casts the view into the matching activity field and gives the three buttons
 * debounced click listeners that forward to onViewClicked. unbind nulls the fields, detaches those
 * listeners and may run only once.
 */
package com.lormevo.sysatia.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * References to the clickable views are kept so that unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View viewPaySuccessContact;

  private View viewPayFailContact;

  private View viewPaySuccessComplete;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Binding to the window's decor view searches the whole activity layout, so the content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, and the description strings are used in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.statusSuccessT1 = Utils.findRequiredViewAsType(source, R.id.status_success_t1, "field 'statusSuccessT1'", TextView.class);
    target.statusSuccessT2 = Utils.findRequiredViewAsType(source, R.id.status_success_t2, "field 'statusSuccessT2'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_success_contact, "field 'paySuccessContact' and method 'onViewClicked'");
    target.paySuccessContact = Utils.castView(view, R.id.pay_success_contact, "field 'paySuccessContact'", Button.class);
    viewPaySuccessContact = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_complete, "field 'paySuccessComplete' and method 'onViewClicked'");
    target.paySuccessComplete = Utils.castView(view, R.id.pay_success_complete, "field 'paySuccessComplete'", Button.class);
    viewPaySuccessComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_fail_contact, "field 'payFailContact' and method 'onViewClicked'");
    target.payFailContact = Utils.castView(view, R.id.pay_fail_contact, "field 'payFailContact'", Button.class);
    viewPayFailContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successRl = Utils.findRequiredViewAsType(source, R.id.success_rl, "field 'successRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target also serves as the bound flag: clearing it first makes a second unbind throw instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.statusImage = null;
    target.statusSuccessT1 = null;
    target.statusSuccessT2 = null;
    target.ll1 = null;
    target.paySuccessContact = null;
    target.paySuccessComplete = null;
    target.btnLl = null;
    target.payFailContact = null;
    target.successRl = null;

    // The listeners are removed so the buttons no longer hold the activity through them.
    viewPaySuccessContact.setOnClickListener(null);
    viewPaySuccessContact = null;
    viewPaySuccessComplete.setOnClickListener(null);
    viewPaySuccessComplete = null;
    viewPayFailContact.setOnClickListener(null);
    viewPayFailContact = null;
  }
}
