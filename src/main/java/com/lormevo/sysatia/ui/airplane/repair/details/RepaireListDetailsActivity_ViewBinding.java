/*
 * Connects RepaireListDetailsActivity to its views. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor assigns nine views to the activity's
 * fields and routes clicks on the save button to onViewClicked. unbind nulls those fields and
 * detaches the click listener, and each binding can be unbound only once.
 */
package com.lormevo.sysatia.ui.airplane.repair.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class RepaireListDetailsActivity_ViewBinding implements Unbinder {
  private RepaireListDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View btnSave;

  @UiThread
  public RepaireListDetailsActivity_ViewBinding(RepaireListDetailsActivity target) {
    // The decor view is the root of the activity's window, so any id in the content layout can be
    // found from it; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaireListDetailsActivity_ViewBinding(final RepaireListDetailsActivity target,
      View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCountMoney'", TextView.class);
    target.etPartName = Utils.findRequiredViewAsType(source, R.id.et_part_name, "field 'etPartName'", EditText.class);
    target.etPartPrice = Utils.findRequiredViewAsType(source, R.id.et_part_price, "field 'etPartPrice'", EditText.class);
    target.etPartNum = Utils.findRequiredViewAsType(source, R.id.et_part_num, "field 'etPartNum'", EditText.class);
    target.etGongShiFei = Utils.findRequiredViewAsType(source, R.id.et_gong_shi_fei, "field 'etGongShiFei'", EditText.class);
    target.cbProtect = Utils.findRequiredViewAsType(source, R.id.cb_protect, "field 'cbProtect'", CheckBox.class);
    target.etPartReason = Utils.findRequiredViewAsType(source, R.id.et_part_reason, "field 'etPartReason'", EditText.class);
    View view;
    // The save button has no field of its own; the description names the method that needs it, for
    // the error message raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSave = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a fast double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaireListDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind fails the check above instead of touching already nulled
    // fields.
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvCountMoney = null;
    target.etPartName = null;
    target.etPartPrice = null;
    target.etPartNum = null;
    target.etGongShiFei = null;
    target.cbProtect = null;
    target.etPartReason = null;

    // Removing the listener drops its reference to target, so the button no longer calls into a
    // finished activity.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
