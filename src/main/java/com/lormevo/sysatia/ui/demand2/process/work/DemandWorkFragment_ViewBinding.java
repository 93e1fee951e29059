/*
 * Binds DemandWorkFragment's views. The constructor looks up each required view by id in the
 * source view, assigns it to the fragment's fields, and routes clicks on the finish button to
 * onViewClicked through a debouncing listener. unbind nulls those fields, detaches the listener
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.demand2.process.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.sysatia.widget.process.ProcessView;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

public class DemandWorkFragment_ViewBinding implements Unbinder {
  private DemandWorkFragment target;

  /**
   * The finish button is kept here so that unbind can still detach its listener after the
   * fragment's field is nulled.
   */
  private View finishButtonView;

  @UiThread
  public DemandWorkFragment_ViewBinding(final DemandWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted text names the field in that error.
    target.tvEditDemand = Utils.findRequiredViewAsType(source, R.id.tvEditDemand, "field 'tvEditDemand'", TextView.class);
    target.stdvDetailArea = Utils.findRequiredViewAsType(source, R.id.stdv_detailArea, "field 'stdvDetailArea'", SimpleTitleDesView.class);
    target.stdvStartTime = Utils.findRequiredViewAsType(source, R.id.stdv_startTime, "field 'stdvStartTime'", SimpleTitleDesView.class);
    target.stdvWorkDuration = Utils.findRequiredViewAsType(source, R.id.stdv_workDuration, "field 'stdvWorkDuration'", SimpleTitleDesView.class);
    target.stdvMedicineType = Utils.findRequiredViewAsType(source, R.id.stdv_medicineType, "field 'stdvMedicineType'", SimpleTitleDesView.class);
    target.stdvCropType = Utils.findRequiredViewAsType(source, R.id.stdv_cropType, "field 'stdvCropType'", SimpleTitleDesView.class);
    target.stdvAddress = Utils.findRequiredViewAsType(source, R.id.stdv_address, "field 'stdvAddress'", SimpleTitleDesView.class);
    target.llDemandTitle = Utils.findRequiredViewAsType(source, R.id.ll_demand_title, "field 'llDemandTitle'", LinearLayout.class);
    target.processView = Utils.findRequiredViewAsType(source, R.id.processView, "field 'processView'", ProcessView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The button is found once as a plain View, then cast to Button for the field and kept for the
    // listener. The description names both the field and the click method for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_finish_demand, "field 'tvFinishDemand' and method 'onViewClicked'");
    target.tvFinishDemand = Utils.castView(view, R.id.tv_finish_demand, "field 'tvFinishDemand'", Button.class);
    finishButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandWorkFragment target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditDemand = null;
    target.stdvDetailArea = null;
    target.stdvStartTime = null;
    target.stdvWorkDuration = null;
    target.stdvMedicineType = null;
    target.stdvCropType = null;
    target.stdvAddress = null;
    target.llDemandTitle = null;
    target.processView = null;
    target.tvNote = null;
    target.tvFinishDemand = null;
    target.llControl = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
