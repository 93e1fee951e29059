/*
 * Connects DemandEvaluateActivity's annotated fields and publish-button clicks to the views of its
 * layout, and later releases them. The constructor looks up each required id under the given root
 * view, casts it and assigns the matching field, then wires both publish buttons to
 * target.onViewClicked through debouncing click listeners. It keeps the target and the two button
 * views so that unbind can detach the listeners, null every field and mark itself as used; a
 * second call to unbind throws.
 */
package com.lormevo.sysatia.ui.demand.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DemandEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings have been cleared.
   */
  private DemandEvaluateActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View btnFlyerPublishEvaluteView;

  private View btnUserPublishEvaluteView;

  @UiThread
  public DemandEvaluateActivity_ViewBinding(DemandEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandEvaluateActivity_ViewBinding(final DemandEvaluateActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another type; the quoted text names the
    // field in that error message.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.menuRightOperate = Utils.findRequiredViewAsType(source, R.id.menu_right_operate, "field 'menuRightOperate'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.layoutEvaluateNote = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_note, "field 'layoutEvaluateNote'", LinearLayout.class);
    target.rtFlyerOrderReal = Utils.findRequiredViewAsType(source, R.id.rt_flyer_order_real, "field 'rtFlyerOrderReal'", MaterialRatingBar.class);
    target.tvEffectFlyerOrderReal = Utils.findRequiredViewAsType(source, R.id.tv_effect_flyer_order_real, "field 'tvEffectFlyerOrderReal'", TextView.class);
    target.rtFlyerHezuotd = Utils.findRequiredViewAsType(source, R.id.rt_flyer_hezuotd, "field 'rtFlyerHezuotd'", MaterialRatingBar.class);
    target.tvEffectFlyerHezuotd = Utils.findRequiredViewAsType(source, R.id.tv_effect_flyer_hezuotd, "field 'tvEffectFlyerHezuotd'", TextView.class);
    target.etFlyerEvaluate = Utils.findRequiredViewAsType(source, R.id.et_flyer_evaluate, "field 'etFlyerEvaluate'", EditText.class);
    View view;
    // Fetched as a plain View first because the same view is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_flyer_publish_evalute, "field 'btnFlyerPublishEvalute' and method 'onViewClicked'");
    target.btnFlyerPublishEvalute = Utils.castView(view, R.id.btn_flyer_publish_evalute, "field 'btnFlyerPublishEvalute'", Button.class);
    btnFlyerPublishEvaluteView = view;
    // The debouncing listener filters rapid repeated taps, and it passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEvaluateDemand = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_demand, "field 'llEvaluateDemand'", LinearLayout.class);
    target.rtUserZuoyxl = Utils.findRequiredViewAsType(source, R.id.rt_user_zuoyxl, "field 'rtUserZuoyxl'", MaterialRatingBar.class);
    target.tvEffectUserZuoyxl = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_zuoyxl, "field 'tvEffectUserZuoyxl'", TextView.class);
    target.rtUserHezuotd = Utils.findRequiredViewAsType(source, R.id.rt_user_hezuotd, "field 'rtUserHezuotd'", MaterialRatingBar.class);
    target.tvEffectUserHezuotd = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_hezuotd, "field 'tvEffectUserHezuotd'", TextView.class);
    target.rtUserZuoyxg = Utils.findRequiredViewAsType(source, R.id.rt_user_zuoyxg, "field 'rtUserZuoyxg'", MaterialRatingBar.class);
    target.tvEffectUserZuoyxg = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_zuoyxg, "field 'tvEffectUserZuoyxg'", TextView.class);
    target.etUserEvaluate = Utils.findRequiredViewAsType(source, R.id.et_user_evaluate, "field 'etUserEvaluate'", EditText.class);
    // Same pattern as the flyer button, routed to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_user_publish_evalute, "field 'btnUserPublishEvalute' and method 'onViewClicked'");
    target.btnUserPublishEvalute = Utils.castView(view, R.id.btn_user_publish_evalute, "field 'btnUserPublishEvalute'", Button.class);
    btnUserPublishEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEvaluateFlyer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_flyer, "field 'llEvaluateFlyer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a repeated
    // call fails at the check below.
    DemandEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them afterwards
    // sees null.
    target.toolBarTitle = null;
    target.menuRightOperate = null;
    target.toolBar = null;
    target.layoutEvaluateNote = null;
    target.rtFlyerOrderReal = null;
    target.tvEffectFlyerOrderReal = null;
    target.rtFlyerHezuotd = null;
    target.tvEffectFlyerHezuotd = null;
    target.etFlyerEvaluate = null;
    target.btnFlyerPublishEvalute = null;
    target.llEvaluateDemand = null;
    target.rtUserZuoyxl = null;
    target.tvEffectUserZuoyxl = null;
    target.rtUserHezuotd = null;
    target.tvEffectUserHezuotd = null;
    target.rtUserZuoyxg = null;
    target.tvEffectUserZuoyxg = null;
    target.etUserEvaluate = null;
    target.btnUserPublishEvalute = null;
    target.llEvaluateFlyer = null;

    // The listeners hold the activity through their captured target, so they are detached from the
    // buttons before the stored views are released.
    btnFlyerPublishEvaluteView.setOnClickListener(null);
    btnFlyerPublishEvaluteView = null;
    btnUserPublishEvaluteView.setOnClickListener(null);
    btnUserPublishEvaluteView = null;
  }
}
