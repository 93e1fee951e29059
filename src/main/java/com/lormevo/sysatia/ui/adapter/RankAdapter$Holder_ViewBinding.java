/*
 * Fills the four view fields of a ranking row holder from the row view and clears them on unbind.
 * tvRankNum and ivHead are looked up as the circle view types, the other two as TextView. Each
 * lookup is required, so a missing id fails when the binding is built. A second unbind throws
 * because target is already null.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.widget.CircleTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the bindings as released.
   */
  private RankAdapter.Holder target;

  @UiThread
  public RankAdapter$Holder_ViewBinding(RankAdapter.Holder target, View source) {
    this.target = target;

    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", CircleTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecommendMoney = Utils.findRequiredViewAsType(source, R.id.tv_recommend_money, "field 'tvRecommendMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNum = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRecommendMoney = null;
  }
}
