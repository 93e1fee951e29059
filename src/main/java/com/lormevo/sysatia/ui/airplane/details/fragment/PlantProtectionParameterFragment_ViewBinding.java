/*
 * Binds the five text views of PlantProtectionParameterFragment and releases them again. The
 * constructor looks up each view by id in the inflated source view and writes it into the
 * fragment's package-visible field. unbind nulls those fields so the fragment keeps no views once
 * its layout is gone. Each binding may be unbound only once.
 */
package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

/**
 * 植保参数
 */
public class PlantProtectionParameterFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private PlantProtectionParameterFragment target;

  @UiThread
  public PlantProtectionParameterFragment_ViewBinding(PlantProtectionParameterFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and it
    // names the field in its message.
    target.tvAirplaneLength = Utils.findRequiredViewAsType(source, R.id.tv_airplane_length, "field 'tvAirplaneLength'", TextView.class);
    target.tvAirplaneDistance = Utils.findRequiredViewAsType(source, R.id.tv_airplane_distance, "field 'tvAirplaneDistance'", TextView.class);
    target.tvAirplaneNozzleNum = Utils.findRequiredViewAsType(source, R.id.tv_airplane_nozzle_num, "field 'tvAirplaneNozzleNum'", TextView.class);
    target.tvAirplaneSprayFlow = Utils.findRequiredViewAsType(source, R.id.tv_airplane_spray_flow, "field 'tvAirplaneSprayFlow'", TextView.class);
    target.tvAirplaneMedicineChestNum = Utils.findRequiredViewAsType(source, R.id.tv_airplane_medicine_chest_num, "field 'tvAirplaneMedicineChestNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantProtectionParameterFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.tvAirplaneLength = null;
    target.tvAirplaneDistance = null;
    target.tvAirplaneNozzleNum = null;
    target.tvAirplaneSprayFlow = null;
    target.tvAirplaneMedicineChestNum = null;
  }
}
