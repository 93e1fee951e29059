/*
 * Binds the crop list row holder's title view from the row view and clears it again on unbind.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class CropListAdapter$Holder_ViewBinding implements Unbinder {
  private CropListAdapter.Holder target;

  @UiThread
  public CropListAdapter$Holder_ViewBinding(CropListAdapter.Holder target, View source) {
    this.target = target;

    // Fails with an exception if the row view has no tv_title TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropListAdapter.Holder target = this.target;
    // A second unbind fails, because the first one dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
