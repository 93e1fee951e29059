/*
 * Connects AuthenOthersActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's package-private fields, and routes clicks on the choose-image and
 * authentication views to onViewClicked. It keeps those two click views so that unbind can detach
 * their listeners and clear every reference it set.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AuthenOthersActivity_ViewBinding implements Unbinder {
  private AuthenOthersActivity target;

  private View chooseImageView;

  private View authenticationView;

  @UiThread
  public AuthenOthersActivity_ViewBinding(AuthenOthersActivity target) {
    // Searches from the window's decor view, so it only finds the views once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenOthersActivity_ViewBinding(final AuthenOthersActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that exception.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
    target.flyNumEt = Utils.findRequiredViewAsType(source, R.id.fly_num_et, "field 'flyNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_image, "method 'onViewClicked'");
    chooseImageView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // reset, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "method 'onViewClicked'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenOthersActivity target = this.target;
    // A second unbind call fails here instead of clearing the references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.nameEt = null;
    target.idEt = null;
    target.flyNumEt = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
