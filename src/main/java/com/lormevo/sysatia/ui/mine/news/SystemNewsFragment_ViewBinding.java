package com.lormevo.sysatia.ui.mine.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Fills the annotated list field from the inflated layout and clears it on unbind. Unbinding twice
 * throws.
 */
public class SystemNewsFragment_ViewBinding implements Unbinder {
  private SystemNewsFragment target;

  @UiThread
  public SystemNewsFragment_ViewBinding(SystemNewsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not of this type.
    target.myNewsList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myNewsList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNewsList = null;
  }
}
