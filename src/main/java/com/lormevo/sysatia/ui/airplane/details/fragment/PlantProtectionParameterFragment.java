/*
 * Shows the plant-protection parameters of one aircraft. BaseFragment inflates the layout named by
 * getLayoutId, and the companion view binding fills the five text views. initData then reads a
 * serialized AirplaneDetail.DataBean from the arguments and copies five fields of its PlanBaseInfo
 * into those views.
 */
package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;

public class PlantProtectionParameterFragment extends BaseFragment {

    @BindView(R.id.tv_airplane_length)
    TextView tvAirplaneLength;
    @BindView(R.id.tv_airplane_distance)
    TextView tvAirplaneDistance;
    @BindView(R.id.tv_airplane_nozzle_num)
    TextView tvAirplaneNozzleNum;
    @BindView(R.id.tv_airplane_spray_flow)
    TextView tvAirplaneSprayFlow;
    @BindView(R.id.tv_airplane_medicine_chest_num)
    TextView tvAirplaneMedicineChestNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_protect_parameter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects non-null arguments with a serialized DataBean under the key airplaneData;
        // getArguments is used directly, so a fragment created without arguments throws here.
        AirplaneDetail.DataBean dataBean = (AirplaneDetail.DataBean) getArguments().getSerializable("airplaneData");

        // Missing data or missing base info returns early and leaves every label at its layout
        // default.
        if (dataBean == null || dataBean.getPlanBaseInfo() == null) {
            return;
        }
        AirplaneDetail.DataBean.PlanBaseInfoBean infoBean = dataBean.getPlanBaseInfo();

        tvAirplaneLength.setText(infoBean.getMainWing());
        tvAirplaneDistance.setText(infoBean.getSprayHighCrop());
        // String.valueOf turns the count into text; passing a bare int to setText would be read as
        // a string resource id instead.
        tvAirplaneNozzleNum.setText(String.valueOf(infoBean.getSprayerNum()));
        tvAirplaneSprayFlow.setText(infoBean.getSprayFlow());
        tvAirplaneMedicineChestNum.setText(infoBean.getMedicineCapacity());
    }
}
