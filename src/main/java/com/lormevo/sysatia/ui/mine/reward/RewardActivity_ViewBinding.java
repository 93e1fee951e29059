/*
 * Binds the view fields of RewardActivity to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's whole decor view; the two-argument one
 * searches the given view and writes each found view straight into the activity's package-visible
 * fields. unbind may be called only once; after it, the activity's view fields are null and
 * reading them from callbacks fails.
 */
package com.lormevo.sysatia.ui.mine.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevo.sysatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RewardActivity activity;

    @UiThread
    public RewardActivity_ViewBinding(RewardActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RewardActivity_ViewBinding(RewardActivity rewardActivity, View view) {
        this.activity = rewardActivity;
        // Each lookup needs the id to exist in the view tree and to be of the given type;
        // ButterKnife throws otherwise, naming the field in the message.
        rewardActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        rewardActivity.tvRecommendNum = Utils.findRequiredViewAsType(view, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
        rewardActivity.tvRewardNomey = Utils.findRequiredViewAsType(view, R.id.tv_reward_nomey, "field 'tvRewardNomey'", TextView.class);
        rewardActivity.xRecyclerView = Utils.findRequiredViewAsType(view, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        rewardActivity.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        rewardActivity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        rewardActivity.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        rewardActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardActivity rewardActivity = this.activity;
        if (rewardActivity == null) {
            // Reached on a second unbind call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Drops the binder's and the activity's references to the views of this window.
            this.activity = null;
            rewardActivity.toolBar = null;
            rewardActivity.tvRecommendNum = null;
            rewardActivity.tvRewardNomey = null;
            rewardActivity.xRecyclerView = null;
            rewardActivity.cardView = null;
            rewardActivity.appBarLayout = null;
            rewardActivity.ivHead = null;
            rewardActivity.tvName = null;
        }
    }
}
