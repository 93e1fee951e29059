/*
 * Resolves a reward row's recommender text, description text and background layout into the
 * holder's fields, throwing at construction if any is missing or of another type. unbind nulls
 * those fields and the holder reference; a second call throws IllegalStateException.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;

public class LuckyMomeyAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is null once unbind has run.
   */
  private LuckyMomeyAdapter.Holder b;

  @UiThread
  public LuckyMomeyAdapter$Holder_ViewBinding(LuckyMomeyAdapter.Holder target, View source) {
    this.b = target;

    // All three lookups are required, so a layout without one of these ids fails as soon as the
    // holder is created.
    target.tvRecommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
    target.tvLuckyMoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_lucky_money_description, "field 'tvLuckyMoneyDescription'", TextView.class);
    target.layoutLuckMoney = Utils.findRequiredViewAsType(source, R.id.layout_luck_money, "field 'layoutLuckMoney'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyMomeyAdapter.Holder target = b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.tvRecommender = null;
    target.tvLuckyMoneyDescription = null;
    target.layoutLuckMoney = null;
  }
}
