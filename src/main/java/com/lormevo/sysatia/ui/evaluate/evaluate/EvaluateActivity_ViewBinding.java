/*
 * Connects an EvaluateActivity to its views. The constructor finds each field's view by id in a
 * root view, casts it to the field's type and assigns it. For each of the five buttons it installs
 * a debouncing listener that calls target.onViewClicked. The root is either a given view or the
 * activity window's decor view. The clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears the target's fields and listeners once and throws on any later
 * call.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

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
import com.lormevo.sysatia.widget.stepview.HorizontalStepView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The target is held only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    /**
     * These five references exist only so that unbind can remove the listeners set in the
     * constructor.
     */
    private View viewFlyerPublish;
    private View viewPayNow;
    private View viewContact;
    private View viewProblem;
    private View viewUserPublish;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // for the lookups to find its views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from
        // source or the view has a different type. If a layout change drops a view, binding fails
        // here instead of later.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.rtFlyerOrderReal = Utils.findRequiredViewAsType(source, R.id.rt_flyer_order_real, "field 'rtFlyerOrderReal'", MaterialRatingBar.class);
        target.tvEffectFlyerOrderReal = Utils.findRequiredViewAsType(source, R.id.tv_effect_flyer_order_real, "field 'tvEffectFlyerOrderReal'", TextView.class);
        target.rtFlyerHezuotd = Utils.findRequiredViewAsType(source, R.id.rt_flyer_hezuotd, "field 'rtFlyerHezuotd'", MaterialRatingBar.class);
        target.tvEffectFlyerHezuotd = Utils.findRequiredViewAsType(source, R.id.tv_effect_flyer_hezuotd, "field 'tvEffectFlyerHezuotd'", TextView.class);
        target.etFlyerEvaluate = Utils.findRequiredViewAsType(source, R.id.et_flyer_evaluate, "field 'etFlyerEvaluate'", EditText.class);
        // Found first as a plain View so that the same reference can be cast into the field and
        // also stored for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_flyer_publish_evalute, "field 'btnFlyerPublishEvalute' and method 'onViewClicked'");
        target.btnFlyerPublishEvalute = Utils.castView(view, R.id.btn_flyer_publish_evalute, "field 'btnFlyerPublishEvalute'", Button.class);
        viewFlyerPublish = view;
        // The debouncing listener ignores a second click that arrives before its reset has been
        // posted, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEvaluateFlyer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_flyer, "field 'llEvaluateFlyer'", LinearLayout.class);
        target.rtUserZuoyxl = Utils.findRequiredViewAsType(source, R.id.rt_user_zuoyxl, "field 'rtUserZuoyxl'", MaterialRatingBar.class);
        target.tvEffectUserZuoyxl = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_zuoyxl, "field 'tvEffectUserZuoyxl'", TextView.class);
        target.rtUserHezuotd = Utils.findRequiredViewAsType(source, R.id.rt_user_hezuotd, "field 'rtUserHezuotd'", MaterialRatingBar.class);
        target.tvEffectUserHezuotd = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_hezuotd, "field 'tvEffectUserHezuotd'", TextView.class);
        target.rtUserZuoyxg = Utils.findRequiredViewAsType(source, R.id.rt_user_zuoyxg, "field 'rtUserZuoyxg'", MaterialRatingBar.class);
        target.tvEffectUserZuoyxg = Utils.findRequiredViewAsType(source, R.id.tv_effect_user_zuoyxg, "field 'tvEffectUserZuoyxg'", TextView.class);
        target.etUserEvaluate = Utils.findRequiredViewAsType(source, R.id.et_user_evaluate, "field 'etUserEvaluate'", EditText.class);
        // The view local is reused for each button; its value is copied to a field before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_user_publish_evalute, "field 'btnUserPublishEvalute' and method 'onViewClicked'");
        target.btnUserPublishEvalute = Utils.castView(view, R.id.btn_user_publish_evalute, "field 'btnUserPublishEvalute'", Button.class);
        viewUserPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEvaluateDemand = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_demand, "field 'llEvaluateDemand'", LinearLayout.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", HorizontalStepView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
        target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
        viewPayNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
        target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_problem, "field 'btnProblem' and method 'onViewClicked'");
        target.btnProblem = Utils.castView(view, R.id.btn_problem, "field 'btnProblem'", Button.class);
        viewProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutEvaluateNote = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_note, "field 'layoutEvaluateNote'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        // A second unbind throws instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        // Nulling the fields removes the activity's references to its views.
        target.toolBarTitle = null;
        target.toolBar = null;
        target.rtFlyerOrderReal = null;
        target.tvEffectFlyerOrderReal = null;
        target.rtFlyerHezuotd = null;
        target.tvEffectFlyerHezuotd = null;
        target.etFlyerEvaluate = null;
        target.btnFlyerPublishEvalute = null;
        target.llEvaluateFlyer = null;
        target.rtUserZuoyxl = null;
        target.tvEffectUserZuoyxl = null;
        target.rtUserHezuotd = null;
        target.tvEffectUserHezuotd = null;
        target.rtUserZuoyxg = null;
        target.tvEffectUserZuoyxg = null;
        target.etUserEvaluate = null;
        target.btnUserPublishEvalute = null;
        target.llEvaluateDemand = null;
        target.stepView = null;
        target.btnPayNow = null;
        target.tvOrderNote = null;
        target.btnContact = null;
        target.imageView = null;
        target.btnProblem = null;
        target.layoutEvaluateNote = null;

        // Detaching the listeners stops these views from calling back into the activity; each
        // stored reference is then dropped.
        viewFlyerPublish.setOnClickListener(null);
        viewFlyerPublish = null;
        viewUserPublish.setOnClickListener(null);
        viewUserPublish = null;
        viewPayNow.setOnClickListener(null);
        viewPayNow = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewProblem.setOnClickListener(null);
        viewProblem = null;
    }
}
