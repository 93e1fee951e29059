/*
 * Binds StationListActivity's toolbar and station list from the window's decor view or from a
 * given root; unbind clears both fields and throws if it is called a second time.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StationListActivity_ViewBinding implements Unbinder {
  private StationListActivity target;

  @UiThread
  public StationListActivity_ViewBinding(StationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationListActivity_ViewBinding(StationListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws IllegalStateException if the id is missing or if the view is not an XRecyclerView.
    target.stationListView = Utils.findRequiredViewAsType(source, R.id.stationListView, "field 'stationListView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stationListView = null;
  }
}
