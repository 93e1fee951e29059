/*
 * Shows ten rows of the item_flyer_airplane layout in a RecyclerView without reading any per-row
 * data, and opens the airplane detail screen when any row is tapped. The context must be an
 * Activity for that click to work.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;

public class FlyerAirplaneAdapter extends RecyclerView.Adapter
{
    private final Context context;

    public FlyerAirplaneAdapter(Context context) {
        this.context = context;
    }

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
        // The count is a constant, so the list has ten rows no matter what the screen holds.
        return 10;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(ResourceUtils.inflate(context, R.layout.item_flyer_airplane, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires an Activity context. Unlike the other adapters, no bundle and
                // no request code are passed here.
                IntentUtils.startActivity((Activity)context, AirplaneDetailsActivity.class);
            }
        });
    }

    /**
     * Keeps no view references; only itemView is used, for the click listener.
     */
    class Holder extends RecyclerView.ViewHolder
    {
        public Holder(View view) {
            super(view);
        }
    }
}
