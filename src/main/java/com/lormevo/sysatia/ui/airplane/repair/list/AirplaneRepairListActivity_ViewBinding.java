/*
 * Connects AirplaneRepairListActivity to its layout. The constructor finds each annotated view by
 * id in the given root, checks its type and assigns it to the activity's field. It then routes
 * clicks on the add-part row and the send button to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the activity window's decor view as that root. unbind clears
 * the fields and the listeners, and it may be called only once.
 */
package com.lormevo.sysatia.ui.airplane.repair.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class AirplaneRepairListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private AirplaneRepairListActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View viewSendRepaireList;

  private View viewAddNewPart;

  @UiThread
  public AirplaneRepairListActivity_ViewBinding(AirplaneRepairListActivity target) {
    // Searches the whole window, so the layout must already be set, because every lookup below is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirplaneRepairListActivity_ViewBinding(final AirplaneRepairListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCountMoney'", TextView.class);
    target.etInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'etInsurance'", EditText.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_Layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_add_new_part, "method 'onViewClicked'");
    viewAddNewPart = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_repaire_list, "method 'onViewClicked'");
    viewSendRepaireList = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by their ids.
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
    AirplaneRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.tvCountMoney = null;
    target.etInsurance = null;
    target.tvRealPay = null;
    target.coordinatorLayout = null;

    // Removing the listeners drops their reference to the activity.
    viewAddNewPart.setOnClickListener(null);
    viewAddNewPart = null;
    viewSendRepaireList.setOnClickListener(null);
    viewSendRepaireList = null;
  }
}
