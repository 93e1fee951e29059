/*
 * Base RecyclerView adapter that holds a list of items, reports its size as the item count, and
 * turns a tap on any row into a call on an optional OnItemClickListener with that row's position.
 * setData swaps the whole list and redraws every row, while addData appends items and signals only
 * the new range. Subclasses create and fill the view holders; the click wiring exists only in this
 * class's onBindViewHolder.
 */
package com.lormevo.sysatia.base.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Recycler视图通用适配器
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, B> extends RecyclerView.Adapter<VH> {

    /**
     * May be null, which getItemCount reports as zero items.
     */
    public List<B> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // The listener is read when the tap happens, so one set after binding still receives
        // clicks, and a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * 设置数据源，刷新列表
     */
    public void setData(List<B> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 添加数据，刷新插入位置
     */
    public void addData(List<B> data) {
        if (data != null) {
            if (this.data == null) {
                // The adapter now holds the caller's list itself, so later addData calls append
                // into that same list object.
                this.data = data;
                notifyItemRangeInserted(0, data.size());
            } else {
                this.data.addAll(data);
                // The new items sit at the end, so the range starts at the new size minus the
                // added count: 10 existing items plus 5 added gives size 15 and an insert at 10 of
                // length 5.
                notifyItemRangeInserted(this.data.size() - data.size(), data.size());
            }
        }
    }

    /**
     * 子项单击监听器
     */
    public interface OnItemClickListener {

        void onItemClick(View itemView, int position);

    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
