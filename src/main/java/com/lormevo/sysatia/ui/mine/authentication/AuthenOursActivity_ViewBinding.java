/*
 * Connects AuthenOursActivity to its layout. The constructor stores nineteen views in the
 * activity's fields and looks up the authentication view both as the Button field and as a click
 * target. It routes clicks on authentication, study_button and learn_button to onViewClicked.
 * Those three click views are kept in this object so that unbind can remove their listeners after
 * it has cleared every field it filled.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AuthenOursActivity_ViewBinding implements Unbinder {
  private AuthenOursActivity target;

  private View authenticationView;

  private View studyButtonView;

  private View learnButtonView;

  @UiThread
  public AuthenOursActivity_ViewBinding(AuthenOursActivity target) {
    // Uses the window's decor view as the search root, so this call only works after the
    // activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenOursActivity_ViewBinding(final AuthenOursActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the description
    // names the field in that exception.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
    target.flyNumEt = Utils.findRequiredViewAsType(source, R.id.fly_num_et, "field 'flyNumEt'", EditText.class);
    target.learnCard = Utils.findRequiredViewAsType(source, R.id.learn_card, "field 'learnCard'", RelativeLayout.class);
    target.learnTitle = Utils.findRequiredViewAsType(source, R.id.learn_title, "field 'learnTitle'", TextView.class);
    target.learnTipOne = Utils.findRequiredViewAsType(source, R.id.learn_tip_one, "field 'learnTipOne'", TextView.class);
    target.learnTipTwo = Utils.findRequiredViewAsType(source, R.id.learn_tip_two, "field 'learnTipTwo'", TextView.class);
    target.learnTipThree = Utils.findRequiredViewAsType(source, R.id.learn_tip_three, "field 'learnTipThree'", TextView.class);
    target.schoolLl = Utils.findRequiredViewAsType(source, R.id.school_ll, "field 'schoolLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameAuthen = Utils.findRequiredViewAsType(source, R.id.name_authen, "field 'nameAuthen'", TextView.class);
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.idAuthen = Utils.findRequiredViewAsType(source, R.id.id_authen, "field 'idAuthen'", TextView.class);
    target.idRl = Utils.findRequiredViewAsType(source, R.id.id_rl, "field 'idRl'", RelativeLayout.class);
    target.flyNumTv = Utils.findRequiredViewAsType(source, R.id.fly_num_tv, "field 'flyNumTv'", TextView.class);
    target.flyNumAuthen = Utils.findRequiredViewAsType(source, R.id.fly_num_authen, "field 'flyNumAuthen'", TextView.class);
    target.flyNumRl = Utils.findRequiredViewAsType(source, R.id.fly_num_rl, "field 'flyNumRl'", RelativeLayout.class);
    // The authentication view is both a field and a click target, so it is looked up once and then
    // cast to Button; the description names both uses.
    view = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onViewClicked'");
    target.authentication = Utils.castView(view, R.id.authentication, "field 'authentication'", Button.class);
    authenticationView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // reset, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // study_button and learn_button are click targets only, so no activity field is assigned; this
    // class keeps them just for unbind.
    view = Utils.findRequiredView(source, R.id.study_button, "method 'onViewClicked'");
    studyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_button, "method 'onViewClicked'");
    learnButtonView = view;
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
    AuthenOursActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null so that the activity holds no
    // views after unbinding.
    target.toolbar = null;
    target.nameEt = null;
    target.idEt = null;
    target.flyNumEt = null;
    target.learnCard = null;
    target.learnTitle = null;
    target.learnTipOne = null;
    target.learnTipTwo = null;
    target.learnTipThree = null;
    target.schoolLl = null;
    target.nameTv = null;
    target.nameAuthen = null;
    target.nameRl = null;
    target.idTv = null;
    target.idAuthen = null;
    target.idRl = null;
    target.flyNumTv = null;
    target.flyNumAuthen = null;
    target.flyNumRl = null;
    target.authentication = null;

    // Detaching the listeners breaks the link from these views to the activity held by the
    // anonymous listener classes.
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    studyButtonView.setOnClickListener(null);
    studyButtonView = null;
    learnButtonView.setOnClickListener(null);
    learnButtonView = null;
  }
}
