/*
 * Lists reward entries in a RecyclerView. Each row shows the entry's description, a recommender
 * line built around the entry's nickname, and a background colour that shows whether the entry's
 * state is non-zero. Tapping a row opens TipActivity with the whole entry passed as a
 * Serializable. setItems replaces the list and addItems appends to it; both redraw every row.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.user.RewardListResponse;
import com.lormevo.sysatia.ui.mine.taskcenter.TipActivity;
import com.lormevo.sysatia.util.IntentUtils;

import java.util.List;

public class LuckyMomeyAdapter extends RecyclerView.Adapter {

    /**
     * Null until first set, and a null list shows no rows.
     */
    public List<RewardListResponse.DataBean.GlistBean> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_money, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        // The row's own context supplies both the colours and the Activity used for navigation.
        final Context context = holder.itemView.getContext();
        int colorDefault = context.getResources().getColor(R.color.color_lucky_money_0);
        int colorActive = context.getResources().getColor(R.color.color_lucky_money_1);
        final RewardListResponse.DataBean.GlistBean item = items.get(position);
        holder.tvLuckyMoneyDescription.setText(item.getF_description());

        // State 0 uses the default colour; any other value, e.g. 1 or -1, uses the active colour.
        // Both cases are set, so a recycled row never keeps an old background.
        holder.layoutLuckMoney.setBackgroundColor(item.getF_state() != 0 ? colorActive : colorDefault);
        // A fixed text wraps the nickname; a null nickname appears as "null" because of string
        // concatenation.
        holder.tvRecommender.setText("推荐“" + item.getF_nickname() + "”加入嗨飞的奖励");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entry is stored under the key "luckyMoney", so GlistBean must be
                // Serializable.
                bundle.putSerializable("luckyMoney", item);
                IntentUtils.startActivity((Activity) context, TipActivity.class, bundle);
            }
        });
    }

    public void setItems(List<RewardListResponse.DataBean.GlistBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With no current list, the given list is adopted; otherwise a non-null page is appended and a
     * null page is ignored. The refresh always runs.
     */
    public void addItems(List<RewardListResponse.DataBean.GlistBean> items) {
        if (this.items == null) {
            this.items = items;
        } else if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for one reward row. ButterKnife.bind fills the three fields when the holder is
     * constructed.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommender)
        TextView tvRecommender;
        @BindView(R.id.tv_lucky_money_description)
        TextView tvLuckyMoneyDescription;
        @BindView(R.id.layout_luck_money)
        RelativeLayout layoutLuckMoney;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
