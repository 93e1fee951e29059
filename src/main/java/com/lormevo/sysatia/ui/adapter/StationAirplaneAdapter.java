/*
 * Shows one card per station airplane in a RecyclerView and opens that airplane's details screen
 * when a card is tapped. Callers fill the list with setData and page in more rows with addData,
 * and each call rebinds every visible row. onBindViewHolder reads the bean at the row position,
 * loads its image, and fills in the name, engine type, formatted body id and flight state text. It
 * then tints the state text by its numeric code.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;

import java.util.List;

public class StationAirplaneAdapter extends RecyclerView.Adapter<StationAirplaneAdapter.StationAirplaneHolder> {
    private final Context context;
    private final UserInfo userInfo;
    private final String userId;

    private List<StationAlirplaneList.DataBean> items;

    public StationAirplaneAdapter(Context context) {
        this.context = context;
        // Both lines read the application's current user info, so a user must already be held
        // there before the adapter is built, or getUserId fails on a null.
        userInfo = FlyApplication.getInstance().getUserInfo();
        userId = FlyApplication.getInstance().getUserInfo().getUserId();
    }

    @Override
    public StationAirplaneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationAirplaneHolder(ResourceUtils.inflate(context, R.layout.item_station_airplane, parent, false));
    }

    @Override
    public void onBindViewHolder(StationAirplaneHolder holder, int position) {
        final StationAlirplaneList.DataBean bean = items.get(position);
        ImageLoader.loadImage(context, bean.getPlanImg(), 6, holder.ivAirplane);
        holder.tvCode.setText(bean.getPlanName());
        holder.tvType.setText(bean.getEngineTypeDesc());
        // The R.string.code resource is used as a format pattern, with the body id as its only
        // argument.
        holder.tvNum.setText(String.format(ResourceUtils.getString(R.string.code), bean.getPlanBodyId()));
        holder.tvState.setText(bean.getFlyStateDesc());
        // State codes map to colors: 2 uses colorDemandUnUser, 3 and 6 share orange, 4 and 5 share
        // colorPlaneRepair, and any other code, such as 0 or 1, falls to colorAccent. Every branch
        // sets a color, so a recycled row never keeps the previous row's tint.
        switch (bean.getFlyState()) {
            case 2:
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.colorDemandUnUser));
                break;
            case 3:
            case 6:
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.colorOrange));
                break;
            case 4:
            case 5:
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.colorPlaneRepair));
                break;
            default:
                holder.tvState.setTextColor(ResourceUtils.getColor(context, R.color.colorAccent));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the plane id and rent number under the keys
                // airplaneId and rentNum. The cast below needs the adapter's context to be an
                // Activity, or the click throws ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putString("airplaneId", bean.getPlanId());
                bundle.putString("rentNum", bean.getRentNumber());
                IntentUtils.startActivity((Activity) context, AirplaneDetailsActivity.class, bundle, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before any data arrives, shows zero rows.
        return items == null ? 0 : items.size();
    }

    public void setData(List<StationAlirplaneList.DataBean> items) {
        // Keeps the caller's list itself rather than a copy, so later addData calls append into
        // that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(List<StationAlirplaneList.DataBean> items) {
        // The first batch is adopted as is, even when null. Later batches are appended only when
        // non-null, and appending needs the held list to support addAll.
        if (this.items == null) {
            this.items = items;
        } else {
            if (items != null) {
                this.items.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    class StationAirplaneHolder extends RecyclerView.ViewHolder {
        private final ImageView ivAirplane;
        private final TextView tvCode;
        private final TextView tvType;
        private final TextView tvNum;
        private final TextView tvState;

        public StationAirplaneHolder(View itemView) {
            super(itemView);
            ivAirplane = (ImageView) itemView.findViewById(R.id.airplane_img);
            tvCode = (TextView) itemView.findViewById(R.id.airplane_code);
            tvType = (TextView) itemView.findViewById(R.id.airplane_type);
            tvNum = (TextView) itemView.findViewById(R.id.airplane_num);
            tvState = (TextView) itemView.findViewById(R.id.airplane_state);

        }
    }
}
