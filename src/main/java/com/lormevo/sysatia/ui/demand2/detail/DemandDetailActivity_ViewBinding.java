/*
 * Binds each widget field of DemandDetailActivity to its view in the inflated layout and sends
 * clicks on five of those views to the activity's single onViewClicked method. The constructor
 * does every lookup at once and also keeps the five clickable views in its own fields. unbind
 * later clears the activity's fields and detaches those listeners. The target reference doubles as
 * the marker that bindings are live, so each instance can be unbound exactly once.
 */
package com.lormevo.sysatia.ui.demand2.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;
import com.sysatia.widget.simpleview.SimpleTitleDesView;
import com.sysatia.widget.x.XNestedScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private DemandDetailActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners, because
   * unbind nulls the activity's own fields for them.
   */
  private View contactPublisherView;
  private View editDemandView;
  private View acceptDemandView;
  private View cancelView;
  private View lookProcessView;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Using the window's decor view as root lets lookups cover the whole window, so this must run
    // after the activity's content view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    // Stored first so unbind has the activity to clear later; the anonymous listeners below
    // capture the final parameter, not this field.
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up untyped, cast into the
    // activity field, then saved for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message, so the layout must
    // contain every id bound here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.ivEnsure = Utils.findRequiredViewAsType(source, R.id.iv_ensure, "field 'ivEnsure'", ImageView.class);
    target.stdvDistance = Utils.findRequiredViewAsType(source, R.id.stdv_distance, "field 'stdvDistance'", SimpleTitleDesView.class);
    target.stdvArea = Utils.findRequiredViewAsType(source, R.id.stdv_area, "field 'stdvArea'", SimpleTitleDesView.class);
    target.stdvCrop = Utils.findRequiredViewAsType(source, R.id.stdv_crop, "field 'stdvCrop'", SimpleTitleDesView.class);
    target.stdvDate = Utils.findRequiredViewAsType(source, R.id.stdv_date, "field 'stdvDate'", SimpleTitleDesView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthenticated = Utils.findRequiredViewAsType(source, R.id.tv_authenticated, "field 'tvAuthenticated'", TextView.class);
    target.tvFlyer = Utils.findRequiredViewAsType(source, R.id.tv_flyer, "field 'tvFlyer'", TextView.class);
    target.tvStringPhone = Utils.findRequiredViewAsType(source, R.id.tv_string_phone, "field 'tvStringPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNoticeGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_notice_get_phone, "field 'tvNoticeGetPhone'", TextView.class);
    // Clickable views are found untyped and then cast with castView, so the same object serves
    // both as the typed field and as the saved listener holder; the description also names the
    // click method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_contact_publisher, "field 'tvContactPublisher' and method 'onViewClicked'");
    target.tvContactPublisher = Utils.castView(view, R.id.tv_contact_publisher, "field 'tvContactPublisher'", TextView.class);
    contactPublisherView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-arms, so a fast double tap
    // calls onViewClicked once; the clicked view is passed on so one handler can tell the five
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the contact view: typed field, saved view and a debounced click sent to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvEditDemand, "field 'tvEditDemand' and method 'onViewClicked'");
    target.tvEditDemand = Utils.castView(view, R.id.tvEditDemand, "field 'tvEditDemand'", TextView.class);
    editDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stdvDetailArea = Utils.findRequiredViewAsType(source, R.id.stdv_detailArea, "field 'stdvDetailArea'", SimpleTitleDesView.class);
    target.stdvStartTime = Utils.findRequiredViewAsType(source, R.id.stdv_startTime, "field 'stdvStartTime'", SimpleTitleDesView.class);
    target.stdvWorkDuration = Utils.findRequiredViewAsType(source, R.id.stdv_workDuration, "field 'stdvWorkDuration'", SimpleTitleDesView.class);
    target.stdvMedicineType = Utils.findRequiredViewAsType(source, R.id.stdv_medicineType, "field 'stdvMedicineType'", SimpleTitleDesView.class);
    target.stdvCropType = Utils.findRequiredViewAsType(source, R.id.stdv_cropType, "field 'stdvCropType'", SimpleTitleDesView.class);
    target.stdvAddress = Utils.findRequiredViewAsType(source, R.id.stdv_address, "field 'stdvAddress'", SimpleTitleDesView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.xNestedScrollView = Utils.findRequiredViewAsType(source, R.id.xNestedScrollView, "field 'xNestedScrollView'", XNestedScrollView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This one is cast to Button, not TextView, so castView throws if the layout element under
    // this id is anything else.
    view = Utils.findRequiredView(source, R.id.btn_accept_demand, "field 'btnAcceptDemand' and method 'onViewClicked'");
    target.btnAcceptDemand = Utils.castView(view, R.id.btn_accept_demand, "field 'btnAcceptDemand'", Button.class);
    acceptDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and process views follow the same bind, save and listen steps, all ending in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookProcess, "field 'tvLookProcess' and method 'onViewClicked'");
    target.tvLookProcess = Utils.castView(view, R.id.tv_lookProcess, "field 'tvLookProcess'", TextView.class);
    lookProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are containers and state labels with no click handling, so they are only
    // bound.
    target.llPublisherOperate = Utils.findRequiredViewAsType(source, R.id.llPublisherOperate, "field 'llPublisherOperate'", LinearLayout.class);
    target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
    target.tvBiddingState = Utils.findRequiredViewAsType(source, R.id.tv_bidding_state, "field 'tvBiddingState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    // A second unbind on the same instance throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, if anything below fails, the instance still counts as
    // unbound.
    this.target = null;

    // After this point the activity's view fields read null, so any code that touches them after
    // unbind must check for null.
    target.mapView = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvUnitPrice = null;
    target.ivEnsure = null;
    target.stdvDistance = null;
    target.stdvArea = null;
    target.stdvCrop = null;
    target.stdvDate = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAuthenticated = null;
    target.tvFlyer = null;
    target.tvStringPhone = null;
    target.tvPhone = null;
    target.tvNoticeGetPhone = null;
    target.tvContactPublisher = null;
    target.tvEditDemand = null;
    target.stdvDetailArea = null;
    target.stdvStartTime = null;
    target.stdvWorkDuration = null;
    target.stdvMedicineType = null;
    target.stdvCropType = null;
    target.stdvAddress = null;
    target.xRecyclerView = null;
    target.llContainer = null;
    target.layoutContainer = null;
    target.xNestedScrollView = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.btnAcceptDemand = null;
    target.tvCancel = null;
    target.tvLookProcess = null;
    target.llPublisherOperate = null;
    target.flControl = null;
    target.tvBiddingState = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep
    // the activity reachable through the captured target.
    contactPublisherView.setOnClickListener(null);
    contactPublisherView = null;
    editDemandView.setOnClickListener(null);
    editDemandView = null;
    acceptDemandView.setOnClickListener(null);
    acceptDemandView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    lookProcessView.setOnClickListener(null);
    lookProcessView = null;
  }
}
