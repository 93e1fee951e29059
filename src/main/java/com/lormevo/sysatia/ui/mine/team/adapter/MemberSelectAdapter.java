/*
 * Shows member rows from member_had_item, with the captain mark on the first row and a checkbox on
 * each row for picking several members. The selection is kept in selectedIds as decimal strings of
 * row positions, not item values; for example, position 3 is stored as "3". Binding reads that
 * list to restore each checkbox, and the checkbox's click handler adds or removes entries. Row
 * taps go separately to an optional CountListener.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;

import java.util.ArrayList;
import java.util.List;

/*团队选择成员列表adapter*/
public class MemberSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private CountListener itemClickListener;
    /**
     * Positions of checked rows, as strings. The list starts empty and lives as long as the
     * adapter, so the selection survives views being recycled.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only MemberSelectViewHolder is created.
        bindItemViewHolder((MemberSelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MemberSelectAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MemberSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.member_had_item, parent, false);
        return new MemberSelectViewHolder(view);
    }

    public void bindItemViewHolder(final MemberSelectViewHolder holder, final int position) {
        // Only position 0 shows the captain mark. Both branches are set so a recycled holder drops
        // its earlier state.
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

        // The checked state must be restored from selectedIds because a recycled holder still
        // carries the previous row's checkbox state.
        if (selectedIds.contains(position + "")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before this click handler runs, so isChecked is already
                // the new state. A newly checked row that is not yet listed is added, for example
                // "2". Otherwise its string is removed, and removing an absent string changes
                // nothing.
                if (holder.checkBox.isChecked() && !selectedIds.contains("" + position)) {//多选
                    selectedIds.add("" + position);
                } else {
                    selectedIds.remove("" + position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    class MemberSelectViewHolder extends RecyclerView.ViewHolder {

        TextView captainMaskView;
        CheckBox checkBox;

        public MemberSelectViewHolder(View itemView) {
            super(itemView);
            captainMaskView = (TextView) itemView.findViewById(R.id.captain_mask);
            // In member_had_item the checkbox has the id delete.
            checkBox = (CheckBox) itemView.findViewById(R.id.delete);
        }
    }
}
