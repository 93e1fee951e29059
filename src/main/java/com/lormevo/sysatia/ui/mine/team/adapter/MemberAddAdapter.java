/*
 * Turns a list of strings into member-invite rows from member_add_item, using only the list's
 * size. A tap on a row goes to a CountListener through onProgress. A tap on the row's add icon
 * goes separately to MemberAddFragment.OnPositionClickListener through onItemClick. Each callback
 * carries the bound position. Both listeners are optional, and their null checks run at click
 * time, so setting them after binding still works.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.ui.mine.team.fragment.MemberAddFragment;

import java.util.List;

/*添加队员列表Adapter*/
public class MemberAddAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private CountListener itemClickListener;
    private MemberAddFragment.OnPositionClickListener addListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only produces MemberAddViewHolder.
        bindItemViewHolder((MemberAddViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The inflater is made once from the given context and reused for every row created.
     */
    public MemberAddAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MemberAddViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.member_add_item, parent, false);
        return new MemberAddViewHolder(view);
    }

    /**
     * Each handler captures the position passed in. A reused holder is bound again and gets fresh
     * listeners carrying its new position.
     */
    public void bindItemViewHolder(MemberAddViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {//item的点击事件
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onProgress(position);
                }
            }
        });

        holder.addView.setOnClickListener(new View.OnClickListener() {//邀请加入单独的点击事件
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per element of items; the strings themselves are not read.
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

    /**
     * 邀请加入监听
     *
     * @param addListener
     */
    public void setOnAddListener(MemberAddFragment.OnPositionClickListener addListener) {
        this.addListener = addListener;
    }

    class MemberAddViewHolder extends RecyclerView.ViewHolder {

        ImageView addView;

        public MemberAddViewHolder(View itemView) {
            super(itemView);
            // add must be an ImageView in member_add_item, or this cast fails.
            addView = (ImageView) itemView.findViewById(R.id.add);
        }
    }
}
