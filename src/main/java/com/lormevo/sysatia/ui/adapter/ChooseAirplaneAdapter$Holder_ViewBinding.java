/*
 * Binds the three views of one ChooseAirplaneAdapter row to its Holder fields and clears them on
 * unbind. The constructor looks each view up by ID inside the row view and casts it, so a missing
 * view or a wrong type fails right away; unbind may be called only once.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ChooseAirplaneAdapter$Holder_ViewBinding implements Unbinder {
  private ChooseAirplaneAdapter.Holder target;

  @UiThread
  public ChooseAirplaneAdapter$Holder_ViewBinding(ChooseAirplaneAdapter.Holder target,
      View source) {
    this.target = target;

    target.imgAirplane = Utils.findRequiredViewAsType(source, R.id.img_airplane, "field 'imgAirplane'", ImageView.class);
    target.tvAirplaneName = Utils.findRequiredViewAsType(source, R.id.tv_airplane_name, "field 'tvAirplaneName'", TextView.class);
    target.tvAirplaneType = Utils.findRequiredViewAsType(source, R.id.tv_airplane_type, "field 'tvAirplaneType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAirplaneAdapter.Holder target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAirplane = null;
    target.tvAirplaneName = null;
    target.tvAirplaneType = null;
  }
}
