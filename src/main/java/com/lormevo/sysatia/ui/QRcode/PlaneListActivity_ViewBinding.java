/*
 * Connects PlaneListActivity to its layout. The constructor looks up the toolbar, the swipe
 * recycler view and the rent view in the given root view and stores them in the activity's fields.
 * It also hooks the rent and delete views to onViewClicked through DebouncingOnClickListener,
 * which drops repeat clicks that arrive in quick succession. unbind reverses all of this, and
 * calling it a second time throws.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PlaneListActivity_ViewBinding implements Unbinder {
  private PlaneListActivity target;

  private View rentClickView;
  private View deleteClickView;

  @UiThread
  public PlaneListActivity_ViewBinding(PlaneListActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneListActivity_ViewBinding(final PlaneListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.itemRemoveRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_remove_recyclerview, "field 'itemRemoveRecyclerview'", SwipeMenuRecyclerView.class);
    View view;
    // The rent view is both a field and a click source, so it is looked up once and reused. A
    // missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.rent, "field 'rent' and method 'onViewClicked'");
    target.rent = Utils.castView(view, R.id.rent, "field 'rent'", TextView.class);
    rentClickView = view;
    rentClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view is only a click source and is not stored in any activity field; the
    // reference is kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteClickView = view;
    deleteClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneListActivity target = this.target;
    // Nulling target below marks the binding as cleared, so a second unbind fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.itemRemoveRecyclerview = null;
    target.rent = null;

    // The click listeners are removed as well, so the views no longer hold anonymous listeners
    // that reference the activity.
    rentClickView.setOnClickListener(null);
    rentClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
