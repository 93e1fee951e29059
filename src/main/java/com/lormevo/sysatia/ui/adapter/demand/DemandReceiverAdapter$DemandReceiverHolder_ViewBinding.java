/*
 * Connects the receiver row holder's ten view fields to views found by id in the row, and releases
 * them on unbind. Text and image fields are looked up with their exact types. The divider and
 * phone info block are plain views, used only for visibility.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemandReceiverAdapter$DemandReceiverHolder_ViewBinding implements Unbinder {
  private DemandReceiverAdapter.DemandReceiverHolder target;

  @UiThread
  public DemandReceiverAdapter$DemandReceiverHolder_ViewBinding(DemandReceiverAdapter.DemandReceiverHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type; tv_contact_flyer must be an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_creditScore, "field 'tvCreditScore'", TextView.class);
    target.tvWorkScore = Utils.findRequiredViewAsType(source, R.id.tv_workScore, "field 'tvWorkScore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContactFlyer = Utils.findRequiredViewAsType(source, R.id.tv_contact_flyer, "field 'tvContactFlyer'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.llPhoneInfo = Utils.findRequiredView(source, R.id.ll_phone_info, "field 'llPhoneInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandReceiverAdapter.DemandReceiverHolder target = this.target;
    // Clears the target first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null, so the holder no longer refers to the row's
    // views.
    target.ivHead = null;
    target.tvName = null;
    target.tvCreditScore = null;
    target.tvWorkScore = null;
    target.tvPhone = null;
    target.tvContactFlyer = null;
    target.tvChoose = null;
    target.tvDistance = null;
    target.divider = null;
    target.llPhoneInfo = null;
  }
}
