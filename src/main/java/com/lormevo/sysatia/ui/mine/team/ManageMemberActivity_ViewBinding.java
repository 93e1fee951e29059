/*
 * Butter Knife binding that fills ManageMemberActivity's view fields from a root view and routes
 * back and search_cancel clicks to onViewClicked. The constructor looks up each id, failing if a
 * required view is absent or of the wrong type. It keeps the two clickable views so unbind can
 * later detach their listeners. unbind nulls every field it set and may run only once.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class ManageMemberActivity_ViewBinding implements Unbinder {
  private ManageMemberActivity target;

  private View backView;
  private View searchCancelView;

  @UiThread
  public ManageMemberActivity_ViewBinding(ManageMemberActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageMemberActivity_ViewBinding(final ManageMemberActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener drops repeat clicks made before the main thread
    // re-enables it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMemberActivity target = this.target;
    // Guards against a second unbind: target is nulled first, so repeated calls throw instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search = null;
    target.toolbar = null;
    target.resultContent = null;
    target.searchCancel = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    backView.setOnClickListener(null);
    backView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
