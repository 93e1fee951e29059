/*
 * Shows the whole-aircraft parameter page. It inflates fragment_whole_parameter and gets its seven
 * text views from the generated view binding. In initData it fills them from the PlanBaseInfo of
 * the AirplaneDetail.DataBean passed in the arguments. It uses the same argument contract as the
 * plant-protection page.
 */
package com.lormevo.sysatia.ui.airplane.details.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;

public class WholeAirplaneParameterFragment extends BaseFragment {

    @BindView(R.id.tv_airplane_efficiency)
    TextView tvAirplaneEfficiency;
    @BindView(R.id.tv_airplane_endurance)
    TextView tvAirplaneEndurance;
    @BindView(R.id.tv_airplane_weight)
    TextView tvAirplaneWeight;
    @BindView(R.id.tv_airplane_battery_capacity)
    TextView tvAirplaneBatteryCapacity;
    @BindView(R.id.tv_airplane_material)
    TextView tvAirplaneMaterial;
    @BindView(R.id.tv_airplane_size)
    TextView tvAirplaneSize;
    @BindView(R.id.tv_airplane_Temperature)
    TextView tvAirplaneTemperature;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_whole_parameter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires non-null arguments holding a Serializable DataBean under airplaneData;
        // getArguments is dereferenced without a check.
        AirplaneDetail.DataBean dataBean = (AirplaneDetail.DataBean) getArguments().getSerializable("airplaneData");

        // Without base info the method returns before touching any view, so all seven labels keep
        // the text from the layout.
        if (dataBean == null || dataBean.getPlanBaseInfo() == null) {
            return;
        }
        AirplaneDetail.DataBean.PlanBaseInfoBean infoBean = dataBean.getPlanBaseInfo();

        // Views and getters pair one to one in declaration order, from work performance for
        // efficiency down to working temperature for the temperature label.
        tvAirplaneEfficiency.setText(infoBean.getWorkPerformance());
        tvAirplaneEndurance.setText(infoBean.getDurationTime());
        tvAirplaneWeight.setText(infoBean.getWeight());
        tvAirplaneBatteryCapacity.setText(infoBean.getBatteryCapacity());
        tvAirplaneMaterial.setText(infoBean.getMainMaterials());
        tvAirplaneSize.setText(infoBean.getOverallSize());
        tvAirplaneTemperature.setText(infoBean.getWorkingTemperature());
    }
}
