package com.lormevo.sysatia.ui.mine.coupon;

import android.support.annotation.ap;
import android.support.annotation.i;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the toolbar and the recycler view of CouponActivity. a() clears both; calling it a second
 * time throws IllegalStateException.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @ap
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @ap
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.toolbar = e_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.couponRecyclerview = e_2.b(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'", XRecyclerView.class);
  }

  @i
  @Override
    public void a() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.couponRecyclerview = null;
  }
}
