/*
 * Renders each work entry as a card and opens its detail screen when tapped. The constructor reads
 * the saved device position once from SpUtils. onBindViewHolder uses that position to show a
 * whole-kilometre distance to each entry, or a placeholder when either position is missing. items
 * is the list passed to setData, not a copy, so the owner can change it and call
 * notifyDataSetChanged, as MyWorkFragment does. State codes 1 to 4 choose the status label and
 * colour; any other code gets the invalid label in gray.
 */
package com.lormevo.sysatia.ui.mine.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.mine.MyWorkListResult;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.sysatia.common.CountFormat;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

import java.util.List;

public class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.DemandHolder> {
    private final Context context;
    /**
     * Public and shared with the caller; getItemCount reports 0 while it is null.
     */
    public List<MyWorkListResult.DataBean> items;
    private View rowView;
    private Activity activity;
    /**
     * Null when no coordinates are saved; every row then shows the placeholder distance text.
     */
    private LatLng myLocation;

    public MyWorkAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        if (SpUtils.getString("longitude", null) != null && SpUtils.getString("latitude", null) != null) {
            // Both coordinates are stored as strings and parsed here, latitude first to match the
            // LatLng constructor; a stored value that is not a number makes parseDouble throw.
            myLocation = new LatLng(Double.parseDouble(SpUtils.getString("latitude", null)), Double.parseDouble(SpUtils.getString("longitude", null)));
        } else {
            myLocation = null;
        }
    }


    public void setData(List<MyWorkListResult.DataBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void addData(List<MyWorkListResult.DataBean> data) {
        // Adopts the given list when none is set; otherwise appends to the current one, which is
        // also the list the caller passed to setData.
        if (items == null) {
            items = data;
        } else {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public DemandHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        rowView = ResourceUtils.inflate(context, R.layout.item_order, parent, false);
        // The holder's constructor binds its view fields from this freshly inflated row.
        DemandHolder holder = new DemandHolder(rowView);
        return holder;
    }


    @Override
    public void onBindViewHolder(DemandHolder holder, int position) {
        // bean is final so the click listener captures this row's own entry; the listener is set
        // again on every bind, so a recycled view opens the entry it now shows.
        final MyWorkListResult.DataBean bean = items.get(position);
        // Formatted once and used in both the title and the area line.
        String area = CountFormat.formatCount(bean.getTaskArea());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the entry's task id under the key demandId.
                bundle.putString("demandId", bean.getTaskId());
                IntentUtils.startActivity(activity, DemandDetailActivity.class, bundle);
            }
        });
        holder.tvTitle.setText(String.format(ResourceUtils.getString(R.string.hasMu), bean.getProvince(), bean.getCity(), area));
        holder.tvUnitPrice.setText(String.format("￥%s/亩", bean.getUnitPrice()));
        // Distance needs the saved position and both of the entry's coordinates; if any is missing
        // or empty, the placeholder text is shown instead.
        if (myLocation != null && !TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {
            LatLng location = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
            // calculateLineDistance returns metres; the int cast and integer division by 1000
            // floor it to whole kilometres, e.g. 2750.4 m becomes 2750 and then 2.
            int distance = ((int) (AMapUtils.calculateLineDistance(location, myLocation))) / 1000;
            holder.stdvDistance.setDes(String.format(ResourceUtils.getString(R.string.away), distance));
        } else {
            holder.stdvDistance.setDes("获取中");
        }
        holder.stdvArea.setDes(String.format(ResourceUtils.getString(R.string.leftMu), area));
        // The task time is divided by 1000 before formatting, e.g. 1500000000000 becomes
        // 1500000000.
        holder.stdvDate.setDes(DateUtils.formatDate(bean.getTaskTime() / 1000L));
        holder.stdvCrop.setDes(bean.getCrop());
        // GONE also removes the icon's space from the layout when no deposit was paid.
        holder.ivEnsure.setVisibility(bean.isDepositPay() ? View.VISIBLE : View.GONE);
        // Every branch sets both text and colour, so a recycled row never keeps the previous
        // entry's state colour.
        switch (bean.getState()) {
            case 1:
                holder.tvState.setText(R.string.demand_state_4);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.text_color_gray));
                break;
            case 2:
                holder.tvState.setText(R.string.demand_state_3);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.color_order_state_ing));
                break;
            case 3:
                holder.tvState.setText(R.string.demand_state_1);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.color_order_state_waiting));
                break;
            case 4:
                holder.tvState.setText(R.string.order_state_4);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.color_order_state_outdate));
                break;
            default:
                holder.tvState.setText(R.string.InvalidDemand);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.text_color_gray));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Fields are package-visible because the generated MyWorkAdapter$DemandHolder_ViewBinding
     * assigns them directly.
     */
    class DemandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_unit_price)
        TextView tvUnitPrice;
        @BindView(R.id.iv_ensure)
        ImageView ivEnsure;
        @BindView(R.id.stdv_distance)
        SimpleTitleDesView stdvDistance;
        @BindView(R.id.stdv_area)
        SimpleTitleDesView stdvArea;
        @BindView(R.id.stdv_crop)
        SimpleTitleDesView stdvCrop;
        @BindView(R.id.stdv_date)
        SimpleTitleDesView stdvDate;

        public DemandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
