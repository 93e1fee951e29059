/*
 * Butter Knife binding for MainActivity: the constructor looks up each bound id in a root view and
 * assigns the view to the matching field, and unbind clears those fields once.
 */
package com.lormevo.sysatia.ui.main;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.badgeview.BGABadgeRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root that is searched, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.rbAir = Utils.findRequiredViewAsType(source, R.id.rb_air, "field 'rbAir'", BGABadgeRadioButton.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'rbOrder'", BGABadgeRadioButton.class);
    target.rbDiscover = Utils.findRequiredViewAsType(source, R.id.rb_discover, "field 'rbDiscover'", BGABadgeRadioButton.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbPerson'", BGABadgeRadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.rbAir = null;
    target.rbOrder = null;
    target.rbDiscover = null;
    target.rbPerson = null;
    target.rgMain = null;
  }
}
