/*
 * Builds a card from the logged-in user's chosen code and a JSON list cached in shared
 * preferences, and redraws it when an AirplaneChangedEvent arrives while the fragment is started.
 * showChosenAirplane is the only path that fills the card: it reads the user, parses the cache,
 * finds the matching entry, and sets the image and two texts. When nothing matches, it shows the
 * "unchosen" label instead. The choose button opens the picker dialog as a child fragment. Apart
 * from onCreateView, this card learns of a new choice only through the event bus.
 */
package com.lormevo.sysatia.widget.airplane;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.airplane.FakeAirplaneData;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.event.AirplaneChangedEvent;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.widget.ChooseAirplaneListDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The card of a flyer's stand-in airplane (flight state 6): it shows the airplane model the user
 * chose (UserInfo f_choosecode, looked up in the list cached under "fakeAirplaneInfo") and lets
 * them choose one through ChooseAirplaneListDialogFragment.
 */
public class FakeAirplaneFragment extends Fragment {

    private ImageView ivAirplane;
    private TextView tvName;
    private TextView tvType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fake_airplane, container, false);
        ivAirplane = (ImageView) view.findViewById(R.id.iv_airplane);
        tvName = (TextView) view.findViewById(R.id.tv_airplane_name);
        tvType = (TextView) view.findViewById(R.id.tv_airplane_type);
        view.findViewById(R.id.tv_choose_airplane).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChooseAirplaneListDialogFragment().show(getChildFragmentManager(), "chooseAirplane");
            }
        });
        // The three views must be bound before this call, since showChosenAirplane writes to them.
        showChosenAirplane();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop ties the subscription to the started
        // state. EventBus rejects a second registration of the same subscriber, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN delivers on the UI thread, where the views may be touched. Events posted while the
     * fragment is stopped are not replayed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAirplaneChanged(AirplaneChangedEvent event) {
        showChosenAirplane();
    }

    private void showChosenAirplane() {
        UserInfo userInfo = FlyApplication.getInstance().getUserInfo();
        String cached = SpUtils.getString("fakeAirplaneInfo", null);
        FakeAirplaneData.DataBean chosen = null;
        // If there is no user, no chosen code or no cache, chosen stays null and the card shows
        // the unchosen state.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getF_choosecode()) && !TextUtils.isEmpty(cached)) {
            FakeAirplaneData data = JsonUtils.fromJson(cached, FakeAirplaneData.class);
            // The loop does not stop at a match, so when several entries share the code, the last
            // one wins. The null check on the list runs before every pass.
            for (int i = 0; data.getData() != null && i < data.getData().size(); i++) {
                if (userInfo.getF_choosecode().equals(data.getData().get(i).getF_codeno())) {
                    chosen = data.getData().get(i);
                }
            }
        }
        ImageLoader.loadImage(getContext(), chosen == null ? null : chosen.getF_img(), 6, ivAirplane);
        tvName.setText(chosen == null ? getString(R.string.fake_airplane_unchosen) : chosen.getF_product());
        tvType.setText(chosen == null ? "" : chosen.getF_type());
    }
}
