/*
 * Shows a ranking list in which each row has a rank number, avatar, nickname and money amount.
 * setData swaps in the list and refreshes all rows. bindHolder styles the rank badge by position,
 * fills the row from the entry at that position and shades alternate rows.
 */
package com.lormevo.sysatia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.model.entities.mine.RankResponse;
import com.lormevo.sysatia.widget.CircleTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ranking entries in display order; the list index decides the rank shown.
     */
    private List<RankResponse.DataBean.GlistBean> glistItems;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((Holder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        Context context = holder.itemView.getContext();
        // The first three positions get white text on their own badge colors, and every later
        // position gets gray text on a transparent badge. Each branch sets both values, so a
        // recycled row never keeps a top-three style.
        switch (position) {
            case 0:
                holder.tvRankNum.setTextColor(ResourceUtils.getColor(context, R.color.white));
                holder.tvRankNum.setBgColor(R.color.color_no1);
                break;
            case 1:
                holder.tvRankNum.setBgColor(R.color.color_no2);
                holder.tvRankNum.setTextColor(ResourceUtils.getColor(context, R.color.white));
                break;
            case 2:
                holder.tvRankNum.setTextColor(ResourceUtils.getColor(context, R.color.white));
                holder.tvRankNum.setBgColor(R.color.color_no3);
                break;
            default:
                holder.tvRankNum.setBgColor(R.color.transparent);
                holder.tvRankNum.setTextColor(ResourceUtils.getColor(context, R.color.text_color_gray));
                break;
        }

        // Rank is one-based: position 0 shows "1" and position 9 shows "10".
        holder.tvRankNum.setText(String.valueOf(position + 1));

        RankResponse.DataBean.GlistBean glistItem = glistItems.get(position);

        ImageLoader.loadImage(context, glistItem.getF_headicon(), 1, holder.ivHead, true);
        holder.tvName.setText(glistItem.getF_nickname());
        // Money is shown with a currency sign in front, e.g. 12.5 becomes "￥12.5".
        holder.tvRecommendMoney.setText("￥" + glistItem.getF_money());

        // Even positions take one background color and odd positions the other, so rows alternate.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? 0xfff5f7f7 : 0xffffffff);

    }

    @Override
    public int getItemCount() {
        // Null data counts as no rows.
        return glistItems == null ? 0 : glistItems.size();
    }

    /**
     * Keeps the given list reference and refreshes every row.
     */
    public void setData(List<RankResponse.DataBean.GlistBean> glistItems) {
        this.glistItems = glistItems;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank_num)
        CircleTextView tvRankNum;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_recommend_money)
        TextView tvRecommendMoney;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
