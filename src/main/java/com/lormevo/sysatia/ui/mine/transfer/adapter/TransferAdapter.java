/*
 * Feeds MyTransferActivity's list: each item gets a row inflated from transfer_item, and a tap on
 * a row reports its position to the CountListener set through setOnItemClickListener. The item
 * list is the caller's own instance, so the row count follows whatever the caller has put in it.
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

public class TransferAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Object> items;
    private CountListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createTransferViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTransferViewHolder((TransferViewHolder) viewHolder, position);
    }

    public TransferAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public TransferViewHolder createTransferViewHolder(ViewGroup viewGroup, int depType) {
        View view = inflater.inflate(R.layout.transfer_item, viewGroup, false);
        TransferViewHolder holder = new TransferViewHolder(view);
        return holder;
    }

    /**
     * The listener is set on every bind, replacing the one from a recycled row, and holds the
     * position given at bind time.
     */
    public void bindTransferViewHolder(TransferViewHolder viewHolder, final int position) {
        final TransferViewHolder holder = viewHolder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before a listener is set are ignored.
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

    class TransferViewHolder extends RecyclerView.ViewHolder {

        public TransferViewHolder(View itemView) {
            super(itemView);
        }
    }
}
