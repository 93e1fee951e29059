/*
 * ButterKnife binding that assigns MyCodeActivity's codeImage and codeString and routes taps on
 * button_back and button_share to onViewClicked through debouncing listeners. The two button views
 * are kept in fields only so that unbind can remove their listeners. unbind clears the fields and
 * listeners once and throws on a second call.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  private View view2131230929;

  private View view2131230930;

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    // This form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", ImageView.class);
    target.codeString = Utils.findRequiredViewAsType(source, R.id.code_string, "field 'codeString'", TextView.class);
    // The button views have no matching field on the activity. The quoted text only names the
    // method for the exception raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onViewClicked'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.codeString = null;

    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
