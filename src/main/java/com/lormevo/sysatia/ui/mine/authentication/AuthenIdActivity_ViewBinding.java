/*
 * Binds AuthenIdActivity's toolbar, inputs, text views and confirm button into its fields, and
 * sends confirm clicks to onViewClicked through a debounced listener; unbind, called once, undoes
 * both.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AuthenIdActivity_ViewBinding implements Unbinder {
  private AuthenIdActivity target;

  /**
   * Kept so that unbind can still remove the listener after the activity's authenConfirm field has
   * been nulled.
   */
  private View confirmView;

  @UiThread
  public AuthenIdActivity_ViewBinding(AuthenIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenIdActivity_ViewBinding(AuthenIdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.realIdcardEt = Utils.findRequiredViewAsType(source, R.id.real_idcard_et, "field 'realIdcardEt'", EditText.class);
    target.realNameAuhen = Utils.findRequiredViewAsType(source, R.id.real_name_auhen, "field 'realNameAuhen'", TextView.class);
    target.realIdcardAuthen = Utils.findRequiredViewAsType(source, R.id.real_idcard_authen, "field 'realIdcardAuthen'", TextView.class);
    target.realFlyerAuthen = Utils.findRequiredViewAsType(source, R.id.real_flyer_authen, "field 'realFlyerAuthen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authen_confirm, "field 'authenConfirm' and method 'onViewClicked'");
    target.authenConfirm = Utils.castView(view, R.id.authen_confirm, "field 'authenConfirm'", Button.class);
    confirmView = view;
    // The listener captures target, which ties the button to the activity until unbind clears it.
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
    AuthenIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.realNameEt = null;
    target.realIdcardEt = null;
    target.realNameAuhen = null;
    target.realIdcardAuthen = null;
    target.realFlyerAuthen = null;
    target.authenConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
