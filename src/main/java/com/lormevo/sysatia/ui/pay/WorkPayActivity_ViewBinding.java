/*
 * Binds the views of WorkPayActivity's layout into its annotated fields and routes clicks on eight
 * views to its onViewClicked. The constructor looks up every required view, casts each to its
 * field type and installs the click listeners. It keeps its own references to the eight clickable
 * views, including the three option layouts that have no field, so unbind can detach them. unbind
 * nulls the activity's fields and removes those listeners.
 */
package com.lormevo.sysatia.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkPayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    private WorkPayActivity target;

    private View viewRbPayYue;
    private View viewRbPayWx;
    private View viewRbPayAliPay;
    private View viewIvUserHead;
    private View viewStvCoupon;
    /**
     * The option containers have no activity field, so only these references let unbind remove
     * their listeners.
     */
    private View viewLayoutPayYue;
    private View viewLayoutPayWx;
    private View viewLayoutPayAliPay;

    @UiThread
    public WorkPayActivity_ViewBinding(WorkPayActivity target) {
        // Uses the window's decor view as the search root, so every id must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPayActivity_ViewBinding(final WorkPayActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of another type fails here at once, and the quoted text names the
        // field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMuShu = Utils.findRequiredViewAsType(source, R.id.tv_muShu, "field 'tvMuShu'", TextView.class);
        // The description names both the field and the click method, so a failure points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.rb_pay_yue, "field 'rbPayYue' and method 'onViewClicked'");
        target.rbPayYue = Utils.castView(view, R.id.rb_pay_yue, "field 'rbPayYue'", RadioButton.class);
        viewRbPayYue = view;
        // The debouncing listener keeps a burst of taps from calling onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rb_pay_wx, "field 'rbPayWx' and method 'onViewClicked'");
        target.rbPayWx = Utils.castView(view, R.id.rb_pay_wx, "field 'rbPayWx'", RadioButton.class);
        viewRbPayWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.img_aliPay, "field 'imgAliPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rb_pay_aliPay, "field 'rbPayAliPay' and method 'onViewClicked'");
        target.rbPayAliPay = Utils.castView(view, R.id.rb_pay_aliPay, "field 'rbPayAliPay'", RadioButton.class);
        viewRbPayAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.iv_userHead, "field 'ivUserHead'", CircleImageView.class);
        viewIvUserHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_coupon, "field 'stvCoupon' and method 'onViewClicked'");
        target.stvCoupon = Utils.castView(view, R.id.stv_coupon, "field 'stvCoupon'", SuperTextView.class);
        viewStvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound only for clicks; the layout shares onViewClicked with its radio button, so tapping
        // either selects the same option.
        view = Utils.findRequiredView(source, R.id.layout_pay_yue, "method 'onViewClicked'");
        viewLayoutPayYue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_wx, "method 'onViewClicked'");
        viewLayoutPayWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_aliPay, "method 'onViewClicked'");
        viewLayoutPayAliPay = view;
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
        WorkPayActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the bindings count as released even if a later step
        // throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvMuShu = null;
        target.rbPayYue = null;
        target.imgWx = null;
        target.rbPayWx = null;
        target.imgAliPay = null;
        target.rbPayAliPay = null;
        target.btnPay = null;
        target.tvMoney = null;
        target.ivUserHead = null;
        target.stvCoupon = null;
        target.toolbar = null;

        // Removing each listener breaks the link from the views back to the activity through the
        // listener.
        viewRbPayYue.setOnClickListener(null);
        viewRbPayYue = null;
        viewRbPayWx.setOnClickListener(null);
        viewRbPayWx = null;
        viewRbPayAliPay.setOnClickListener(null);
        viewRbPayAliPay = null;
        viewIvUserHead.setOnClickListener(null);
        viewIvUserHead = null;
        viewStvCoupon.setOnClickListener(null);
        viewStvCoupon = null;
        viewLayoutPayYue.setOnClickListener(null);
        viewLayoutPayYue = null;
        viewLayoutPayWx.setOnClickListener(null);
        viewLayoutPayWx = null;
        viewLayoutPayAliPay.setOnClickListener(null);
        viewLayoutPayAliPay = null;
    }
}
