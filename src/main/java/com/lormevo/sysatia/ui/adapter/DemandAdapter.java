/*
 * Shows a list of demand records as RecyclerView rows. Each row has a region and area title, a
 * unit price, a state label, a deposit icon, the crop, the remaining area, a date, and the
 * straight-line distance from a position read from preferences when the adapter is built. setItems
 * replaces the list and addItems appends a page; both redraw every row. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder. Tapping a row opens the detail screen,
 * passing the demand's release task id.
 */
package com.lormevo.sysatia.ui.adapter;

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
import com.lormevo.sysatia.model.entities.demand.DemandList;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.sysatia.common.CountFormat;
import com.sysatia.widget.simpleview.SimpleTitleDesView;

import java.util.List;

public class DemandAdapter extends RecyclerView.Adapter {
    /**
     * Device position read once in the constructor and not refreshed later. It is null when either
     * coordinate is absent from preferences, and then every row shows a placeholder text instead
     * of a distance.
     */
    private LatLng location;

    /**
     * The caller's list object is kept as is, and addItems appends into it, so it must support
     * addAll.
     */
    public List<DemandList.DataBean> items;
    private final Context context;
    private Activity activity;
    private View currentView;

    public DemandAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // Both keys must be present. parseDouble throws NumberFormatException if a stored value is
        // not a number. Note that LatLng takes latitude first.
        if (SpUtils.getString("longitude", null) != null && SpUtils.getString("latitude", null) != null) {
            location = new LatLng(Double.parseDouble(SpUtils.getString("latitude", null)), Double.parseDouble(SpUtils.getString("longitude", null)));
        } else {
            location = null;
        }
    }

    public void setItems(List<DemandList.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With no current list, the given list is adopted, even if it is null. Otherwise a non-null
     * page is appended and a null page is ignored. The full refresh runs in every case.
     */
    public void addItems(List<DemandList.DataBean> items) {
        if (this.items == null) {
            this.items = items;
        } else if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DemandHolder createHolder(ViewGroup parent, int viewType) {
        // currentView holds only the most recently inflated row.
        currentView = ResourceUtils.inflate(context, R.layout.item_order, parent, false);
        return new DemandHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DemandHolder) holder, position);
    }

    public void bindHolder(final DemandHolder holder, int position) {
        final DemandList.DataBean item = items.get(position);
        // The area is formatted once and used twice: in the title and in the remaining-area line.
        String area = CountFormat.formatCount(item.getTaskArea());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("demandId", item.getReleaseTaskId());
                // The stored context is cast to Activity, so the adapter must be built with an
                // Activity context for row taps to work.
                IntentUtils.startActivity((Activity) context, DemandDetailActivity.class, bundle);
            }
        });
        holder.tvTitle.setText(String.format(ResourceUtils.getString(R.string.hasMu), item.getProvince(), item.getCity(), area));
        // Only a price string exactly equal to "0.00" is replaced by the fixed text. Any other
        // value, e.g. "120.00", shows as ￥120.00/亩.
        holder.tvUnitPrice.setText(TextUtils.equals("0.00", item.getUnitPrice()) ? "价格面议" : String.format("￥%s/亩", item.getUnitPrice()));
        if (location == null) {
            holder.stdvDistance.setDes(context.getString(R.string.GetingDisdance));
        } else {
            // An item without coordinates also gets the placeholder text, even when the device
            // position is known.
            if (item.getLatitude() == null || item.getLongitude() == null) {
                holder.stdvDistance.setDes(context.getString(R.string.GetingDisdance));
            } else {
                LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                // The cast happens before the division, so the metres are truncated and then
                // integer-divided. For example, 2500.7 m becomes 2500 and then 2 km; any distance
                // under 1000 m shows as 0.
                int distance = (int) AMapUtils.calculateLineDistance(latLng, location) / 1000;
                holder.stdvDistance.setDes(String.format(ResourceUtils.getString(R.string.away), distance));
            }
        }
        holder.stdvCrop.setDes(item.getCrop());
        // GONE is set explicitly so a recycled row does not keep the icon from an item with a paid
        // deposit.
        holder.ivEnsure.setVisibility(item.isDepositPay() ? View.VISIBLE : View.GONE);
        holder.stdvArea.setDes(String.format(ResourceUtils.getString(R.string.leftMu), area));
        // The task time is divided by 1000 before formatting, e.g. 1500000 becomes 1500.
        holder.stdvDate.setDes(DateUtils.formatDate(item.getTaskTime() / 1000));

        // State 3 maps to state string 1, state 1 to string 4, and state 2 to string 3, each with
        // its own colour. Any other code shows the invalid-demand label.
        switch (item.getState()) {
            case 3:
                holder.tvState.setText(R.string.demand_state_1);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.color_order_state_waiting));
                break;
            case 1:
                holder.tvState.setText(R.string.demand_state_4);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.text_color_gray));
                break;
            case 2:
                holder.tvState.setText(R.string.demand_state_3);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.color_order_state_ing));
                break;
            default:
                holder.tvState.setText(R.string.InvalidDemand);
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.colorDemandUnUser));
                break;

        }

    }

    private String formatCount(int area) {
        if (area >= 10000) {
            return (area / 10000) + "万";
        }
        return String.valueOf(area);
    }

    /**
     * Holder for one demand row. ButterKnife.bind fills the annotated fields from the row view
     * when the holder is constructed.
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
