/*
 * Binds the airplane details screen's views into fields of the activity and wires its click
 * handling, then undoes both on request. Construction looks up each required view by id in a
 * source view tree, casts it, and stores it on the target activity. Eleven of those views also get
 * a debouncing click listener that forwards to the activity's single onViewClicked method, and
 * this object keeps its own reference to each of them. unbind reverses everything and may run only
 * once, after construction has finished.
 */
package com.lormevo.sysatia.ui.airplane.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.ExpansionLayout;
import com.lormevo.sysatia.widget.FloatingTextActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class AirplaneDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, so a non-null value means
   * the bindings are still live.
   */
  private AirplaneDetailsActivity target;

  /**
   * The raw clickable view is kept here, separate from the typed activity field, so unbind can
   * still detach the listener after it has nulled the activity's fields.
   */
  private View viewLayoutStation;

  private View viewIvUserHead;

  private View viewTvFlyerContactStation;

  private View viewLayoutRepair;

  private View viewLayoutHelp;

  private View viewTvChangeAirplane;

  private View viewTvContactStation;

  private View viewFabWriteRepairList;

  private View viewIvBack;

  private View viewIvRight;

  private View viewLayoutLookRepairList;

  @UiThread
  public AirplaneDetailsActivity_ViewBinding(AirplaneDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirplaneDetailsActivity_ViewBinding(final AirplaneDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch variable. For each clickable view it first holds the untyped view, which is
    // then cast, stored and given a listener.
    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvAirplaneCode = Utils.findRequiredViewAsType(source, R.id.tv_airplane_code, "field 'tvAirplaneCode'", TextView.class);
    target.tvAirplaneState = Utils.findRequiredViewAsType(source, R.id.tv_airplane_state, "field 'tvAirplaneState'", TextView.class);
    target.tvAirplaneNum = Utils.findRequiredViewAsType(source, R.id.tv_airplane_num, "field 'tvAirplaneNum'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    // Clickable views use a two-step pattern: findRequiredView, then castView. The untyped view is
    // kept so the listener can be attached without depending on the target field's type.
    view = Utils.findRequiredView(source, R.id.layout_station, "field 'layoutStation' and method 'onViewClicked'");
    target.layoutStation = Utils.castView(view, R.id.layout_station, "field 'layoutStation'", LinearLayout.class);
    viewLayoutStation = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled. Double taps therefore do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler and passes the clicked view. The activity must
        // tell sources apart by the view's id, so giving two clickable views the same id would
        // make them indistinguishable.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    viewIvUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display views only receive a field assignment. Their text and visibility are left to
    // the activity.
    target.tvFlyerName = Utils.findRequiredViewAsType(source, R.id.tv_flyer_name, "field 'tvFlyerName'", TextView.class);
    target.tvStringPhone = Utils.findRequiredViewAsType(source, R.id.tv_string_phone, "field 'tvStringPhone'", TextView.class);
    target.tvFlyerPhone = Utils.findRequiredViewAsType(source, R.id.tv_flyer_phone, "field 'tvFlyerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flyer_contact_station, "field 'tvFlyerContactStation' and method 'onViewClicked'");
    target.tvFlyerContactStation = Utils.castView(view, R.id.tv_flyer_contact_station, "field 'tvFlyerContactStation'", TextView.class);
    viewTvFlyerContactStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFlyerInfo = Utils.findRequiredViewAsType(source, R.id.layout_flyer_info, "field 'layoutFlyerInfo'", RelativeLayout.class);
    target.layoutPlaneWorkArea = Utils.findRequiredViewAsType(source, R.id.layout_plane_work_area, "field 'layoutPlaneWorkArea'", LinearLayout.class);
    target.planeWorkArea = Utils.findRequiredViewAsType(source, R.id.planeWorkArea, "field 'planeWorkArea'", TextView.class);
    target.planeRealArea = Utils.findRequiredViewAsType(source, R.id.planeRealArea, "field 'planeRealArea'", TextView.class);
    target.tabLayoutAirplane = Utils.findRequiredViewAsType(source, R.id.tabLayout_airplane, "field 'tabLayoutAirplane'", TabLayout.class);
    target.viewPagerAirplane = Utils.findRequiredViewAsType(source, R.id.viewPager_airplane, "field 'viewPagerAirplane'", ViewPager.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_repair, "field 'layoutRepair' and method 'onViewClicked'");
    target.layoutRepair = Utils.castView(view, R.id.layout_repair, "field 'layoutRepair'", LinearLayout.class);
    viewLayoutRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layout_help, "field 'layoutHelp'", LinearLayout.class);
    viewLayoutHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_airplane, "field 'tvChangeAirplane' and method 'onViewClicked'");
    target.tvChangeAirplane = Utils.castView(view, R.id.tv_change_airplane, "field 'tvChangeAirplane'", TextView.class);
    viewTvChangeAirplane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_station, "field 'tvContactStation' and method 'onViewClicked'");
    target.tvContactStation = Utils.castView(view, R.id.tv_contact_station, "field 'tvContactStation'", TextView.class);
    viewTvContactStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFlyerOperate = Utils.findRequiredViewAsType(source, R.id.layout_flyer_operate, "field 'layoutFlyerOperate'", LinearLayout.class);
    // The floating button is cast to the project's own FloatingTextActionButton, so the layout
    // must declare exactly that widget class for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.fab_write_repair_list, "field 'fabWriteRepairList' and method 'onViewClicked'");
    target.fabWriteRepairList = Utils.castView(view, R.id.fab_write_repair_list, "field 'fabWriteRepairList'", FloatingTextActionButton.class);
    viewFabWriteRepairList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title and right-hand toolbar views: ivRight is clickable, while tvTitle and tvRight are
    // bound for display only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_look_repair_list, "field 'layoutLookRepairList' and method 'onViewClicked'");
    // The look-repair-list entry is a CardView in the layout, yet it is handled like the other
    // clickable views through the shared onViewClicked.
    target.layoutLookRepairList = Utils.castView(view, R.id.layout_look_repair_list, "field 'layoutLookRepairList'", CardView.class);
    viewLayoutLookRepairList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    // ExpansionLayout is the last lookup. If any earlier lookup throws, the fields bound before it
    // stay set, and no unbinder exists to clear them.
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work. A second unbind
    // call then hits the null check and throws IllegalStateException instead of silently doing
    // nothing.
    AirplaneDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be garbage collected even while
    // the activity object is still referenced.
    target.ivBackground = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tvAirplaneCode = null;
    target.tvAirplaneState = null;
    target.tvAirplaneNum = null;
    target.tvStationName = null;
    target.layoutStation = null;
    target.ivUserHead = null;
    target.tvFlyerName = null;
    target.tvStringPhone = null;
    target.tvFlyerPhone = null;
    target.tvFlyerContactStation = null;
    target.layoutFlyerInfo = null;
    target.layoutPlaneWorkArea = null;
    target.planeWorkArea = null;
    target.planeRealArea = null;
    target.tabLayoutAirplane = null;
    target.viewPagerAirplane = null;
    target.tvRepair = null;
    target.layoutRepair = null;
    target.layoutHelp = null;
    target.tvChangeAirplane = null;
    target.tvContactStation = null;
    target.layoutFlyerOperate = null;
    target.fabWriteRepairList = null;
    target.swipeRefresh = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.layoutLookRepairList = null;
    target.layoutToolbar = null;
    target.expansionLayout = null;

    // Each listener is an anonymous class that captures the activity, so removing it from the view
    // breaks that reference. These fields are never null here, because the constructor either
    // assigned all of them or threw.
    viewLayoutStation.setOnClickListener(null);
    viewLayoutStation = null;
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvFlyerContactStation.setOnClickListener(null);
    viewTvFlyerContactStation = null;
    viewLayoutRepair.setOnClickListener(null);
    viewLayoutRepair = null;
    viewLayoutHelp.setOnClickListener(null);
    viewLayoutHelp = null;
    viewTvChangeAirplane.setOnClickListener(null);
    viewTvChangeAirplane = null;
    viewTvContactStation.setOnClickListener(null);
    viewTvContactStation = null;
    viewFabWriteRepairList.setOnClickListener(null);
    viewFabWriteRepairList = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLayoutLookRepairList.setOnClickListener(null);
    viewLayoutLookRepairList = null;
  }
}
