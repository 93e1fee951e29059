/*
 * Binds PayResultActivity's view fields and sends clicks on its two contact buttons and its
 * complete button to onViewClicked, following ButterKnife's generated pattern. Every lookup is
 * required, so a missing id or a view of the wrong type throws during construction. unbind nulls
 * the fields, removes the three listeners, and throws if it is called a second time.
 */
package com.lormevo.sysatia.ui.pay;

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

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these three buttons.
   */
  private View paySuccessContactView;
  private View paySuccessCompleteView;
  private View payFailContactView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.statusSuccessT1 = Utils.findRequiredViewAsType(source, R.id.status_success_t1, "field 'statusSuccessT1'", TextView.class);
    target.statusSuccessT2 = Utils.findRequiredViewAsType(source, R.id.status_success_t2, "field 'statusSuccessT2'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    View view;
    // Both contact buttons and the complete button share onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.pay_success_contact, "field 'paySuccessContact' and method 'onViewClicked'");
    target.paySuccessContact = Utils.castView(view, R.id.pay_success_contact, "field 'paySuccessContact'", Button.class);
    paySuccessContactView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks and passes the clicked
    // view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_complete, "field 'paySuccessComplete' and method 'onViewClicked'");
    target.paySuccessComplete = Utils.castView(view, R.id.pay_success_complete, "field 'paySuccessComplete'", Button.class);
    paySuccessCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view without a click binding is looked up and cast in a single call.
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_fail_contact, "field 'payFailContact' and method 'onViewClicked'");
    target.payFailContact = Utils.castView(view, R.id.pay_fail_contact, "field 'payFailContact'", Button.class);
    payFailContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.successRl = Utils.findRequiredViewAsType(source, R.id.success_rl, "field 'successRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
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

    // Listeners are removed before the held views are dropped, so these buttons no longer call
    // into the activity.
    paySuccessContactView.setOnClickListener(null);
    paySuccessContactView = null;
    paySuccessCompleteView.setOnClickListener(null);
    paySuccessCompleteView = null;
    payFailContactView.setOnClickListener(null);
    payFailContactView = null;
  }
}
