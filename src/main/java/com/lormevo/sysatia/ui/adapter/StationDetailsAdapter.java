/*
 * Shows one station's airplanes or its machines, chosen once by the mode passed at construction,
 * as a list of cards followed by a footer with total and usable counts. setDetails supplies the
 * station record and pulls both lists from it, and every later call reads those fields. The
 * position equal to the list size is the footer: a list of 3 gives cards at 0 to 2, the footer at
 * 3, and 4 items in all. Tapping a card opens the airplane or machine screen, and tapping the
 * footer opens the list screen with the whole station record; the context must be an Activity.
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
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.machine.MachineActivity;
import com.lormevo.sysatia.ui.station.PlaneListActivity;

import java.util.List;

public class StationDetailsAdapter extends RecyclerView.Adapter
{
    /**
     * These view types are returned by getItemViewType and checked by createHolder to choose the
     * layout.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Any mode other than MODE_PLAN is handled as machine mode throughout.
     */
    public static final int MODE_PLAN = 0;
    public static final int MODE_MACHINE = 1;

    private final Context context;
    private final int mode;
    private StationDetails.DataBean details;
    private List<StationDetails.DataBean.PlanListBean> planList;
    private List<StationDetails.DataBean.StateMachinesBean.MachineModelListBean> machineList;

    public StationDetailsAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // The literal 0 is MODE_PLAN. This is only called when getItemCount is above 0, so the
        // chosen list is non-null here.
        if (mode == 0)
            return position == planList.size() ? TYPE_FOOTER : TYPE_ITEM;
        else
            return position == machineList.size() ? TYPE_FOOTER : TYPE_ITEM;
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
        if (mode == MODE_PLAN) {
            // A null list gives 0 items, with no footer either. An empty non-null list gives 1
            // item, the footer alone.
            return planList == null ? 0 : planList.size() + 1;
        } else {
            return machineList == null ? 0 : machineList.size() + 1;
        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Both layouts share Holder, and findViewById returns null for views a layout lacks. A
        // footer holder therefore has no image, state or code views, and a card holder has no
        // count views, so bindHolder must only touch the views that match the position.
        return viewType == TYPE_FOOTER
                ? new Holder(ResourceUtils.inflate(context, R.layout.item_info, parent, false))
                : new Holder(ResourceUtils.inflate(context, R.layout.item_airplane, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        if (mode == MODE_PLAN) {
            // This is the same test getItemViewType uses, so a footer position always has an
            // item_info holder.
            if (position == planList.size()) {
                // Both counts come from the station record, shown through the R.string.all and
                // R.string.canUse format patterns.
                holder.allNumText.setText(String.format(ResourceUtils.getString(R.string.all), details.getPlanTotalNum()));
                holder.usefulNumText.setText(String.format(ResourceUtils.getString(R.string.canUse), details.getPlanCanUseNum()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // listType is 0 here and 1 in the machine footer, which tells the two
                        // footers apart for the list screen.
                        bundle.putInt("listType", 0);
                        bundle.putSerializable("stationDetails", details);
                        IntentUtils.startActivity((Activity)context, PlaneListActivity.class, bundle);
                    }
                });
            } else {
                final StationDetails.DataBean.PlanListBean plan = planList.get(position);
                holder.codeText.setText(plan.getPlanBodyId());
                holder.stateText.setText(plan.getFlyStateDesc());
                ImageLoader.loadImage(context, plan.getPlanImg(), 0, holder.airplaneImage, false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("airplaneId", plan.getPlanId());
                        // Request code 1 sends the result back to the host activity. Unlike
                        // CompanyAirplaneAdapter, no rent number is passed.
                        IntentUtils.startActivity((Activity)context, AirplaneDetailsActivity.class, bundle, 1);
                    }
                });
            }
        } else {
            if (position == machineList.size()) {
                // getStateMachines is non-null here: in machine mode, a non-null machineList can
                // only have come from a non-null stateMachines in setDetails.
                holder.allNumText.setText(String.format(ResourceUtils.getString(R.string.all), details.getStateMachines().getMachineTotalNum()));
                holder.usefulNumText.setText(String.format(ResourceUtils.getString(R.string.canUse), details.getStateMachines().getMachineCanUseNum()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("listType", 1);
                        bundle.putSerializable("stationDetails", details);
                        IntentUtils.startActivity((Activity)context, PlaneListActivity.class, bundle);
                    }
                });
            } else {
                final StationDetails.DataBean.StateMachinesBean.MachineModelListBean machine = machineList.get(position);
                holder.codeText.setText(machine.getMachineTypeDesc());
                // Every machine card shows the same fixed status text rather than a value from the
                // record.
                holder.stateText.setText("待租用");
                ImageLoader.loadImage(context, machine.getMachineImg(), 0, holder.airplaneImage, false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("machineId", machine.getMachineId());
                        bundle.putString("machineUserId", machine.getUserId());
                        // This machine screen is started without a request code.
                        IntentUtils.startActivity((Activity) context, MachineActivity.class, bundle);
                    }
                });
            }
        }
    }

    public void setDetails(StationDetails.DataBean details) {
        this.details = details;
        // details must be non-null. A null plan list gives zero items in plan mode.
        this.planList = details.getPlanList();
        StationDetails.DataBean.StateMachinesBean stateMachines = details.getStateMachines();
        // A missing stateMachines leaves machineList null, so machine mode shows nothing instead
        // of throwing.
        this.machineList = stateMachines == null ? null : stateMachines.getMachineModelList();
        notifyDataSetChanged();
    }

    /**
     * Serves both card and footer rows; the fields absent from a row's layout stay null.
     */
    class Holder extends RecyclerView.ViewHolder
    {
        private final ImageView airplaneImage;
        private final TextView stateText;
        private final TextView codeText;
        private final TextView allNumText;
        private final TextView usefulNumText;

        public Holder(View view) {
            super(view);
            this.airplaneImage = (ImageView) view.findViewById(R.id.airplane_img);
            this.stateText = (TextView) view.findViewById(R.id.airplane_state);
            this.codeText = (TextView) view.findViewById(R.id.airplane_code);
            this.allNumText = (TextView) view.findViewById(R.id.tv_all_num);
            this.usefulNumText = (TextView) view.findViewById(R.id.tv_useful_num);
        }
    }
}
