package com.lormevo.sysatia.ui.evaluate.usercenter;

import android.support.annotation.ap;
import android.support.annotation.i;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for UserCenterActivity: the constructor looks up both views in the source view, and
 * unbind clears them.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
    private UserCenterActivity target;

    @ap
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        // With no source view given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @ap
    public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
        this.target = target;

        target.xrvUserCenter = e_2.b(source, R.id.xrv_user_center, "field 'xrvUserCenter'", XRecyclerView.class);
        target.toolBar = e_2.b(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @i
    public void unbind() {
        UserCenterActivity target = this.target;
        // unbind may run only once; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvUserCenter = null;
        target.toolBar = null;
    }
}
