/*
 * Binds the four views of a news list row into a NongHolder and later releases them. The
 * constructor looks up each id in the row view and stores it in the matching holder field. unbind
 * nulls those fields once, and a second call throws.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class NewsListAdapter$NongHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewsListAdapter.NongHolder target;

  @UiThread
  public NewsListAdapter$NongHolder_ViewBinding(NewsListAdapter.NongHolder target, View source) {
    this.target = target;

    target.ivNongBg = Utils.findRequiredViewAsType(source, R.id.iv_nong_bg, "field 'ivNongBg'", ImageView.class);
    target.tvNongTitle = Utils.findRequiredViewAsType(source, R.id.tv_nong_title, "field 'tvNongTitle'", TextView.class);
    target.tvNongDate = Utils.findRequiredViewAsType(source, R.id.tv_nong_date, "field 'tvNongDate'", TextView.class);
    target.tvNongDes = Utils.findRequiredViewAsType(source, R.id.tv_nong_des, "field 'tvNongDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNongBg = null;
    target.tvNongTitle = null;
    target.tvNongDate = null;
    target.tvNongDes = null;
  }
}
