/*
 * Binds the one radio button of a location row to the holder's field and clears it on unbind. A
 * repeated unbind throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class LocationChooseAdapter$Holder_ViewBinding implements Unbinder {
  private LocationChooseAdapter.Holder b;

  @UiThread
  public LocationChooseAdapter$Holder_ViewBinding(LocationChooseAdapter.Holder target, View source) {
    this.b = target;

    // This lookup is optional: if the row has no view with this id, the field is left null instead
    // of throwing, which matches the @Nullable field.
    target.radioButton = Utils.findOptionalViewAsType(source, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationChooseAdapter.Holder target = b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.radioButton = null;
  }
}
