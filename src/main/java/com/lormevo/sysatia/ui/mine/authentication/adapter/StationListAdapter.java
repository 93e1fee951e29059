/*
 * Lists stations with an avatar, full name, address and distance label, and reports taps by row
 * position to an optional CountListener set through setListener. Rows read straight from the list
 * handed to the constructor, without copying it. The distance label shows a placeholder string
 * while a station's distance is empty and otherwise the parsed distance formatted with a template
 * string; only the first row's label takes the accent colour.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.StationHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<StationInfo.DataBean.FuzlistBean> stations = new ArrayList<>();

    /**
     * Optional; the click handler reads this field at tap time, so it can be set before or after
     * binding, and taps are dropped while it is null.
     */
    private CountListener listener;
    /**
     * Overwritten on each bind with the bound station's coordinates, or null when either is
     * missing, so it holds only the last bound row's value.
     */
    private LatLng location;

    public StationListAdapter(Context context, ArrayList<StationInfo.DataBean.FuzlistBean> stations) {
        this.context = context;
        this.stations = stations;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationHolder(inflater.inflate(R.layout.station_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StationHolder holder, final int position) {

        // A new listener is set on each bind and captures that bind's position, so onProgress
        // receives the row index rather than the station.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });

        ImageLoader.loadImage(context, stations.get(position).getHeadImg(), 2,
                holder.headerImage);
        holder.stationName.setText(stations.get(position).getFullName());
        holder.stationAddress.setText(stations.get(position).getAddress());

        // the first (nearest) station is highlighted
        if (position == 0){
            holder.distanceText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.distanceText.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }

        // Both coordinates must be present; they are strings, and Double.parseDouble throws on
        // text that is not a number.
        if (stations.get(position).getLatitude() != null && stations.get(position).getLongitude() != null){
            location = new LatLng(
                    Double.parseDouble(stations.get(position).getLatitude()),
                    Double.parseDouble(stations.get(position).getLongitude()));
        } else {
            location = null;
        }

        // TextUtils.isEmpty treats null and an empty string alike, both showing the placeholder;
        // otherwise a distance of "1.5" is parsed to 1.5 and passed to String.format with the away
        // template.
        if (TextUtils.isEmpty(stations.get(position).getDistance())){
            holder.distanceText.setText(R.string.GetingDisdance);
        } else {
            holder.distanceText.setText(String.format(ResourceUtils.getString(R.string.away), Double.parseDouble(stations.get(position).getDistance())));
        }
    }

    class StationHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        CircleImageView headerImage;
        TextView stationName;
        TextView stationAddress;
        TextView distanceText;

        public StationHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.item);
            headerImage = (CircleImageView) itemView.findViewById(R.id.header);
            stationName = (TextView) itemView.findViewById(R.id.station_name);
            stationAddress = (TextView) itemView.findViewById(R.id.station_address);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tap reporting.
     */
    public void setListener(CountListener listener){
        this.listener = listener;
    }
}
