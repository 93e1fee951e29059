/*
 * Binds LearnPayActivity's view fields from a root view and wires clicks on the three payment rows
 * and their radio buttons to onViewClicked, in ButterKnife's generated form. Every lookup is
 * required, so the constructor throws if the layout lacks an id or holds a view of another type.
 * unbind then clears the fields and listeners, and may run only once per binding.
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

public class LearnPayActivity_ViewBinding implements Unbinder {
  private LearnPayActivity target;

  /**
   * The six clickable views are kept so that unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View rbPayYueView;
  private View layoutPayYueView;
  private View rbPayWxView;
  private View layoutPayWxView;
  private View rbPayAliPayView;
  private View layoutPayAliPayView;

  @UiThread
  public LearnPayActivity_ViewBinding(LearnPayActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnPayActivity_ViewBinding(final LearnPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and puts the field description given here in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stvCoupon = Utils.findRequiredViewAsType(source, R.id.stv_coupon, "field 'stvCoupon'", SuperTextView.class);
    target.imgYue = Utils.findRequiredViewAsType(source, R.id.img_yue, "field 'imgYue'", ImageView.class);
    View view;
    // A view that also takes a click is fetched once, cast for the field, and held privately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rb_pay_yue, "field 'rbPayYue' and method 'onViewClicked'");
    target.rbPayYue = Utils.castView(view, R.id.rb_pay_yue, "field 'rbPayYue'", RadioButton.class);
    rbPayYueView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks and forwards the clicked
    // view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row layout shares onViewClicked with its radio button, so tapping either one selects the
    // same payment type.
    view = Utils.findRequiredView(source, R.id.layout_pay_yue, "field 'layoutPayYue' and method 'onViewClicked'");
    target.layoutPayYue = Utils.castView(view, R.id.layout_pay_yue, "field 'layoutPayYue'", RelativeLayout.class);
    layoutPayYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_pay_wx, "field 'rbPayWx' and method 'onViewClicked'");
    target.rbPayWx = Utils.castView(view, R.id.rb_pay_wx, "field 'rbPayWx'", RadioButton.class);
    rbPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_wx, "field 'layoutPayWx' and method 'onViewClicked'");
    target.layoutPayWx = Utils.castView(view, R.id.layout_pay_wx, "field 'layoutPayWx'", RelativeLayout.class);
    layoutPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.img_aliPay, "field 'imgAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_pay_aliPay, "field 'rbPayAliPay' and method 'onViewClicked'");
    target.rbPayAliPay = Utils.castView(view, R.id.rb_pay_aliPay, "field 'rbPayAliPay'", RadioButton.class);
    rbPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_aliPay, "field 'layoutPayAliPay' and method 'onViewClicked'");
    target.layoutPayAliPay = Utils.castView(view, R.id.layout_pay_aliPay, "field 'layoutPayAliPay'", RelativeLayout.class);
    layoutPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnPay gets no click binding here because LearnPayActivity sets its own listener in
    // initViews.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPayActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.stvCoupon = null;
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
    target.money = null;

    // Each listener is removed before its view is released, so these views no longer call back
    // into the activity.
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
