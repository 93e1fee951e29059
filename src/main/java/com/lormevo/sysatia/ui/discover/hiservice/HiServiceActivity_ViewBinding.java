/*
 * Binds HiServiceActivity's toolbar views and three manager text fields from the layout and routes
 * the contact button to onViewClicked. The one-argument constructor searches the window's decor
 * view, while the two-argument one accepts any root view. unbind sets the activity's view fields
 * to null and detaches the click listener, and it may run only once.
 */
package com.lormevo.sysatia.ui.discover.hiservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class HiServiceActivity_ViewBinding implements Unbinder {
  private HiServiceActivity target;

  private View contactManagerView;

  @UiThread
  public HiServiceActivity_ViewBinding(HiServiceActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiServiceActivity_ViewBinding(final HiServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class. The quoted field name appears in that message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvManagerArea = Utils.findRequiredViewAsType(source, R.id.tv_manager_area, "field 'tvManagerArea'", TextView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_manager, "method 'onViewClicked'");
    contactManagerView = view;
    // Debounced so that rapid repeated taps trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the shared reference is set to null. A null
    // target means unbind has already run.
    HiServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showServiceInfo finds tvManagerArea null and skips the text update.
    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvManagerArea = null;
    target.tvManagerName = null;
    target.tvManagerPhone = null;

    contactManagerView.setOnClickListener(null);
    contactManagerView = null;
  }
}
