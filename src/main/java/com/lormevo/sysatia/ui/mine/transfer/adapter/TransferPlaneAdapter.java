/*
 * Draws the item list on the transfer detail screen, one transfer_plane_item row per entry in the
 * caller's list, which it keeps by reference. Row taps report their position to an optional
 * CountListener, set through setOnItemClickListener.
 */
package com.lormevo.sysatia.ui.mine.transfer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;

import java.util.ArrayList;

public class TransferPlaneAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Object> items;
    private CountListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int passed in is the view type; it reaches createPlaneViewHolder but does not affect
        // the single layout used.
        return createPlaneViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPlaneViewHolder((PlaneViewHolder) viewHolder, position);
    }

    public TransferPlaneAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public PlaneViewHolder createPlaneViewHolder(ViewGroup viewGroup, int depType) {
        View view = inflater.inflate(R.layout.transfer_plane_item, viewGroup, false);
        PlaneViewHolder holder = new PlaneViewHolder(view);
        return holder;
    }

    public void bindPlaneViewHolder(PlaneViewHolder viewHolder, final int position) {
        final PlaneViewHolder holder = viewHolder;
        // Each bind sets a new listener over any left on a recycled row, fixing the position
        // captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (itemClickListener != null) itemClickListener.onProgress(position);
            }
        });
    }

    public void setOnItemClickListener(CountListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PlaneViewHolder extends RecyclerView.ViewHolder {

        public PlaneViewHolder(View itemView) {
            super(itemView);
        }
    }
}
