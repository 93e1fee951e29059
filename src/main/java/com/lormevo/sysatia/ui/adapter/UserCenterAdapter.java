/*
 * Shows a user's profile header followed by the evaluations others left for that user. Row 0
 * always uses the header layout and rows 1..n map to evaluations 0..n-1, so getItemViewType,
 * onCreateViewHolder, onBindViewHolder and getItemCount all rely on this one-row offset.
 * setUserCenterData keeps the latest response for the header, grows the evaluation list across
 * calls, then rebinds everything. Nothing is bound until the first response provides an evaluation
 * list.
 */
package com.lormevo.sysatia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.demand.UserCenterRespose;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 用户中心adapter
 */

public class UserCenterAdapter extends RecyclerView.Adapter<UserCenterAdapter.UserCenterHolder> {

    private final Context context;
    private final String userId;

    /**
     * The latest response; only its user part is read when binding the header.
     */
    private UserCenterRespose response;
    /**
     * Evaluations from every response received so far, in arrival order.
     */
    public List<UserCenterRespose.DataBean> evaluations;

    public UserCenterAdapter(Context context) {
        this.context = context;
        userId = FlyApplication.getInstance().getUserInfo().getUserId();
    }

    /**
     * The response must be non-null. The first call adopts its data list as the evaluation list,
     * and each later call appends the new page, skipping a null page. With 5 held evaluations and
     * a page of 3, the adapter shows 1 + 8 = 9 rows.
     */
    public void setUserCenterData(UserCenterRespose response) {
        this.response = response;
        if (evaluations == null) {
            evaluations = response.getData();
        } else {
            if (response.getData() != null) {
                evaluations.addAll(response.getData());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 an evaluation; onCreateViewHolder inflates the matching
        // layout for each.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public UserCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new UserCenterHolder(ResourceUtils.inflate(context, R.layout.layout_user_center_userinfo, parent, false));
        } else {
            return new UserCenterHolder(ResourceUtils.inflate(context, R.layout.item_user_center_evaluate, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(UserCenterHolder holder, int position) {
        // Until the first response arrives, the header row stays unfilled.
        if (evaluations == null) {
            return;
        }

        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The flyer label needs both cert state and card state equal to 1. The authenticated
            // label needs cert state 0 with card state 1. Any other combination changes neither
            // label's visibility.
            if (response.getUser() != null) {
                UserCenterRespose.UserBean userBean = response.getUser();
                holder.tvName.setText(userBean.getF_nickname());
                if (userBean.getF_certstate() == 1 && userBean.getF_cardstate() == 1) {
                    holder.tvFlyer.setVisibility(View.VISIBLE);
                } else if (userBean.getF_certstate() == 0 && userBean.getF_cardstate() == 1) {
                    holder.tvAuthenticated.setVisibility(View.VISIBLE);
                }
                // The same head icon feeds both the rounded background image and the circular
                // avatar.
                ImageLoader.loadRoundedImage(context, userBean.getF_headicon(), holder.ivBg);
                ImageLoader.loadImage(context, userBean.getF_headicon(), 1, holder.ivUserHead, true);
            }

        } else if (viewType == 1) {
            // Position 1 reads evaluation 0, position 2 reads evaluation 1, and so on.
            UserCenterRespose.DataBean dataBean = evaluations.get(position - 1);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ImageLoader.loadImage(context, dataBean.getMember().getF_headicon(), 1, holder.ivUserHead, true);
            holder.tvEvaluateName.setText(dataBean.getMember().getF_nickname());
            // The title concatenates province, city, 作业, area and 亩 with no separators.
            holder.tvEvaluateTitle.setText(dataBean.getRequest().getF_Prov() + dataBean.getRequest().getF_City() + "作业" + dataBean.getRequest().getF_Area() + "亩");
            if (dataBean != null) {
                holder.tvEvaluateContent.setText(dataBean.getF_description());
                holder.tvEvaluateDate.setText(dataBean.getF_addtime());
            }
            // Type 2 puts the attitude score in the efficiency view and the really score in the
            // service view, and hides the effect line. Type 3 shows efficiency, attitude and
            // effect. Any other type leaves these three views as they were.
            switch (dataBean.getF_type()) {
                case 2:
                    holder.tvEfficiency.setText("合作态度：" + dataBean.getF_attitude());
                    holder.tvService.setText("真实性：" + dataBean.getF_really());
                    holder.tvEffect.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tvEfficiency.setText("作业效率：" + dataBean.getF_efficiency());
                    holder.tvService.setText("合作态度：" + dataBean.getF_attitude());
                    holder.tvEffect.setText("作业效果：" + dataBean.getF_effect());
                    holder.tvEffect.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, for the header: a null or empty list gives 1, and 4
        // evaluations give 5.
        if (evaluations == null || evaluations.size() == 0) {
            return 1;
        } else {
            return evaluations.size() + 1;
        }
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids absent from the
     * inflated layout, so only the fields belonging to that row's layout are usable.
     */
    class UserCenterHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout layoutBg;
        private final CircleImageView ivEvaluateHead;
        private final TextView tvEvaluateName;
        private final TextView tvAuthenticated;
        private final TextView tvFlyer;
        private final TextView tvEvaluateTitle;
        private final TextView tvEvaluateDate;
        private final TextView tvEvaluateContent;
        private final TextView tvEfficiency;
        private final TextView tvService;
        private final TextView tvEffect;
        private TextView tvSpare;
        private ImageView ivBg;
        private CircleImageView ivUserHead;
        private ImageView ivLevel;
        private TextView tvName;

        public UserCenterHolder(View itemView) {
            super(itemView);

            layoutBg = (RelativeLayout) itemView.findViewById(R.id.layout_user_center_bg);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_bg_userCenter);
            ivUserHead = (CircleImageView) itemView.findViewById(R.id.iv_userHead);
            ivLevel = (ImageView) itemView.findViewById(R.id.iv_level);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivEvaluateHead = (CircleImageView) itemView.findViewById(R.id.iv_evaluate_head);
            tvEvaluateName = (TextView) itemView.findViewById(R.id.tv_evaluate_name);
            tvAuthenticated = (TextView) itemView.findViewById(R.id.tv_authenticated);
            tvFlyer = (TextView) itemView.findViewById(R.id.tv_flyer);
            tvEvaluateTitle = (TextView) itemView.findViewById(R.id.tv_evaluate_title);
            tvEvaluateDate = (TextView) itemView.findViewById(R.id.tv_evaluate_date);
            tvEvaluateContent = (TextView) itemView.findViewById(R.id.tv_evaluate_content);
            tvEfficiency = (TextView) itemView.findViewById(R.id.tv_evaluate_xiaolv);
            tvService = (TextView) itemView.findViewById(R.id.tv_evaluate_fuwu);
            tvEffect = (TextView) itemView.findViewById(R.id.tv_evaluate_xiaoguo);

        }
    }
}
