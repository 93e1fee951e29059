/*
 * Looks up each view of DemandPublishActivity by id and stores it in the activity's matching
 * field. It also attaches click listeners to the address, start time, crop and medicine rows and
 * to the publish button, each forwarding to onViewClicked. It keeps its own references to those
 * five clickable views so unbind can detach their listeners after nulling the activity's fields. A
 * binding can be released only once.
 */
package com.lormevo.sysatia.ui.demand2.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class DemandPublishActivity_ViewBinding implements Unbinder {
  private DemandPublishActivity target;

  private View llAddressView;

  private View llStartTimeView;

  private View llCropView;

  private View llMedicineView;

  private View btnPublishDemandView;

  @UiThread
  public DemandPublishActivity_ViewBinding(DemandPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandPublishActivity_ViewBinding(final DemandPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // another view type. A layout change that drops or retypes one of these ids therefore fails
    // here, at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etDemandArea = Utils.findRequiredViewAsType(source, R.id.et_demand_area, "field 'etDemandArea'", EditText.class);
    target.etDemandDanjia = Utils.findRequiredViewAsType(source, R.id.et_demand_danjia, "field 'etDemandDanjia'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener ignores repeat clicks until a re-enable task posted to the main
    // thread has run. This keeps a fast double tap from opening a picker twice or sending a demand
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.etDemandWorkDuration = Utils.findRequiredViewAsType(source, R.id.et_demand_work_duration, "field 'etDemandWorkDuration'", EditText.class);
    target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_crop, "field 'llCrop' and method 'onViewClicked'");
    target.llCrop = Utils.castView(view, R.id.ll_crop, "field 'llCrop'", LinearLayout.class);
    llCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medicine, "field 'llMedicine' and method 'onViewClicked'");
    target.llMedicine = Utils.castView(view, R.id.ll_medicine, "field 'llMedicine'", LinearLayout.class);
    llMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMedicine = Utils.findRequiredViewAsType(source, R.id.tv_medicine, "field 'tvMedicine'", TextView.class);
    target.etDemandPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_demand_phone_num, "field 'etDemandPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish_demand, "field 'btnPublishDemand' and method 'onViewClicked'");
    target.btnPublishDemand = Utils.castView(view, R.id.btn_publish_demand, "field 'btnPublishDemand'", Button.class);
    btnPublishDemandView = view;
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
    DemandPublishActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.etDemandArea = null;
    target.etDemandDanjia = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llStartTime = null;
    target.tvStartTime = null;
    target.etDemandWorkDuration = null;
    target.tvCrop = null;
    target.llCrop = null;
    target.llMedicine = null;
    target.tvMedicine = null;
    target.etDemandPhoneNum = null;
    target.btnPublishDemand = null;

    // Listeners are removed through the saved view references, since the activity's fields were
    // nulled above.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llCropView.setOnClickListener(null);
    llCropView = null;
    llMedicineView.setOnClickListener(null);
    llMedicineView = null;
    btnPublishDemandView.setOnClickListener(null);
    btnPublishDemandView = null;
  }
}
