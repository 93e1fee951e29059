/*
 * Binds LearnTipActivity's toolbar and explanation text to its layout and routes clicks on
 * learn_promise to the activity's no-argument onViewClicked. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class LearnTipActivity_ViewBinding implements Unbinder {
  private LearnTipActivity target;

  private View learnPromiseView;

  @UiThread
  public LearnTipActivity_ViewBinding(LearnTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnTipActivity_ViewBinding(final LearnTipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.learnTipExplain = Utils.findRequiredViewAsType(source, R.id.learn_tip_explain, "field 'learnTipExplain'", TextView.class);
    // The activity has no field for learn_promise, so the view is kept only here, for unbind to
    // detach its listener; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.learn_promise, "method 'onViewClicked'");
    learnPromiseView = view;
    // Through the debouncing listener, a tap that follows another before the next main-thread pass
    // is ignored, so the pay screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.learnTipExplain = null;

    learnPromiseView.setOnClickListener(null);
    learnPromiseView = null;
  }
}
