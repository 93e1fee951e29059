/*
 * Binds the mine screen's views into a MineFragment and sends clicks on its menu entries to one
 * handler. The constructor looks up each view in the given source view, casts it, and stores it
 * into the fragment's fields. For each clickable entry it also keeps the view in a private field
 * and attaches a debounced listener that calls target.onViewClicked with the clicked view. Four
 * entries (payment, transfer, team, tools) get a listener but no fragment field. unbind must be
 * called once, after the constructor, to clear the fragment fields and detach all seventeen
 * listeners.
 */
package com.lormevo.sysatia.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and each clickable view, so that unbind can undo exactly what the constructor
 * set up.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here rather than read back from the fragment. unbind nulls the
   * fragment fields before it detaches listeners, and four of these views have no fragment field
   * at all.
   */
  private View itemUserInfoView;

  private View newsView;

  private View walletView;

  private View billView;

  private View couponView;

  private View taskView;

  private View authenticationView;

  private View myOrderView;

  private View helpView;

  private View settingView;

  private View myStationView;

  private View menuRightOperateView;

  private View myMachineView;

  private View myPaymentView;

  private View myTransferView;

  private View myTeamView;

  private View toolsView;

  /**
   * Must run on the main thread after source holds the inflated layout. If an id is absent from
   * source, or its view is of the wrong class, the Butter Knife lookup throws
   * IllegalStateException, and the quoted text names the field or method in that message. The
   * layout must therefore contain every id used here.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable entry: the raw view is found first, so it can both be cast into
    // the fragment field and receive the click listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_user_info, "field 'itemUserInfo' and method 'onViewClicked'");
    target.itemUserInfo = Utils.castView(view, R.id.item_user_info, "field 'itemUserInfo'", RelativeLayout.class);
    itemUserInfoView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind removes it. The debouncing base class ignores further clicks until a re-enable posted
    // to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every entry calls the same handler and passes its own view, which is what lets the
        // handler tell the entries apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onViewClicked'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", SuperTextView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'onViewClicked'");
    target.wallet = Utils.castView(view, R.id.wallet, "field 'wallet'", SuperTextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill, "field 'bill' and method 'onViewClicked'");
    target.bill = Utils.castView(view, R.id.bill, "field 'bill'", SuperTextView.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", SuperTextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task, "field 'task' and method 'onViewClicked'");
    target.task = Utils.castView(view, R.id.task, "field 'task'", SuperTextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onViewClicked'");
    target.authentication = Utils.castView(view, R.id.authentication, "field 'authentication'", SuperTextView.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", SuperTextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", SuperTextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", SuperTextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views, and redPoint below, are display-only: each is looked up and typed in
    // one step and gets no listener.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.authenMask = Utils.findRequiredViewAsType(source, R.id.authen_mask, "field 'authenMask'", TextView.class);
    target.flyerMask = Utils.findRequiredViewAsType(source, R.id.flyer_mask, "field 'flyerMask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_station, "field 'myStation' and method 'onViewClicked'");
    target.myStation = Utils.castView(view, R.id.my_station, "field 'myStation'", SuperTextView.class);
    myStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_right_operate, "field 'menuRightOperate' and method 'onViewClicked'");
    // Cast to ImageView rather than SuperTextView, unlike the menu rows around it.
    target.menuRightOperate = Utils.castView(view, R.id.menu_right_operate, "field 'menuRightOperate'", ImageView.class);
    menuRightOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only like the masks above, so it has no private view field and nothing to detach in
    // unbind.
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_machine, "field 'myMachine' and method 'onViewClicked'");
    target.myMachine = Utils.castView(view, R.id.my_machine, "field 'myMachine'", SuperTextView.class);
    myMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks. The description names just the method
    // because there is no fragment field to fill, and only the private field keeps the view
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.my_payment, "method 'onViewClicked'");
    myPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_transfer, "method 'onViewClicked'");
    myTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team, "method 'onViewClicked'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools, "method 'onViewClicked'");
    toolsView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the guard above trips on any later call even if this one
    // stops partway.
    this.target = null;

    // After this the fragment no longer holds any of the bound views.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.itemUserInfo = null;
    target.news = null;
    target.wallet = null;
    target.bill = null;
    target.coupon = null;
    target.task = null;
    target.authentication = null;
    target.myOrder = null;
    target.help = null;
    target.setting = null;
    target.toolBarTitle = null;
    target.authenMask = null;
    target.flyerMask = null;
    target.myStation = null;
    target.menuRightOperate = null;
    target.redPoint = null;
    target.myMachine = null;

    // Each view field is dereferenced here, so this requires a constructor that completed.
    // Removing the listener breaks the view-to-fragment reference held by the anonymous listener,
    // and nulling the field then drops this binding's own reference to the view.
    itemUserInfoView.setOnClickListener(null);
    itemUserInfoView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    billView.setOnClickListener(null);
    billView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    myStationView.setOnClickListener(null);
    myStationView = null;
    menuRightOperateView.setOnClickListener(null);
    menuRightOperateView = null;
    myMachineView.setOnClickListener(null);
    myMachineView = null;
    myPaymentView.setOnClickListener(null);
    myPaymentView = null;
    myTransferView.setOnClickListener(null);
    myTransferView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
  }
}
