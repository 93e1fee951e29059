/*
 * Shows team members as rows from member_list_item, one per list element. The captain mark is
 * visible only on the first row. Row taps go to an optional CountListener as onProgress(position).
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;

import java.util.List;

/*队员列表Adapter*/
public class MemberListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private CountListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only MemberViewHolder is ever created here.
        bindItemViewHolder((MemberViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MemberListAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MemberViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.member_list_item, parent, false);
        return new MemberViewHolder(view);
    }

    /**
     * Visibility is set in both branches because holders are recycled. A holder that showed the
     * mark at position 0 and is reused at position 5 would otherwise still show it. Only position
     * 0 gets the mark.
     */
    public void bindItemViewHolder(MemberViewHolder holder, final int position) {
        if (position != 0) {
            holder.captainMaskView.setVisibility(View.GONE);
        } else {
            holder.captainMaskView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onProgress(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; the string values are not displayed.
        return items.size();
    }

    /**
     * item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        TextView captainMaskView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            // captain_mask must be a TextView in member_list_item.
            captainMaskView = (TextView) itemView.findViewById(R.id.captain_mask);
        }
    }
}
