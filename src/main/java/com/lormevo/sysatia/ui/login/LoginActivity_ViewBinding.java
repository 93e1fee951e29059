/*
 * Butter Knife binding for the login and registration screen, whose one layout holds the login
 * card, three registration cards with their step markers, and the social login buttons. The
 * constructor fills the activity's view fields and hooks thirteen clickable views to the same
 * handler; unbind reverses both. Views that are only clicked, never read, live solely in this
 * class's private fields, which exist so unbind can detach their listeners.
 */
package com.lormevo.sysatia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every click routes to onViewClicked, which tells the views apart by id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private LoginActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can remove its listener; for login_button,
   * code_get, login_forget and register_text the activity also holds the same view in a field.
   */
  private View viewBack;

  private View viewLoginButton;

  private View viewRegisterText;

  private View viewChooseHeader;

  private View viewCodeGet;

  private View viewRegisterNextOne;

  private View viewRegisterNextTwo;

  private View viewUserProtocol;

  private View viewLoginForget;

  private View viewLoginByQq;

  private View viewLoginBySina;

  private View viewLoginByWechat;

  /**
   * Holds the view found by a raw numeric id instead of an R.id constant; it is handled like the
   * other click-only views.
   */
  private View view2131231759;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change that drops one of these ids stops the activity at
    // bind time.
    target.nameEdittext = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'nameEdittext'", EditText.class);
    target.passEdittext = Utils.findRequiredViewAsType(source, R.id.pass_edittext, "field 'passEdittext'", EditText.class);
    // The view is looked up once and then used twice: cast into the loginButton field and given
    // the click listener, so field and listener refer to the same button.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    viewLoginButton = view;
    // The debouncing listener ignores clicks that come right after one it has passed on, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, which is why unbind must remove it
        // before the activity can be let go.
        target.onViewClicked(v);
      }
    });
    target.loginCardRl = Utils.findRequiredViewAsType(source, R.id.login_card_rl, "field 'loginCardRl'", RelativeLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    // code_get follows the same field-plus-listener pattern as login_button; onViewClicked gets
    // the Button itself as its argument.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGet' and method 'onViewClicked'");
    target.codeGet = Utils.castView(view, R.id.code_get, "field 'codeGet'", Button.class);
    viewCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'nickNameEdit'", EditText.class);
    target.passEdit = Utils.findRequiredViewAsType(source, R.id.pass_edit, "field 'passEdit'", EditText.class);
    target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.confirm_edit, "field 'confirmEdit'", EditText.class);
    // All three registration cards and their step views are bound up front, so each is reachable
    // as a field regardless of which step the layout currently shows.
    target.registerCardOne = Utils.findRequiredViewAsType(source, R.id.register_card_one, "field 'registerCardOne'", RelativeLayout.class);
    target.registerCardTwo = Utils.findRequiredViewAsType(source, R.id.register_card_two, "field 'registerCardTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onViewClicked'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    viewLoginForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.registerCardThree = Utils.findRequiredViewAsType(source, R.id.register_card_three, "field 'registerCardThree'", RelativeLayout.class);
    target.registerOne = Utils.findRequiredViewAsType(source, R.id.register_one, "field 'registerOne'", View.class);
    target.registerTwo = Utils.findRequiredViewAsType(source, R.id.register_two, "field 'registerTwo'", View.class);
    target.registerThree = Utils.findRequiredViewAsType(source, R.id.register_three, "field 'registerThree'", View.class);
    target.registerExplain = Utils.findRequiredViewAsType(source, R.id.register_explain, "field 'registerExplain'", LinearLayout.class);
    target.registerStepMask = Utils.findRequiredViewAsType(source, R.id.register_step_mask, "field 'registerStepMask'", LinearLayout.class);
    target.registerBottom = Utils.findRequiredViewAsType(source, R.id.register_bottom, "field 'registerBottom'", LinearLayout.class);
    // The view with id register_text fills the registerButton field as a TextView, so code in the
    // activity finds it under that field name.
    view = Utils.findRequiredView(source, R.id.register_text, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_text, "field 'registerButton'", TextView.class);
    viewRegisterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click-only: they get no activity field, and onViewClicked can
    // identify them only by their ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_header, "method 'onViewClicked'");
    viewChooseHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next_one, "method 'onViewClicked'");
    viewRegisterNextOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next_two, "method 'onViewClicked'");
    viewRegisterNextTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three social login views use the same handler as the form buttons.
    view = Utils.findRequiredView(source, R.id.login_by_qq, "method 'onViewClicked'");
    viewLoginByQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_sina, "method 'onViewClicked'");
    viewLoginBySina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_wechat, "method 'onViewClicked'");
    viewLoginByWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up by the numeric id directly; if no view with that id exists, binding fails like any
    // other required view.
    view = Utils.findRequiredView(source, 2131231759, "method 'onViewClicked'");
    view2131231759 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in unbind still leaves the binding marked as
    // released.
    this.target = null;

    // Nulling the view fields lets the views be collected with the window even if the activity
    // object lives on.
    target.nameEdittext = null;
    target.passEdittext = null;
    target.loginButton = null;
    target.loginCardRl = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeGet = null;
    target.nickNameEdit = null;
    target.passEdit = null;
    target.confirmEdit = null;
    target.registerCardOne = null;
    target.registerCardTwo = null;
    target.loginForget = null;
    target.header = null;
    target.headImage = null;
    target.registerCardThree = null;
    target.registerOne = null;
    target.registerTwo = null;
    target.registerThree = null;
    target.registerExplain = null;
    target.registerStepMask = null;
    target.registerBottom = null;
    target.registerButton = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewRegisterText.setOnClickListener(null);
    viewRegisterText = null;
    viewChooseHeader.setOnClickListener(null);
    viewChooseHeader = null;
    viewCodeGet.setOnClickListener(null);
    viewCodeGet = null;
    viewRegisterNextOne.setOnClickListener(null);
    viewRegisterNextOne = null;
    viewRegisterNextTwo.setOnClickListener(null);
    viewRegisterNextTwo = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;
    viewLoginByQq.setOnClickListener(null);
    viewLoginByQq = null;
    viewLoginBySina.setOnClickListener(null);
    viewLoginBySina = null;
    viewLoginByWechat.setOnClickListener(null);
    viewLoginByWechat = null;
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
  }
}
