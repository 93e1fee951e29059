/*
 * Wires DiscoverEvalutionActivity's toolbar, list and title fields to views found by id. It also
 * routes clicks on the tv_content_evaluate view to the activity's onViewClicked. The one-argument
 * constructor searches from the window's decor view. unbind clears the fields and removes the
 * click listener, and it may run only once.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DiscoverEvalutionActivity_ViewBinding implements Unbinder {
  private DiscoverEvalutionActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View evaluateView;

  @UiThread
  public DiscoverEvalutionActivity_ViewBinding(DiscoverEvalutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverEvalutionActivity_ViewBinding(final DiscoverEvalutionActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_evaluate, "method 'onViewClicked'");
    evaluateView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread, which limits rapid repeated taps to one handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverEvalutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.xRecyclerView = null;
    target.tvTitle = null;

    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
