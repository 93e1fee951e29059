/*
 * Binds the fragment's list field to the my_publish_list view inside the given source view, and
 * unbind sets the field back to null. A missing view or wrong type makes the lookup throw, and
 * calling unbind twice throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPublishFragment_ViewBinding implements Unbinder {
  private MyPublishFragment target;

  @UiThread
  public MyPublishFragment_ViewBinding(MyPublishFragment target, View source) {
    this.target = target;

    target.myPublishList = Utils.findRequiredViewAsType(source, R.id.my_publish_list, "field 'myPublishList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPublishList = null;
  }
}
