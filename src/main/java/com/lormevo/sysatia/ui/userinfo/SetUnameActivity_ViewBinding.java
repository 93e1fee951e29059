/*
 * Binds SetUnameActivity's toolbar and ClearEditText name field under a root view, and routes taps
 * on the setname view, which has no field, to onViewClicked. unbind clears both fields and the
 * listener, and throws IllegalStateException on a second call.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.ClearEditText;

public class SetUnameActivity_ViewBinding implements Unbinder {
  private SetUnameActivity target;

  /**
   * The only reference to the setname view, needed so unbind can clear its listener.
   */
  private View btnSetView;

  @UiThread public SetUnameActivity_ViewBinding(SetUnameActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread public SetUnameActivity_ViewBinding(final SetUnameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resetNameEt = Utils.findRequiredViewAsType(source, R.id.reset_name_et, "field 'resetNameEt'", ClearEditText.class);
    // Found as a plain View with no cast, since only its click is used.
    View btnSet = Utils.findRequiredView(source, R.id.setname, "method 'onViewClicked'");
    btnSetView = btnSet;
    btnSet.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUnameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resetNameEt = null;

    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
