/*
 * Wires NewPhoneActivity's views and click handling through ButterKnife. The constructor looks up
 * the toolbar, the text field and the change button under a root view, assigns them to the
 * activity's fields and routes button clicks to onViewClicked. unbind must run once, after
 * construction, and clears those fields and the listener.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnChangeView;

  @UiThread public NewPhoneActivity_ViewBinding(NewPhoneActivity activity) {
    // Uses the window's decor view as the search root, so every id resolves against the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneResetEt = Utils.findRequiredViewAsType(source, R.id.phone_reset_et, "field 'phoneResetEt'", EditText.class);
    View btnChange = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(btnChange, R.id.btn_change, "field 'btnChange'", Button.class);
    btnChangeView = btnChange;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once.
    btnChange.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhoneActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneResetEt = null;
    target.btnChange = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
