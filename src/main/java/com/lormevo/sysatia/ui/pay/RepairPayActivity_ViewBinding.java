/*
 * Finds RepairPayActivity's views by id under a source view and assigns them to the activity's
 * fields. The radio button and the row of each of the three payment options get a debouncing
 * listener that forwards clicks to target.onViewClicked. Those six views are kept so unbind can
 * remove their listeners again. unbind nulls every field it filled and treats a second call as an
 * error.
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

public class RepairPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which marks the binding as
   * used up.
   */
  private RepairPayActivity target;

  /**
   * The six click targets are stored only so unbind can reach them to clear their listeners. The
   * constructor fills each one.
   */
  private View rbPayYueView;
  private View layoutPayYueView;
  private View rbPayWxView;
  private View layoutPayWxView;
  private View rbPayAliPayView;
  private View layoutPayAliPayView;

  @UiThread
  public RepairPayActivity_ViewBinding(RepairPayActivity target) {
    // Uses the whole window's decor view as the root, so the activity's content must be set first
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairPayActivity_ViewBinding(final RepairPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view's class does not match. Every id below must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // line is stored as a plain View, so no cast or type check happens for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.stvCoupon = Utils.findRequiredViewAsType(source, R.id.stv_coupon, "field 'stvCoupon'", SuperTextView.class);
    target.careTitle = Utils.findRequiredViewAsType(source, R.id.care_title, "field 'careTitle'", TextView.class);
    target.careMoney = Utils.findRequiredViewAsType(source, R.id.care_money, "field 'careMoney'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.careRl = Utils.findRequiredViewAsType(source, R.id.care_rl, "field 'careRl'", RelativeLayout.class);
    target.imgYue = Utils.findRequiredViewAsType(source, R.id.img_yue, "field 'imgYue'", ImageView.class);
    // The view is fetched once untyped. It then fills the typed field, gets the listener and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_pay_yue, "field 'rbPayYue' and method 'onViewClicked'");
    target.rbPayYue = Utils.castView(view, R.id.rb_pay_yue, "field 'rbPayYue'", RadioButton.class);
    rbPayYueView = view;
    // Further clicks are ignored until the current click has been handled. The clicked view is
    // then passed on, so onViewClicked picks the option by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row sends its own view to the same handler, and onViewClicked maps the row id and the
    // radio id of an option to one case.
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
    // btnPay gets no listener here; RepairPayActivity.initViews attaches its own click listener to
    // it.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // repairContent is filled later by initViews with the parts list.
    target.repairContent = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'repairContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairPayActivity target = this.target;
    // The first unbind clears target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop every bound view.
    target.toolbar = null;
    target.numText = null;
    target.num = null;
    target.line = null;
    target.payStatus = null;
    target.moneyText = null;
    target.moneyNum = null;
    target.stvCoupon = null;
    target.careTitle = null;
    target.careMoney = null;
    target.more = null;
    target.careRl = null;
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
    target.repairContent = null;

    // Each listener references the activity. Clearing them, then the stored views, stops the view
    // tree from keeping the activity alive.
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
