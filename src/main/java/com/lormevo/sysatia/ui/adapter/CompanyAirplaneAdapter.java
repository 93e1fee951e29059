/*
 * Shows a pageable list of airplanes in a RecyclerView, one card per entry, and opens the airplane
 * detail screen when a card is tapped. Callers load a fresh list with setAirplanes or the next
 * page with appendAirplanes, and both refresh the whole list. Binding reads every field straight
 * from the entry and tints the state label by the numeric fly state. The context must be an
 * Activity, because the click handler casts it to start the detail screen for a result.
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
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;

import java.util.List;

public class CompanyAirplaneAdapter extends RecyclerView.Adapter
{
    private final Context context;
    private final UserInfo user = FlyApplication.getInstance().getUserInfo();
    /**
     * Both values are read from the application singleton when the adapter is built, so
     * getUserInfo must already return a non-null object or construction throws a
     * NullPointerException.
     */
    private final String userId = FlyApplication.getInstance().getUserInfo().getUserId();

    private List<CompanyAirplaneList.DataBean> airplanes;

    public CompanyAirplaneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever builds Holder instances.
        bindHolder((Holder)holder, position);
    }

    @Override
    public int getItemCount() {
        return airplanes == null ? 0 : airplanes.size();
    }

    public Holder createHolder(final ViewGroup parent, int viewType) {
        return new Holder(ResourceUtils.inflate(context, R.layout.item_station_airplane, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        // The list is non-null here, because getItemCount reports 0 while it is null and so no
        // bind happens.
        final CompanyAirplaneList.DataBean airplane = airplanes.get(position);
        ImageLoader.loadImage(context, airplane.getPlanImg(), 6, holder.airplaneImage);
        holder.stateText.setText(airplane.getFlyStateDesc());
        holder.codeText.setText(airplane.getPlanName());
        holder.typeText.setText(airplane.getEngineTypeDesc());
        // The body id is shown through the R.string.code format pattern.
        holder.numText.setText(String.format(ResourceUtils.getString(R.string.code), airplane.getPlanBodyId()));
        // The colour follows the fly state: 3 and 6 share orange, 5 falls through to the same
        // repair colour as 4, and any other value, such as 0 or 1, gets the accent colour.
        switch (airplane.getFlyState()) {
            case 2:
                holder.stateText.setTextColor(ResourceUtils.getColor(context, R.color.colorDemandUnUser));
                break;
            case 3:
                holder.stateText.setTextColor(ResourceUtils.getColor(context, R.color.colorOrange));
                break;
            case 4:
            case 5:
                holder.stateText.setTextColor(ResourceUtils.getColor(context, R.color.colorPlaneRepair));
                break;
            case 6:
                holder.stateText.setTextColor(ResourceUtils.getColor(context, R.color.colorOrange));
                break;
            default:
                holder.stateText.setTextColor(ResourceUtils.getColor(context, R.color.colorAccent));
                break;
        }
        // A new listener is set on every bind so that it captures this position's airplane; a
        // recycled row drops the listener from its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("airplaneId", airplane.getPlanId());
                bundle.putString("rentNum", airplane.getRentNumber());
                // Request code 1 sends the detail screen's result back to the host activity; the
                // cast throws ClassCastException if the context is not an Activity.
                IntentUtils.startActivity((Activity)context, AirplaneDetailsActivity.class, bundle,1);
            }
        });
    }

    public void appendAirplanes(List<CompanyAirplaneList.DataBean> airplanes) {
        // The first page adopts the caller's list object itself, so later pages are added into
        // that same list. A null page after the first is ignored but still triggers a refresh, and
        // if both lists are null the adapter stays empty.
        if (this.airplanes == null)
            this.airplanes = airplanes;
        else if (airplanes != null)
            this.airplanes.addAll(airplanes);
        notifyDataSetChanged();
    }

    public void setAirplanes(List<CompanyAirplaneList.DataBean> airplanes) {
        // This replaces the reference and drops any appended pages; passing null empties the list.
        this.airplanes = airplanes;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once per inflated layout, so binding does not repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder
    {
        private final ImageView airplaneImage;
        private final TextView stateText;
        private final TextView codeText;
        private final TextView typeText;
        private final TextView numText;

        public Holder(View view) {
            super(view);
            this.airplaneImage = (ImageView) view.findViewById(R.id.airplane_img);
            this.codeText = (TextView) view.findViewById(R.id.airplane_code);
            this.typeText = (TextView) view.findViewById(R.id.airplane_type);
            this.numText = (TextView) view.findViewById(R.id.airplane_num);
            this.stateText = (TextView) view.findViewById(R.id.airplane_state);
        }
    }
}
