/*
 * Shows a list of published tasks with one row per entry: a province, city and area description
 * plus a state label, colour and icon. The adapter reads the list passed to its constructor
 * directly, so the caller changes its contents and notifies the adapter. A tap sends the row
 * position out through the CountListener set with setOnItemClickListener; if none is set, taps do
 * nothing.
 */
package com.lormevo.sysatia.ui.mine.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.mine.PublishListResult;
import com.sysatia.common.CountFormat;

import java.util.ArrayList;

public class PublishListAdapter extends RecyclerView.Adapter<PublishListAdapter.PublishHolder> {

    /**
     * Held by reference; getItemCount calls size() on it, so it must not be null.
     */
    private ArrayList<PublishListResult.DataBean> items;
    private Context context;
    private LayoutInflater inflater;
    private CountListener listener;

    public PublishListAdapter(Context context, ArrayList<PublishListResult.DataBean> items) {
        this.items = items;
        this.context = context;
        // The inflater is created once from this context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        view = inflater.inflate(R.layout.order_publish_item, parent, false);
        PublishHolder holder = new PublishHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PublishHolder holder, final int position) {
        PublishListResult.DataBean bean = items.get(position);

        holder.describeText.setText(String.format(context.getString(R.string.order_state_describe),
                bean.getProvince(), bean.getCity(), CountFormat.formatCount((int) bean.getTaskArea()) ));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps; the index passed out is the position given to this bind.
                if (listener != null) {
                    listener.onProgress(position);
                }
            }
        });
        // States 1 to 4 each set the text, colour and icon together; any other state clears them.
        switch (bean.getState()){
            case 1:
                holder.statusText.setText(context.getString(R.string.order_state_3));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_off_the_stocks));
                break;
            case 2:
                holder.statusText.setText(context.getString(R.string.order_state_2));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.colorOrange));
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_work));
                break;
            case 3:
                holder.statusText.setText(context.getString(R.string.order_state_0));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.colorButtonBG));
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wait_jxdj));
                break;
            case 4:
                holder.statusText.setText(context.getString(R.string.order_state_4));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_order_state_outdate));
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_work));
                break;
            default:
                holder.statusText.setText("");
                holder.statusIcon.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(CountListener listener) {
        this.listener = listener;
    }

    /**
     * Views are looked up by id once per holder, so each bind only sets values.
     */
    class PublishHolder extends RecyclerView.ViewHolder {
        ImageView statusIcon;
        TextView describeText;
        TextView statusText;
        RelativeLayout itemLayout;

        public PublishHolder(View itemView) {
            super(itemView);
            // The casts require these ids to be of these view types in order_publish_item; a
            // mismatch throws ClassCastException when the holder is created.
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.publish_item);
            statusIcon = (ImageView) itemView.findViewById(R.id.publish_img);
            describeText = (TextView) itemView.findViewById(R.id.publish_describe);
            statusText = (TextView) itemView.findViewById(R.id.publish_status);
        }
    }

}
