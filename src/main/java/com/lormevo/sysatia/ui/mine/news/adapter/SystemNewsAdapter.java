/*
 * Shows system notices as rows with an icon, a title chosen by notice type, a time and a
 * description, and reports row clicks by position. RecyclerView creates rows through
 * createItemView, which inflates system_news_item, and fills them through bindItem from the list
 * given to the constructor. The list is read by reference, so the owner changes it and then
 * notifies the adapter. Row clicks reach the CountListener registered with setOnItemClickListener
 * as onProgress(position).
 */
package com.lormevo.sysatia.ui.mine.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.mine.SystemNewsResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SystemNewsAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the owner; row count and row contents are read from it at each call.
     */
    private ArrayList<SystemNewsResult.DataBean> systemNewsList;
    private Context context;
    private CountListener listener;

    public SystemNewsAdapter(Context context, ArrayList<SystemNewsResult.DataBean> systemNewsList) {
        this.systemNewsList = systemNewsList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemNewsViewHolder viewHolder = createItemView(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SystemNewsViewHolder) holder, position);
    }

    public SystemNewsViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.system_news_item, parent, false);
        return new SystemNewsViewHolder(view);
    }

    public void bindItem(SystemNewsViewHolder holder, final int position) {
        SystemNewsResult.DataBean item = systemNewsList.get(position);
        // The position is captured at bind time; without a registered listener the click does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProgress(position);
                }
            }
        });
        // Maps the numeric notice type to a title and an icon. Types 1 to 8 each get their own
        // title, and any other value, including 0 or a negative number, falls to the generic
        // title. Icons are shared: types 4 to 7 and the fallback use ic_04, and types 3 and 8 use
        // ic_03. For example, a type 5 notice shows the credit-down title with ic_04.
        if (item.getF_ntype() == 1) {
            holder.titleView.setText(R.string.news_work_title);
            holder.iconView.setImageResource(R.drawable.ic_01);
        } else if (item.getF_ntype() == 2) {
            holder.titleView.setText(R.string.news_level_title);
            holder.iconView.setImageResource(R.drawable.ic_02);
        } else if (item.getF_ntype() == 3) {
            holder.titleView.setText(R.string.news_frozen_title);
            holder.iconView.setImageResource(R.drawable.ic_03);
        } else if (item.getF_ntype() == 4) {
            holder.titleView.setText(R.string.news_unfrozen_title);
            holder.iconView.setImageResource(R.drawable.ic_04);
        } else if (item.getF_ntype() == 5) {
            holder.titleView.setText(R.string.news_credit_down);
            holder.iconView.setImageResource(R.drawable.ic_04);
        } else if (item.getF_ntype() == 6) {
            holder.titleView.setText(R.string.news_credit_recover);
            holder.iconView.setImageResource(R.drawable.ic_04);
        } else if (item.getF_ntype() == 7) {
            holder.titleView.setText(R.string.news_comment_title);
            holder.iconView.setImageResource(R.drawable.ic_04);
        } else if (item.getF_ntype() == 8) {
            holder.titleView.setText(R.string.news_return_title);
            holder.iconView.setImageResource(R.drawable.ic_03);
        } else {
            // The fallback still sets both views, so a recycled row never keeps a title or icon
            // from an earlier notice.
            holder.titleView.setText(R.string.news_other_title);
            holder.iconView.setImageResource(R.drawable.ic_04);
        }

        holder.timeView.setText(item.getF_addtime());
        holder.detailView.setText(item.getF_description());
    }

    @Override
    public int getItemCount() {
        return systemNewsList.size();
    }

    public void setOnItemClickListener(CountListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the four row views found once per inflated row; each id must exist in system_news_item
     * with the type it is cast to.
     */
    class SystemNewsViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iconView;
        TextView titleView;
        TextView timeView;
        TextView detailView;

        public SystemNewsViewHolder(View v) {
            super(v);
            iconView = (CircleImageView) v.findViewById(R.id.new_icon);
            titleView = (TextView) v.findViewById(R.id.title);
            timeView = (TextView) v.findViewById(R.id.time);
            detailView = (TextView) v.findViewById(R.id.detail);
        }
    }
}
