/*
 * Shows a RecyclerView list that mixes title rows and extract-record rows, all taken from one list
 * of ExtractItem. Each item's type is a layout resource ID, so getItemViewType passes it straight
 * to onCreateViewHolder. onCreateViewHolder inflates that layout into a TitleHolder or a
 * ContentHolder, and onBindViewHolder fills the holder according to its class. The adapter keeps
 * the list it was given rather than a copy, so the caller's later changes show once the adapter is
 * notified.
 */
package com.lormevo.sysatia.ui.mine.wallet.extract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.user.ExtractListResult;
import com.lormevo.sysatia.util.DateUtils;

import java.util.ArrayList;

public class ExtractAdapter extends RecyclerView.Adapter {

    /**
     * The view-type constants are the row layouts' resource IDs, so one value both picks the
     * holder and names the layout to inflate.
     */
    public static final int TYPE_TITLE = R.layout.item_title;
    public static final int TYPE_CONTENT = R.layout.item_content;

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ExtractItem> items;


    public ExtractAdapter(Context context, ArrayList<ExtractItem> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_TITLE gets a TitleHolder; every other type value, not just TYPE_CONTENT, gets
        // a ContentHolder built from item_content.
        return viewType == TYPE_TITLE ?
                new TitleHolder(inflater.inflate(TYPE_TITLE, parent, false))
                : new ContentHolder(inflater.inflate(TYPE_CONTENT, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleView.setText(items.get(position).getTitle());
        } else if (holder instanceof ContentHolder) {
            // A content row reads its ExtractListResult.DataBean, so any item whose type is not
            // TYPE_TITLE must carry data.
            ExtractListResult.DataBean data = items.get(position).getData();
            ((ContentHolder) holder).moneyView.setText(data.getExtractMoney());
            ((ContentHolder) holder).timeView.setText(DateUtils.format(data.getAddedOn(), DateUtils.DATE_FORMAT));
            ((ContentHolder) holder).progressView.setText(data.getExtractStateDesc());
            // The status colour is set in every branch because holders are recycled and would
            // otherwise keep an earlier row's colour. For example, state 0 gets colorAccent, 1
            // gets text_color_gray, and 2 or any other value gets color_order_state_outdate.
            int state = data.getExtractState();
            if (state == 0) {
                ((ContentHolder) holder).progressView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else if (state == 1) {
                ((ContentHolder) holder).progressView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                ((ContentHolder) holder).progressView.setTextColor(context.getResources().getColor(R.color.color_order_state_outdate));
            }


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
        }
    }


    class ContentHolder extends RecyclerView.ViewHolder {

        TextView moneyView;
        TextView timeView;
        TextView progressView;

        public ContentHolder(View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.money);
            timeView = itemView.findViewById(R.id.time);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

}
