/*
 * Lists entries from one StationDetails.DataBean in a RecyclerView. It shows either planes or
 * machines, chosen by a mode fixed at construction. Both modes use one row layout and Holder. The
 * bean comes from setData, and getItemCount and bindHolder must read the same list for a given
 * mode: planList for mode 0, and machineModelList under getStateMachines otherwise. Tapping a row
 * opens AirplaneDetailsActivity with the plane id, or MachineActivity with the machine and user
 * ids.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.ui.machine.MachineActivity;
import com.lormevo.sysatia.widget.SquareImageView;

import java.util.List;

public class AllPlaneListAdapter extends RecyclerView.Adapter {

    /**
     * Any value other than 0 binds as the machine mode, but getItemCount counts rows only for 0
     * and 1, so any other value shows no rows.
     */
    private final int planType;//0:无人机 1:机器人
    /**
     * Null until setData is called. getItemCount dereferences it, so setData must come before
     * RecyclerView asks for a count.
     */
    private StationDetails.DataBean dataBean;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AllPlaneListAdapter(int planType) {
        this.planType = planType;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_airplane_all_list, parent, false));
    }

    public void bindHolder(final Holder holder, int position) {
        if (planType == 0) {
            // position indexes planList directly. It stays in range because getItemCount reports
            // that list's size in this mode.
            final StationDetails.DataBean.PlanListBean planListBean = dataBean.getPlanList().get(position);
            ImageLoader.loadImage(holder.itemView.getContext(), planListBean.getPlanImg(), 0, holder.ivPlane);
            holder.tvPlaneCode.setText(planListBean.getPlanBodyId());
            holder.tvPlaneType.setText(planListBean.getEngineTypeDesc());
            holder.tvPlaneState.setText(planListBean.getFlyStateDesc());
            // UiUtil.getStatusColor turns the fly state into a colour id, and
            // ResourceUtils.getColor resolves it. The machine branch uses the same call with
            // R.color.colorAccent.
            holder.tvPlaneState.setTextColor(ResourceUtils.getColor(UiUtil.getStatusColor(planListBean.getFlyState())));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("airplaneId", planListBean.getPlanId());
                    // Unlike the machine branch, this start passes an extra argument of 1. The
                    // row's context must be an Activity, or the cast throws.
                    IntentUtils.startActivity((Activity) holder.itemView.getContext(), AirplaneDetailsActivity.class, bundle, 1);
                }
            });
        } else {
            // Machine rows ignore planList and read the machine list nested under getStateMachines
            // at the same position.
            final StationDetails.DataBean.StateMachinesBean.MachineModelListBean machineModelListBean = dataBean.getStateMachines().getMachineModelList().get(position);
            ImageLoader.loadImage(holder.itemView.getContext(), machineModelListBean.getMachineImg(), 0, holder.ivPlane);
            holder.tvPlaneCode.setText(machineModelListBean.getMachineName());
            holder.tvPlaneType.setText(machineModelListBean.getMachineTypeDesc());
            // Every machine row shows the same fixed status label in the accent colour; no
            // per-item state is read.
            holder.tvPlaneState.setText("待租用");
            holder.tvPlaneState.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("machineId", machineModelListBean.getMachineId());
                    bundle.putString("machineUserId", machineModelListBean.getUserId());
                    IntentUtils.startActivity((Activity) holder.itemView.getContext(), MachineActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (planType == 0) {
            List<StationDetails.DataBean.PlanListBean> planList = dataBean.getPlanList();
            if (planList != null)
                size = planList.size();
        } else if (1 == planType) {
            List<StationDetails.DataBean.StateMachinesBean.MachineModelListBean> machineModelList = dataBean.getStateMachines().getMachineModelList();
            if (machineModelList != null)
                size = machineModelList.size();
        }
        return size;
    }

    /**
     * Replaces the whole bean and calls notifyDataSetChanged, so every row is rebound from the new
     * data.
     */
    public void setData(StationDetails.DataBean dataBean) {
        this.dataBean=dataBean;
        notifyDataSetChanged();
    }

    /**
     * The fields have package access so that ButterKnife.bind can fill them from the row view
     * through the binding class in this package.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_plane)
        SquareImageView ivPlane;
        @BindView(R.id.tv_plane_code)
        TextView tvPlaneCode;
        @BindView(R.id.tv_plane_type)
        TextView tvPlaneType;
        @BindView(R.id.tv_plane_state)
        TextView tvPlaneState;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
