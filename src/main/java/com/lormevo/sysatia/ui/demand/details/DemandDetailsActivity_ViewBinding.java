/*
 * Connects the fields of DemandDetailsActivity to the views of its layout and routes clicks on ten
 * of them to the activity's single onViewClicked method. The constructor looks up each view by ID
 * in the given root, casts it to the field's type and, for clickable ones, keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses this: it nulls every activity
 * field, detaches each listener and drops the kept views, and it may run only once per binding.
 */
package com.lormevo.sysatia.ui.demand.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.RelativeMapLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it doubles as the marker that the binding is still live.
   */
  private DemandDetailsActivity target;

  /**
   * Views that received listeners are kept here because unbind must remove those listeners after
   * the activity fields are already null.
   */
  private View userHeadView;
  private View getYaojiView;
  private View getAirplaneView;
  private View cancelPublisherView;
  private View editPublisherView;
  private View cancelReceiverView;
  private View finishReceiverView;
  private View fabGetDemandView;
  private View contactPublisherView;
  private View waitPublisherPayView;

  /**
   * Uses the window's decor view as the search root, so every bound ID must be somewhere in the
   * activity's current window content.
   */
  @UiThread
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a view of another class throws at once, with the
   * quoted field name in the message.
   */
  @UiThread
  public DemandDetailsActivity_ViewBinding(final DemandDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast and listener setup.
    View view;
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The map view is cast to TextureMapView from the AMap SDK, so the layout must declare that
    // class at this ID.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Wrapper layout of the app's own RelativeMapLayout class, bound without a listener.
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", RelativeMapLayout.class);
    target.tvDemandTitle = Utils.findRequiredViewAsType(source, R.id.tv_demand_title, "field 'tvDemandTitle'", TextView.class);
    target.tvDemandPrice = Utils.findRequiredViewAsType(source, R.id.tv_demand_price, "field 'tvDemandPrice'", TextView.class);
    target.tvDemandDanjia = Utils.findRequiredViewAsType(source, R.id.tv_demand_danjia, "field 'tvDemandDanjia'", TextView.class);
    target.tvDemandState = Utils.findRequiredViewAsType(source, R.id.tv_demand_state, "field 'tvDemandState'", TextView.class);
    target.tvDemandDistance = Utils.findRequiredViewAsType(source, R.id.tv_demand_distance, "field 'tvDemandDistance'", TextView.class);
    target.tvDemandLeftNu = Utils.findRequiredViewAsType(source, R.id.tv_demand_left_nu, "field 'tvDemandLeftNu'", TextView.class);
    // The field name and the ID differ here: tvDemandDate is bound to the start-time view.
    target.tvDemandDate = Utils.findRequiredViewAsType(source, R.id.tv_demand_start_time, "field 'tvDemandDate'", TextView.class);
    // Clickable views are found first as a plain View, which is what gets the listener and is kept
    // for unbind; the cast copy goes into the field.
    view = Utils.findRequiredView(source, R.id.iv_demand_userHead, "field 'ivDemandUserHead' and method 'onViewClicked'");
    target.ivDemandUserHead = Utils.castView(view, R.id.iv_demand_userHead, "field 'ivDemandUserHead'", CircleImageView.class);
    userHeadView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, then hands the
    // view to onViewClicked, which must tell the ten sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Publisher name and phone text fields follow; none of them get listeners.
    target.tvDemandPublisher = Utils.findRequiredViewAsType(source, R.id.tv_demand_publisher, "field 'tvDemandPublisher'", TextView.class);
    target.tvStringPhone = Utils.findRequiredViewAsType(source, R.id.tv_string_phone, "field 'tvStringPhone'", TextView.class);
    target.tvDemandPhone = Utils.findRequiredViewAsType(source, R.id.tv_demand_phone, "field 'tvDemandPhone'", TextView.class);
    target.tvNoticeGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_notice_get_phone, "field 'tvNoticeGetPhone'", TextView.class);
    target.tvDemandWorkZongmj = Utils.findRequiredViewAsType(source, R.id.tv_demand_work_zongmj, "field 'tvDemandWorkZongmj'", TextView.class);
    target.tvDemandWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_demand_work_place, "field 'tvDemandWorkPlace'", TextView.class);
    target.tvDemandWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_demand_work_date, "field 'tvDemandWorkDate'", TextView.class);
    target.tvDemandWorkZuowu = Utils.findRequiredViewAsType(source, R.id.tv_demand_work_zuowu, "field 'tvDemandWorkZuowu'", TextView.class);
    // This field is bound to the tvCropStatus ID, not to an ID named after the field.
    target.tvDemandWorkBingch = Utils.findRequiredViewAsType(source, R.id.tvCropStatus, "field 'tvDemandWorkBingch'", TextView.class);
    // The get-yaoji action keeps its view in getYaojiView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_yaoji, "field 'tvGetYaoji' and method 'onViewClicked'");
    target.tvGetYaoji = Utils.castView(view, R.id.tv_get_yaoji, "field 'tvGetYaoji'", TextView.class);
    getYaojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: the view is kept in getAirplaneView for unbind and its clicks go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_get_airplane, "field 'tvGetAirplane' and method 'onViewClicked'");
    target.tvGetAirplane = Utils.castView(view, R.id.tv_get_airplane, "field 'tvGetAirplane'", TextView.class);
    getAirplaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List sections for receivers and evaluations are bound as plain fields; they take no click
    // listener here.
    target.tvReceiveFlyerListNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_flyer_list_num, "field 'tvReceiveFlyerListNum'", TextView.class);
    target.rvFlyerList = Utils.findRequiredViewAsType(source, R.id.rv_flyerList, "field 'rvFlyerList'", RecyclerView.class);
    target.llReceiveFlyerList = Utils.findRequiredViewAsType(source, R.id.ll_receive_flyer_list, "field 'llReceiveFlyerList'", LinearLayout.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.llDemandEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_demand_evaluate, "field 'llDemandEvaluate'", LinearLayout.class);
    // The publisher's cancel and edit actions share the one click method with all other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_publisher_operate_cancle, "field 'tvPublisherOperateCancle' and method 'onViewClicked'");
    target.tvPublisherOperateCancle = Utils.castView(view, R.id.tv_publisher_operate_cancle, "field 'tvPublisherOperateCancle'", TextView.class);
    cancelPublisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publisher_operate_edit, "field 'tvPublisherOperateEdit' and method 'onViewClicked'");
    target.tvPublisherOperateEdit = Utils.castView(view, R.id.tv_publisher_operate_edit, "field 'tvPublisherOperateEdit'", TextView.class);
    editPublisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container for the publisher's actions is bound without a listener; only the cancel and
    // edit views get one.
    target.llPublisherOperate = Utils.findRequiredViewAsType(source, R.id.ll_publisher_operate, "field 'llPublisherOperate'", LinearLayout.class);
    // Receiver cancel and finish follow the same lookup, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_receiver_operate_cancle, "field 'tvReceiverOperateCancle' and method 'onViewClicked'");
    target.tvReceiverOperateCancle = Utils.castView(view, R.id.tv_receiver_operate_cancle, "field 'tvReceiverOperateCancle'", TextView.class);
    cancelReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiver_operate_finish, "field 'tvReceiverOperateFinish' and method 'onViewClicked'");
    target.tvReceiverOperateFinish = Utils.castView(view, R.id.tv_receiver_operate_finish, "field 'tvReceiverOperateFinish'", TextView.class);
    finishReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReceiverOperate = Utils.findRequiredViewAsType(source, R.id.ll_receiver_operate, "field 'llReceiverOperate'", LinearLayout.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // The floating button is cast to FloatingActionButton, so the layout must use that class or a
    // subclass at this ID.
    view = Utils.findRequiredView(source, R.id.fab_get_demand, "field 'fabGetDemand' and method 'onViewClicked'");
    target.fabGetDemand = Utils.castView(view, R.id.fab_get_demand, "field 'fabGetDemand'", FloatingActionButton.class);
    fabGetDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CoordinatorLayout root is bound as a field too, separate from the decor view used as the
    // search root by the one-argument constructor.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.ivDemandDividr = Utils.findRequiredViewAsType(source, R.id.iv_demand_dividr, "field 'ivDemandDividr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_publisher, "field 'tvContactPublisher' and method 'onViewClicked'");
    target.tvContactPublisher = Utils.castView(view, R.id.tv_contact_publisher, "field 'tvContactPublisher'", TextView.class);
    contactPublisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container for the airplane and yaoji actions is bound without a listener, unlike the two
    // actions looked up earlier.
    target.layoutGetAirplaneYaoji = Utils.findRequiredViewAsType(source, R.id.layout_get_airplane_yaoji, "field 'layoutGetAirplaneYaoji'", RelativeLayout.class);
    target.tvAuthenticated = Utils.findRequiredViewAsType(source, R.id.tv_authenticated, "field 'tvAuthenticated'", TextView.class);
    target.tvFlyer = Utils.findRequiredViewAsType(source, R.id.tv_flyer, "field 'tvFlyer'", TextView.class);
    // A RelativeLayout, not a TextView, is clickable here; a tap anywhere on it triggers
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_wait_publisher_pay, "field 'layoutWaitPublisherPay' and method 'onViewClicked'");
    target.layoutWaitPublisherPay = Utils.castView(view, R.id.layout_wait_publisher_pay, "field 'layoutWaitPublisherPay'", RelativeLayout.class);
    waitPublisherPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups are plain fields without listeners.
    target.orderStateDes = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'orderStateDes'", TextView.class);
    target.tvOrderReciverType = Utils.findRequiredViewAsType(source, R.id.tv_order_reciver_type, "field 'tvOrderReciverType'", TextView.class);
    target.tvDemandEndTime = Utils.findRequiredViewAsType(source, R.id.tv_demand_end_time, "field 'tvDemandEndTime'", TextView.class);
  }

  /**
   * Annotated CallSuper, so a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    DemandDetailsActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the guard above.
    this.target = null;

    // Nulling the fields means the activity no longer holds any bound view after unbinding.
    target.toolBarTitle = null;
    target.toolBar = null;
    target.mapView = null;
    target.mapLayout = null;
    target.tvDemandTitle = null;
    target.tvDemandPrice = null;
    target.tvDemandDanjia = null;
    target.tvDemandState = null;
    target.tvDemandDistance = null;
    target.tvDemandLeftNu = null;
    target.tvDemandDate = null;
    target.ivDemandUserHead = null;
    target.tvDemandPublisher = null;
    target.tvStringPhone = null;
    target.tvDemandPhone = null;
    target.tvNoticeGetPhone = null;
    target.tvDemandWorkZongmj = null;
    target.tvDemandWorkPlace = null;
    target.tvDemandWorkDate = null;
    target.tvDemandWorkZuowu = null;
    target.tvDemandWorkBingch = null;
    target.tvGetYaoji = null;
    target.tvGetAirplane = null;
    target.tvReceiveFlyerListNum = null;
    target.rvFlyerList = null;
    target.llReceiveFlyerList = null;
    target.rvEvaluate = null;
    target.llDemandEvaluate = null;
    target.tvPublisherOperateCancle = null;
    target.tvPublisherOperateEdit = null;
    target.llPublisherOperate = null;
    target.tvReceiverOperateCancle = null;
    target.tvReceiverOperateFinish = null;
    target.llReceiverOperate = null;
    target.scrollView2 = null;
    target.fabGetDemand = null;
    target.rootView = null;
    target.ivDemandDividr = null;
    target.tvContactPublisher = null;
    target.layoutGetAirplaneYaoji = null;
    target.tvAuthenticated = null;
    target.tvFlyer = null;
    target.layoutWaitPublisherPay = null;
    target.orderStateDes = null;
    target.tvOrderReciverType = null;
    target.tvDemandEndTime = null;

    // Each listener is removed before its kept view is dropped, since the listener still reaches
    // the activity through the captured target.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    getYaojiView.setOnClickListener(null);
    getYaojiView = null;
    getAirplaneView.setOnClickListener(null);
    getAirplaneView = null;
    cancelPublisherView.setOnClickListener(null);
    cancelPublisherView = null;
    editPublisherView.setOnClickListener(null);
    editPublisherView = null;
    cancelReceiverView.setOnClickListener(null);
    cancelReceiverView = null;
    finishReceiverView.setOnClickListener(null);
    finishReceiverView = null;
    fabGetDemandView.setOnClickListener(null);
    fabGetDemandView = null;
    contactPublisherView.setOnClickListener(null);
    contactPublisherView = null;
    // The last kept view is released; after this the binding holds no view references.
    waitPublisherPayView.setOnClickListener(null);
    waitPublisherPayView = null;
  }
}
