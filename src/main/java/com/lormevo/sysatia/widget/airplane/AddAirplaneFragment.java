/*
 * Inflates a card whose whole view is clickable; a tap starts ScanActivity through IntentUtils,
 * with the scan type passed in a Bundle.
 */
package com.lormevo.sysatia.widget.airplane;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ui.QRcode.ScanActivity;
import com.lormevo.sysatia.util.IntentUtils;

/**
 * The first card of a flyer's airplanes: a tap opens the scanner to rent airplanes (scan type 0).
 */
public class AddAirplaneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_airplane, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(ScanActivity.SCAN_TYPE_BUNDLE, 0);
                // getActivity() is read when the tap happens, not when the view is built, so it
                // gets the activity the fragment is attached to at that moment.
                IntentUtils.startActivity(getActivity(), ScanActivity.class, bundle);
            }
        });
        return view;
    }
}
