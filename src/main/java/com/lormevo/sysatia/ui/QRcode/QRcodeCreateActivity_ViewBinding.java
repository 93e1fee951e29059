/*
 * Connects QRcodeCreateActivity to its layout. The constructor looks up the toolbar, the plane
 * number input, the code image and the save button in the given root view and assigns them to the
 * activity's fields. It routes clicks on the save and create buttons to onViewClicked through
 * DebouncingOnClickListener, which drops repeat clicks in quick succession. unbind clears those
 * fields and listeners, and a second unbind throws.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class QRcodeCreateActivity_ViewBinding implements Unbinder {
  private QRcodeCreateActivity target;

  private View saveCodeClickView;
  private View createCodeClickView;

  @UiThread
  public QRcodeCreateActivity_ViewBinding(QRcodeCreateActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeCreateActivity_ViewBinding(final QRcodeCreateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.planeNumEt = Utils.findRequiredViewAsType(source, R.id.plane_num_et, "field 'planeNumEt'", TextInputEditText.class);
    target.showCodeImage = Utils.findRequiredViewAsType(source, R.id.show_code_image, "field 'showCodeImage'", ImageView.class);
    View view;
    // The save button is both a field and a click source, so it is looked up once, cast to Button
    // and reused. A missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.save_code_btn, "field 'saveCodeBtn' and method 'onViewClicked'");
    target.saveCodeBtn = Utils.castView(view, R.id.save_code_btn, "field 'saveCodeBtn'", Button.class);
    saveCodeClickView = view;
    saveCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create button is only a click source and is not stored in the activity; this reference
    // exists so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_code_create, "method 'onViewClicked'");
    createCodeClickView = view;
    createCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeCreateActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.planeNumEt = null;
    target.showCodeImage = null;
    target.saveCodeBtn = null;

    // Removing the listeners means the buttons no longer hold anonymous listeners that point back
    // to the activity.
    saveCodeClickView.setOnClickListener(null);
    saveCodeClickView = null;
    createCodeClickView.setOnClickListener(null);
    createCodeClickView = null;
  }
}
