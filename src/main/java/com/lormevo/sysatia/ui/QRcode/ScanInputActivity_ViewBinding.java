/*
 * Binds ScanInputActivity's fields to views by id and routes the confirm button to onViewClicked
 * through a debouncing listener. unbind removes that listener and clears every reference, and it
 * may be called only once.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ScanInputActivity_ViewBinding implements Unbinder {
  private ScanInputActivity target;

  /**
   * Kept so that unbind can detach the listener installed on it.
   */
  private View btnConfirm;

  @UiThread
  public ScanInputActivity_ViewBinding(ScanInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanInputActivity_ViewBinding(final ScanInputActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.planeNumEt = Utils.findRequiredViewAsType(source, R.id.plane_num_et, "field 'planeNumEt'", EditText.class);
    target.planeStart = Utils.findRequiredViewAsType(source, R.id.plane_start, "field 'planeStart'", TextView.class);
    target.planeWarning = Utils.findRequiredViewAsType(source, R.id.plane_warning, "field 'planeWarning'", TextView.class);
    btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not set the result twice.
    btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.planeNumEt = null;
    target.planeStart = null;
    target.planeWarning = null;

    // Detaching the listener stops a late tap from calling into the unbound activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
