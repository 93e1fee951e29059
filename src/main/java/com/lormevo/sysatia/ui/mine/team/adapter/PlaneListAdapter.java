/*
 * Lists planes as rows from plane_list_item, one per element of the string list, with no content
 * bound. Its only behaviour is reporting a row tap to an optional CountListener as
 * onProgress(position).
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;

import java.util.List;

/*飞机详情列表adapter*/
public class PlaneListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private CountListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns PlaneViewHolder.
        bindItemViewHolder((PlaneViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PlaneListAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public PlaneViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.plane_list_item, parent, false);
        return new PlaneViewHolder(view);
    }

    /**
     * The listener is set on every bind, so a recycled holder reports the position it was last
     * bound to.
     */
    public void bindItemViewHolder(PlaneViewHolder holder, final int position) {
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
        // The row count equals items.size(). The constructor keeps the caller's list reference, so
        // a change to that list shows once the adapter is notified.
        return items.size();
    }


    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    class PlaneViewHolder extends RecyclerView.ViewHolder {

        /**
         * No child views are looked up; the holder keeps only itemView.
         */
        public PlaneViewHolder(View itemView) {
            super(itemView);
        }
    }
}
