/*
 * Connects the two help rows of PlaneHelpDialog to its onViewClicked handler and removes those
 * listeners again on unbind. The constructor runs when the dialog calls ButterKnife.bind, and
 * unbind may run only once after that.
 */
package com.lormevo.sysatia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class PlaneHelpDialog_ViewBinding implements Unbinder {
  private PlaneHelpDialog target;

  private View helpUserView;

  private View helpAdviceView;

  @UiThread
  public PlaneHelpDialog_ViewBinding(final PlaneHelpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id. The quoted text
    // names the bound method in that message.
    view = Utils.findRequiredView(source, R.id.tv_help_user, "method 'onViewClicked'");
    helpUserView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_advice, "method 'onViewClicked'");
    helpAdviceView = view;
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
    // target doubles as the bound flag, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    helpUserView.setOnClickListener(null);
    helpUserView = null;
    helpAdviceView.setOnClickListener(null);
    helpAdviceView = null;
  }
}
