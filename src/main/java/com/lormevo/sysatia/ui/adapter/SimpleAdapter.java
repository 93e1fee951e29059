/*
 * Shows a list of strings as one-line rows and reports taps to an optional listener. setTitles
 * swaps the list and refreshes it. Each click reads the listener field when it happens, so the
 * listener can be set or replaced at any time. The listener receives the tapped row's view, not
 * its position or title.
 */
package com.lormevo.sysatia.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;

import java.util.ArrayList;

public class SimpleAdapter extends RecyclerView.Adapter
{
    private ArrayList<String> titles;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder)holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setTitles is called.
        return titles == null ? 0 : titles.size();
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the adapter needs no Context of its
        // own.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false));
    }

    public void bindHolder(final Holder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null)
                    listener.onItemClick(holder.itemView);
            }
        });
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder
    {
        /**
         * The field is not private so that SimpleAdapter$Holder_ViewBinding can assign it.
         */
        @BindView(R.id.tv_title) TextView tvTitle;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View v);
    }
}
