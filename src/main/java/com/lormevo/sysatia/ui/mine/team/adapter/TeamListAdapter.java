/*
 * Lists teams as rows from team_list_item, backed by a list of Objects of which only the count is
 * used. The first row shows the team_count view and the other rows hide it. Each row has two tap
 * targets. The whole row calls an optional CountListener with onProgress, and the edit_rl area
 * calls an optional MyTeamActivity.ItemClickListener with onItemClick, both with the bound
 * position.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.MyTeamActivity;

import java.util.ArrayList;

/*团队列表adapter*/
public class TeamListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Only the size of this list is read, so its element type does not matter here.
     */
    private ArrayList<Object> items;
    private CountListener itemClickListener;
    private MyTeamActivity.ItemClickListener teamItemListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only TeamViewHolder is ever created.
        bindItemViewHolder((TeamViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TeamListAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public TeamViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.team_list_item, parent, false);
        return new TeamViewHolder(view);
    }

    /**
     * Both listeners capture the position passed in and are replaced whenever RecyclerView rebinds
     * a recycled holder.
     */
    public void bindItemViewHolder(TeamViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {    //item点击
                    itemClickListener.onProgress(position);
                }
            }
        });

        // Both branches set visibility so a recycled holder does not keep the previous row's
        // state. Position 0 shows the count, and a later row such as position 4 hides it.
        if (position != 0) {
            holder.teamCountView.setVisibility(View.GONE);
        } else {
            holder.teamCountView.setVisibility(View.VISIBLE);
        }

        // The edit area has its own listener, so a tap on it goes to teamItemListener rather than
        // to the row listener above.
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamItemListener != null) {
                    teamItemListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 团队item中的编辑
     *
     * @param listener
     */
    public void setOnTeamItemListener(MyTeamActivity.ItemClickListener listener) {
        this.teamItemListener = listener;
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {

        TextView teamCountView;
        RelativeLayout editLayout;

        public TeamViewHolder(View itemView) {
            super(itemView);
            // team_count must be a TextView and edit_rl a RelativeLayout in team_list_item, or
            // these casts fail.
            teamCountView = (TextView) itemView.findViewById(R.id.team_count);
            editLayout = (RelativeLayout) itemView.findViewById(R.id.edit_rl);
        }
    }
}
