/*
 * Fills a card once, in onCreateView, from the bean passed as a fragment argument; nothing
 * refreshes it afterwards. A tap opens AirplaneDetailsActivity with the plane's id and rent number
 * taken from the same bean.
 */
package com.lormevo.sysatia.widget.airplane;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsActivity;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.UiUtil;

/**
 * The card of one airplane a flyer holds (argument "airplaneData", a UserAirplaneList.DataBean):
 * picture, name, type, body number, state and work. A tap opens the airplane's details.
 */
public class FlyerAirplaneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flyer_airplane, container, false);
        // The bean must be present under this key. If the arguments are null or lack the key, the
        // next line throws a NullPointerException. It is final so that the click listener can
        // capture it.
        final UserAirplaneList.DataBean airplane = (UserAirplaneList.DataBean) getArguments().getSerializable("airplaneData");
        ImageLoader.loadImage(getContext(), airplane.getPlanImgUrl(), 6, (ImageView) view.findViewById(R.id.iv_airplane));
        ((TextView) view.findViewById(R.id.tv_airplane_name)).setText(airplane.getPlanName());
        ((TextView) view.findViewById(R.id.tv_airplane_type)).setText(airplane.getPlanTypeName());
        ((TextView) view.findViewById(R.id.tv_airplane_code)).setText(getString(R.string.airplane_body_code, airplane.getPlanBodyId()));
        TextView state = (TextView) view.findViewById(R.id.tv_airplane_state);
        state.setText(airplane.getPayStateDesc());
        // The text comes from the pay-state description, but its colour comes from the flight
        // state. getStatusColor yields a colour resource id, which ContextCompat resolves against
        // the current theme.
        state.setTextColor(ContextCompat.getColor(getContext(), UiUtil.getStatusColor(airplane.getFlyState())));
        ((TextView) view.findViewById(R.id.tv_airplane_duration)).setText(getString(R.string.airplane_duration, airplane.getDurationTime()));
        ((TextView) view.findViewById(R.id.tv_airplane_work)).setText(getString(R.string.airplane_work, airplane.getWorkPerformance()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The details screen receives two extras, "airplaneId" and "rentNum"; these keys
                // must match what that screen reads.
                bundle.putString("airplaneId", airplane.getPlanId());
                bundle.putString("rentNum", airplane.getRentNumber());
                IntentUtils.startActivity(getActivity(), AirplaneDetailsActivity.class, bundle);
            }
        });
        return view;
    }
}
