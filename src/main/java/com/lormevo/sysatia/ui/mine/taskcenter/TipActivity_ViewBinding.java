/*
 * Connects a TipActivity to its layout. The constructor looks up six views into the activity's
 * fields, then makes the back_text and tip_ranking views call the activity's onViewClicked with
 * the clicked view. unbind reverses all of it. Every lookup is required, so the activity's content
 * view must be set before binding.
 */
package com.lormevo.sysatia.ui.mine.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class TipActivity_ViewBinding implements Unbinder {
  private TipActivity target;

  private View backTextView;

  private View tipRankingView;

  @UiThread
  public TipActivity_ViewBinding(TipActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipActivity_ViewBinding(final TipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipName = Utils.findRequiredViewAsType(source, R.id.tip_name, "field 'tipName'", TextView.class);
    target.tipDescribe = Utils.findRequiredViewAsType(source, R.id.tip_describe, "field 'tipDescribe'", TextView.class);
    target.tipNum = Utils.findRequiredViewAsType(source, R.id.tip_num, "field 'tipNum'", TextView.class);
    target.tipFrom = Utils.findRequiredViewAsType(source, R.id.tip_from, "field 'tipFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_text, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    backTextView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_ranking, "method 'onViewClicked'");
    tipRankingView = view;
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
    TipActivity target = this.target;
    // A second unbind on the same binding throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tipName = null;
    target.tipDescribe = null;
    target.tipNum = null;
    target.tipFrom = null;

    backTextView.setOnClickListener(null);
    backTextView = null;
    tipRankingView.setOnClickListener(null);
    tipRankingView = null;
  }
}
