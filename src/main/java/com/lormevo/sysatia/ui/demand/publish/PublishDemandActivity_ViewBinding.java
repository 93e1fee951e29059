/*
 * Connects PublishDemandActivity's annotated fields to the views in its layout. It also routes
 * clicks on the publish button, the address row and both time rows to onViewClicked. The four
 * clickable views are kept so unbind can detach their listeners after clearing every bound field,
 * and unbind may run only once per binding.
 */
package com.lormevo.sysatia.ui.demand.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PublishDemandActivity_ViewBinding implements Unbinder {
  private PublishDemandActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewPublishDemand;
  private View viewEndTime;
  private View viewAddress;
  private View viewStartTime;

  @UiThread
  public PublishDemandActivity_ViewBinding(PublishDemandActivity target) {
    // Without an explicit root view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type, naming
    // the field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etDemandMianji = Utils.findRequiredViewAsType(source, R.id.et_demand_mianji, "field 'etDemandMianji'", EditText.class);
    target.etDemandDanjia = Utils.findRequiredViewAsType(source, R.id.et_demand_danjia, "field 'etDemandDanjia'", EditText.class);
    target.etDemandZuowu = Utils.findRequiredViewAsType(source, R.id.et_demand_zuowu, "field 'etDemandZuowu'", EditText.class);
    target.etDemandBingchonghai = Utils.findRequiredViewAsType(source, R.id.et_demand_bingchonghai, "field 'etDemandBingchonghai'", EditText.class);
    target.etDemandPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_demand_phone_num, "field 'etDemandPhoneNum'", EditText.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_publish_demand, "field 'btnPublishDemand' and method 'onViewClicked'");
    target.btnPublishDemand = Utils.castView(view, R.id.btn_publish_demand, "field 'btnPublishDemand'", Button.class);
    viewPublishDemand = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDemandAddress = Utils.findRequiredViewAsType(source, R.id.tv_demand_address, "field 'tvDemandAddress'", TextView.class);
    target.tvDemandStartTime = Utils.findRequiredViewAsType(source, R.id.tv_demand_start_time, "field 'tvDemandStartTime'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
    target.rgReceiveType = Utils.findRequiredViewAsType(source, R.id.rg_receive_type, "field 'rgReceiveType'", RadioGroup.class);
    target.tvDemandEndTime = Utils.findRequiredViewAsType(source, R.id.tv_demand_end_time, "field 'tvDemandEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_demand_end_time, "field 'llDemandEndTime' and method 'onViewClicked'");
    target.llDemandEndTime = Utils.castView(view, R.id.ll_demand_end_time, "field 'llDemandEndTime'", LinearLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The address and start-time rows have no bound field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_demand_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDemandActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etDemandMianji = null;
    target.etDemandDanjia = null;
    target.etDemandZuowu = null;
    target.etDemandBingchonghai = null;
    target.etDemandPhoneNum = null;
    target.toolBarTitle = null;
    target.btnPublishDemand = null;
    target.tvDemandAddress = null;
    target.tvDemandStartTime = null;
    target.tvDeposit = null;
    target.rbSingle = null;
    target.rgReceiveType = null;
    target.tvDemandEndTime = null;
    target.llDemandEndTime = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    viewPublishDemand.setOnClickListener(null);
    viewPublishDemand = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
  }
}
