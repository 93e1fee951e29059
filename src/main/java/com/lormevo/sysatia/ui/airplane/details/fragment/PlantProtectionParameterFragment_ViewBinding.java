package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.support.annotation.ap;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.lormevo.sysatia.R;

/**
 * 植保参数
 */
public class PlantProtectionParameterFragment_ViewBinding implements Unbinder {

  private PlantProtectionParameterFragment target;

  @ap
  public PlantProtectionParameterFragment_ViewBinding(PlantProtectionParameterFragment target,
      View source) {
    this.target = target;

    target.tvAirplaneLength = e_2.b(source, R.id.tv_airplane_length, "field 'tvAirplaneLength'", TextView.class);
    target.tvAirplaneDistance = e_2.b(source, R.id.tv_airplane_distance, "field 'tvAirplaneDistance'", TextView.class);
    target.tvAirplaneNozzleNum = e_2.b(source, R.id.tv_airplane_nozzle_num, "field 'tvAirplaneNozzleNum'", TextView.class);
    target.tvAirplaneSprayFlow = e_2.b(source, R.id.tv_airplane_spray_flow, "field 'tvAirplaneSprayFlow'", TextView.class);
    target.tvAirplaneMedicineChestNum = e_2.b(source, R.id.tv_airplane_medicine_chest_num, "field 'tvAirplaneMedicineChestNum'", TextView.class);
  }

  @Override
  @i
  public void unbind() {
    // The target is cleared before its fields, so a second unbind throws instead of passing
    // silently.
    PlantProtectionParameterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After unbinding, every view field of the fragment is null and must not be touched.
    target.tvAirplaneLength = null;
    target.tvAirplaneDistance = null;
    target.tvAirplaneNozzleNum = null;
    target.tvAirplaneSprayFlow = null;
    target.tvAirplaneMedicineChestNum = null;
  }
}
