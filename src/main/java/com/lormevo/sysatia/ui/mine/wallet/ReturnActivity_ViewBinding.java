/*
 * Connects ReturnActivity's annotated fields and click handler to the views of a layout, looking
 * each up by id and casting it to the field's type. Eight views get a DebouncingOnClickListener
 * that forwards to onViewClicked: the three radio buttons, the confirm button, the abc_rl row, and
 * back_for_all, ali_rl and wx_rl, which have no field. The binding keeps the activity and each
 * clicked view so that unbind can later clear the fields and detach every listener; unbind may run
 * only once.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReturnActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View alipayCheckView;

  private View wechatCheckView;

  private View walletConfirmView;

  private View abcCheckView;

  private View abcRlView;

  private View backForAllView;

  private View aliRlView;

  private View wxRlView;

  /**
   * Binds against the activity's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field in its message, when
    // the id is not in source; castView does the same when the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.alipayText = Utils.findRequiredViewAsType(source, R.id.alipay_text, "field 'alipayText'", TextView.class);
    // A view with both a field and a click binding is looked up once and then cast, so the same
    // instance serves both.
    view = Utils.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck' and method 'onViewClicked'");
    target.alipayCheck = Utils.castView(view, R.id.alipay_check, "field 'alipayCheck'", RadioButton.class);
    alipayCheckView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'wechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_check, "field 'wechatCheck' and method 'onViewClicked'");
    target.wechatCheck = Utils.castView(view, R.id.wechat_check, "field 'wechatCheck'", RadioButton.class);
    wechatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletPayNumEt = Utils.findRequiredViewAsType(source, R.id.back_num_et, "field 'walletPayNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_recharge_confirm, "field 'walletRechargeConfirm' and method 'onViewClicked'");
    target.walletRechargeConfirm = Utils.castView(view, R.id.wallet_recharge_confirm, "field 'walletRechargeConfirm'", Button.class);
    walletConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.accountConfirmEt = Utils.findRequiredViewAsType(source, R.id.account_confirm_et, "field 'accountConfirmEt'", EditText.class);
    target.alipayNameEt = Utils.findRequiredViewAsType(source, R.id.alipay_name_et, "field 'alipayNameEt'", EditText.class);
    target.alipayRl = Utils.findRequiredViewAsType(source, R.id.alipay_rl, "field 'alipayRl'", LinearLayout.class);
    target.backLimitText = Utils.findRequiredViewAsType(source, R.id.back_limit_text, "field 'backLimitText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abc_check, "field 'abcCheck' and method 'onViewClicked'");
    target.abcCheck = Utils.castView(view, R.id.abc_check, "field 'abcCheck'", RadioButton.class);
    abcCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.abc_rl, "field 'abcRl' and method 'onViewClicked'");
    target.abcRl = Utils.castView(view, R.id.abc_rl, "field 'abcRl'", RelativeLayout.class);
    abcRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_for_all, ali_rl and wx_rl have no field in the activity, so only their listener is set
    // and only the View is kept.
    view = Utils.findRequiredView(source, R.id.back_for_all, "method 'onViewClicked'");
    backForAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_rl, "method 'onViewClicked'");
    aliRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_rl, "method 'onViewClicked'");
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches and drops every listener; a second call
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.alipayText = null;
    target.alipayCheck = null;
    target.wechatText = null;
    target.wechatCheck = null;
    target.walletPayNumEt = null;
    target.walletRechargeConfirm = null;
    target.alipayAccountEt = null;
    target.accountConfirmEt = null;
    target.alipayNameEt = null;
    target.alipayRl = null;
    target.backLimitText = null;
    target.abcCheck = null;
    target.abcRl = null;

    // The listeners hold the activity through target, so detaching them cuts the path from each
    // view back to the activity.
    alipayCheckView.setOnClickListener(null);
    alipayCheckView = null;
    wechatCheckView.setOnClickListener(null);
    wechatCheckView = null;
    walletConfirmView.setOnClickListener(null);
    walletConfirmView = null;
    abcCheckView.setOnClickListener(null);
    abcCheckView = null;
    abcRlView.setOnClickListener(null);
    abcRlView = null;
    backForAllView.setOnClickListener(null);
    backForAllView = null;
    aliRlView.setOnClickListener(null);
    aliRlView = null;
    wxRlView.setOnClickListener(null);
    wxRlView = null;
  }
}
