/*
 * Looks up each view PromisePayActivity needs by id under a source view and stores it in that
 * activity's fields. The radio button and the row for each of the three payment options (yue, wx,
 * aliPay) get a debouncing listener that forwards the click to target.onViewClicked. Those six
 * views are also kept here, because unbind must reach them again to remove their listeners. The
 * binding works once: unbind nulls every field it filled and then refuses any further call.
 */
package com.lormevo.sysatia.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;

public class PromisePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PromisePayActivity target;

  /**
   * The six clickable views (radio and row for each option) are held only so unbind can detach
   * their listeners. Each is set once in the constructor.
   */
  private View rbPayYueView;
  private View layoutPayYueView;
  private View rbPayWxView;
  private View layoutPayWxView;
  private View rbPayAliPayView;
  private View layoutPayAliPayView;

  @UiThread
  public PromisePayActivity_ViewBinding(PromisePayActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromisePayActivity_ViewBinding(final PromisePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing
    // under source or the view has another type. The layout must therefore contain every id bound
    // here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stvCoupon = Utils.findRequiredViewAsType(source, R.id.stv_coupon, "field 'stvCoupon'", SuperTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.workDetail = Utils.findRequiredViewAsType(source, R.id.work_detail, "field 'workDetail'", TextView.class);
    target.priceDetail = Utils.findRequiredViewAsType(source, R.id.price_detail, "field 'priceDetail'", TextView.class);
    target.priceEveryDetail = Utils.findRequiredViewAsType(source, R.id.price_every_detail, "field 'priceEveryDetail'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.timeDetail = Utils.findRequiredViewAsType(source, R.id.time_detail, "field 'timeDetail'", TextView.class);
    target.contentDetail = Utils.findRequiredViewAsType(source, R.id.content_detail, "field 'contentDetail'", RelativeLayout.class);
    target.imgYue = Utils.findRequiredViewAsType(source, R.id.img_yue, "field 'imgYue'", ImageView.class);
    // Clickable views are fetched untyped first. The same instance is then cast into the field,
    // given the listener and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rb_pay_yue, "field 'rbPayYue' and method 'onViewClicked'");
    target.rbPayYue = Utils.castView(view, R.id.rb_pay_yue, "field 'rbPayYue'", RadioButton.class);
    rbPayYueView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. It then passes the clicked view on, so onViewClicked has to tell the options apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row and its radio button both call onViewClicked with their own view, so the handler has
    // to accept both ids for each option.
    view = Utils.findRequiredView(source, R.id.layout_pay_yue, "field 'layoutPayYue' and method 'onViewClicked'");
    target.layoutPayYue = Utils.castView(view, R.id.layout_pay_yue, "field 'layoutPayYue'", RelativeLayout.class);
    layoutPayYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_pay_wx, "field 'rbPayWx' and method 'onViewClicked'");
    target.rbPayWx = Utils.castView(view, R.id.rb_pay_wx, "field 'rbPayWx'", RadioButton.class);
    rbPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_wx, "field 'layoutPayWx' and method 'onViewClicked'");
    target.layoutPayWx = Utils.castView(view, R.id.layout_pay_wx, "field 'layoutPayWx'", RelativeLayout.class);
    layoutPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.img_aliPay, "field 'imgAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_pay_aliPay, "field 'rbPayAliPay' and method 'onViewClicked'");
    target.rbPayAliPay = Utils.castView(view, R.id.rb_pay_aliPay, "field 'rbPayAliPay'", RadioButton.class);
    rbPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_aliPay, "field 'layoutPayAliPay' and method 'onViewClicked'");
    target.layoutPayAliPay = Utils.castView(view, R.id.layout_pay_aliPay, "field 'layoutPayAliPay'", RelativeLayout.class);
    layoutPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnPay and tvMoney are only stored as fields; no listener is attached to them here.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromisePayActivity target = this.target;
    // Clearing the target first means a second unbind throws here, instead of nulling fields that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree.
    target.toolbar = null;
    target.stvCoupon = null;
    target.title = null;
    target.workDetail = null;
    target.priceDetail = null;
    target.priceEveryDetail = null;
    target.timeText = null;
    target.timeDetail = null;
    target.contentDetail = null;
    target.imgYue = null;
    target.rbPayYue = null;
    target.layoutPayYue = null;
    target.imgWx = null;
    target.rbPayWx = null;
    target.layoutPayWx = null;
    target.imgAliPay = null;
    target.rbPayAliPay = null;
    target.layoutPayAliPay = null;
    target.btnPay = null;
    target.tvMoney = null;

    // The anonymous listeners capture the activity. Removing them keeps the views from holding it
    // after unbind.
    rbPayYueView.setOnClickListener(null);
    rbPayYueView = null;
    layoutPayYueView.setOnClickListener(null);
    layoutPayYueView = null;
    rbPayWxView.setOnClickListener(null);
    rbPayWxView = null;
    layoutPayWxView.setOnClickListener(null);
    layoutPayWxView = null;
    rbPayAliPayView.setOnClickListener(null);
    rbPayAliPayView = null;
    layoutPayAliPayView.setOnClickListener(null);
    layoutPayAliPayView = null;
  }
}
