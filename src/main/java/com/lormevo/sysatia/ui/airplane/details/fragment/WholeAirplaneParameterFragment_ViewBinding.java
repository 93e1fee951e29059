/*
 * Connects WholeAirplaneParameterFragment to its inflated layout. The constructor finds seven
 * TextViews by id in source and assigns them to the fragment's fields, and unbind later sets those
 * same fields to null. The constructor must run on the UI thread after the layout exists. unbind
 * may be called once; a second call throws.
 */
package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class WholeAirplaneParameterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private WholeAirplaneParameterFragment target;

  /**
   * The source view must be the fragment's inflated layout, since every lookup below searches
   * inside it.
   */
  @UiThread
  public WholeAirplaneParameterFragment_ViewBinding(WholeAirplaneParameterFragment target,
      View source) {
    this.target = target;

    target.tvAirplaneEfficiency = Utils.findRequiredViewAsType(source, R.id.tv_airplane_efficiency, "field 'tvAirplaneEfficiency'", TextView.class);
    target.tvAirplaneEndurance = Utils.findRequiredViewAsType(source, R.id.tv_airplane_endurance, "field 'tvAirplaneEndurance'", TextView.class);
    target.tvAirplaneWeight = Utils.findRequiredViewAsType(source, R.id.tv_airplane_weight, "field 'tvAirplaneWeight'", TextView.class);
    target.tvAirplaneBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_airplane_battery_capacity, "field 'tvAirplaneBatteryCapacity'", TextView.class);
    target.tvAirplaneMaterial = Utils.findRequiredViewAsType(source, R.id.tv_airplane_material, "field 'tvAirplaneMaterial'", TextView.class);
    target.tvAirplaneSize = Utils.findRequiredViewAsType(source, R.id.tv_airplane_size, "field 'tvAirplaneSize'", TextView.class);
    // The resource id is spelled with a capital T and must match the @BindView on the fragment's
    // field.
    target.tvAirplaneTemperature = Utils.findRequiredViewAsType(source, R.id.tv_airplane_Temperature, "field 'tvAirplaneTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeAirplaneParameterFragment target = this.target;
    if (target == null) {
      // Throws on a repeated unbind so a double release is reported instead of ignored.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the state check above fails on any later call.
    this.target = null;

    target.tvAirplaneEfficiency = null;
    target.tvAirplaneEndurance = null;
    target.tvAirplaneWeight = null;
    target.tvAirplaneBatteryCapacity = null;
    target.tvAirplaneMaterial = null;
    target.tvAirplaneSize = null;
    target.tvAirplaneTemperature = null;
  }
}
