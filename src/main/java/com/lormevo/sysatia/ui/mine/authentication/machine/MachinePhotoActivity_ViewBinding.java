/*
 * Connects MachinePhotoActivity to its layout: the constructor finds each bound view by id in the
 * given root, or in the window's decor view, and writes it into the activity's fields. The upload
 * button and the two photo areas get debounced click listeners that all call onViewClicked. Their
 * views are kept so unbind can remove those listeners, and unbind also clears every field and may
 * run only once.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class MachinePhotoActivity_ViewBinding implements Unbinder {
  private MachinePhotoActivity target;

  private View driverRlView;

  private View driverWithRlView;

  private View uploadView;

  @UiThread
  public MachinePhotoActivity_ViewBinding(MachinePhotoActivity target) {
    // Uses the whole window as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachinePhotoActivity_ViewBinding(final MachinePhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent, quoting the field name
    // in the message; the typed lookup also fails when the view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.updateTitle = Utils.findRequiredViewAsType(source, R.id.update_title, "field 'updateTitle'", TextView.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.photoWithIv = Utils.findRequiredViewAsType(source, R.id.photo_with_iv, "field 'photoWithIv'", ImageView.class);
    target.addWithIv = Utils.findRequiredViewAsType(source, R.id.add_with_iv, "field 'addWithIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
    uploadView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the main thread has run
    // again after the previous click, so one quick double tap cannot start two uploads or open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverLl = Utils.findRequiredViewAsType(source, R.id.driver_ll, "field 'driverLl'", LinearLayout.class);
    target.peopleLl = Utils.findRequiredViewAsType(source, R.id.people_ll, "field 'peopleLl'", LinearLayout.class);
    // driver_rl and driver_with_rl have no field in the activity; their views are kept only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.driver_rl, "method 'onViewClicked'");
    driverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_with_rl, "method 'onViewClicked'");
    driverWithRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachinePhotoActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.updateTitle = null;
    target.photoIv = null;
    target.addIv = null;
    target.photoWithIv = null;
    target.addWithIv = null;
    target.upload = null;
    target.driverLl = null;
    target.peopleLl = null;

    // Detaching the listeners drops their references to the activity, so these views stop calling
    // onViewClicked.
    uploadView.setOnClickListener(null);
    uploadView = null;
    driverRlView.setOnClickListener(null);
    driverRlView = null;
    driverWithRlView.setOnClickListener(null);
    driverWithRlView = null;
  }
}
