/*
 * Shows work rows from work_list_item, one per element of the string list. Binding sets nothing,
 * so every row shows the layout exactly as inflated. Unlike the other team list adapters, it takes
 * no click listener.
 */
package com.lormevo.sysatia.ui.mine.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.R;

import java.util.List;

/*工作列表adapter*/
public class WorkListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only WorkViewHolder is created.
        bindItemViewHolder((WorkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public WorkListAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public WorkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.work_list_item, parent, false);
        return new WorkViewHolder(view);
    }

    /**
     * Nothing is bound per position, so recycled rows need no reset.
     */
    public void bindItemViewHolder(WorkViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the string values are unused.
        return items.size();
    }

    class WorkViewHolder extends RecyclerView.ViewHolder {

        public WorkViewHolder(View itemView) {
            super(itemView);
        }
    }
}
