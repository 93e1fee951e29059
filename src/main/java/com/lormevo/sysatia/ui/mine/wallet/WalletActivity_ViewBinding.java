/*
 * Finds the wallet screen's views by id and assigns the activity's fields. Every clickable id gets
 * a debouncing listener that forwards to the activity's onViewClicked. The clickable views are
 * kept in this object so unbind can remove their listeners as well as clearing the activity's
 * fields.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Four of them
   * (recharge_confirm, deposit_confirm, despot_ll, return_record) have no field in the activity,
   * so this is the only reference kept to them.
   */
  private View btnRechargeView;

  private View btnRebackView;

  private View rechargeConfirmView;

  private View depositConfirmView;

  private View despotLlView;

  private View returnRecordView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up views in the window's decor view, so this must be called after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.creditedNum = Utils.findRequiredViewAsType(source, R.id.credited_num, "field 'creditedNum'", TextView.class);
    target.balanceNum = Utils.findRequiredViewAsType(source, R.id.balance_num, "field 'balanceNum'", TextView.class);
    target.depositNum = Utils.findRequiredViewAsType(source, R.id.deposit_num, "field 'depositNum'", TextView.class);
    // One lookup serves both the field and the click listener. The quoted description goes into
    // the exception message if the id is missing or, in castView, is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reback, "field 'btnReback' and method 'onViewClicked'");
    target.btnReback = Utils.castView(view, R.id.btn_reback, "field 'btnReback'", Button.class);
    btnRebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This id is bound only for the click method, so no activity field is set and only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.recharge_confirm, "method 'onViewClicked'");
    rechargeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_confirm, "method 'onViewClicked'");
    depositConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.despot_ll, "method 'onViewClicked'");
    despotLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_record, "method 'onViewClicked'");
    returnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.creditedNum = null;
    target.balanceNum = null;
    target.depositNum = null;
    target.btnRecharge = null;
    target.btnReback = null;

    // Each anonymous listener holds the activity as target. Removing them stops these views from
    // keeping the activity reachable after unbind.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnRebackView.setOnClickListener(null);
    btnRebackView = null;
    rechargeConfirmView.setOnClickListener(null);
    rechargeConfirmView = null;
    depositConfirmView.setOnClickListener(null);
    depositConfirmView = null;
    despotLlView.setOnClickListener(null);
    despotLlView = null;
    returnRecordView.setOnClickListener(null);
    returnRecordView = null;
  }
}
