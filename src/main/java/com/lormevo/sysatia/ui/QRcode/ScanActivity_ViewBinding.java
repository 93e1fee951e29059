/*
 * Connects ScanActivity's annotated view fields to the views with matching ids in its inflated
 * layout, and clears them again in unbind. The constructor must run after setContentView because
 * it searches the window's view tree. unbind nulls every field and may be called only once.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.zxing.view.ViewfinderView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.svCameraScan = Utils.findRequiredViewAsType(source, R.id.svCameraScan, "field 'svCameraScan'", SurfaceView.class);
    target.vfvCameraScan = Utils.findRequiredViewAsType(source, R.id.vfvCameraScan, "field 'vfvCameraScan'", ViewfinderView.class);
    target.ivCameraScanLight = Utils.findRequiredViewAsType(source, R.id.ivCameraScanLight, "field 'ivCameraScanLight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.planeConfirm = Utils.findRequiredViewAsType(source, R.id.plane_confirm, "field 'planeConfirm'", Button.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.animText2 = Utils.findRequiredViewAsType(source, R.id.anim_text2, "field 'animText2'", TextView.class);
    target.settle = Utils.findRequiredViewAsType(source, R.id.settle, "field 'settle'", RelativeLayout.class);
    target.ivCameraScanInput = Utils.findRequiredViewAsType(source, R.id.ivCameraScanInput, "field 'ivCameraScanInput'", ImageView.class);
    target.inputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'inputLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svCameraScan = null;
    target.vfvCameraScan = null;
    target.ivCameraScanLight = null;
    target.container = null;
    target.buttonBack = null;
    target.planeConfirm = null;
    target.text2 = null;
    target.animText2 = null;
    target.settle = null;
    target.ivCameraScanInput = null;
    target.inputLl = null;
  }
}
