/*
 * Binds UserCenterActivity's list and toolbar fields to views looked up by id, using ButterKnife's
 * helpers. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. findRequiredViewAsType fails when a view is missing or
 * has the wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.lormevo.sysatia.ui.evaluate.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserCenterActivity_ViewBinding implements Unbinder {
    private UserCenterActivity target;

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
        this.target = target;

        target.xrvUserCenter = Utils.findRequiredViewAsType(source, R.id.xrv_user_center, "field 'xrvUserCenter'", XRecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target can be cleared before its fields are nulled.
        UserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvUserCenter = null;
        target.toolBar = null;
    }
}
