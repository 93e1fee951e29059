/*
 * Connects the fragment's three view fields to views found by ID in the inflated layout, and
 * clears them again on unbind.
 */
package com.lormevo.sysatia.ui.main.discover.topic;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TopicFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected and rejected.
     */
    private TopicFragment target;

    @UiThread
    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the ID is absent or the view has another type;
        // the quoted field name is used in that message.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.tvDiscoverUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_discover_update_info, "field 'tvDiscoverUpdateInfo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
        target.rootView = null;
        target.tvDiscoverUpdateInfo = null;
    }
}
