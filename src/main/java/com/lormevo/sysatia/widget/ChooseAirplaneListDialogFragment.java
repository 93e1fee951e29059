/*
 * Shows a dialog anchored to the bottom of the screen that fetches the current user's airplanes
 * over the network and fills a list adapter with them. onCreateView sets up the window, binds
 * views, wraps the list container in a LoadingLayout and starts loadAirplanes, whose callbacks
 * switch that layout between loading, content and error. A successful response is kept in
 * airplaneData, cached as JSON in preferences and passed to the adapter along with the dialog.
 * onResume shows the kept data again, and the retry button starts a new load.
 */
package com.lormevo.sysatia.widget;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.net.api.AirplaneApi;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.model.entities.airplane.FakeAirplaneData;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.ChooseAirplaneAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bottom dialog listing the current user's airplanes, with loading, error and retry states shown
 * through LoadingLayout.
 */
public class ChooseAirplaneListDialogFragment extends DialogFragment implements LoadingLayout.OnRetryClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private Unbinder unbinder;
    private ChooseAirplaneAdapter chooseAirplaneAdapter;
    private UserInfo userInfo;
    /**
     * Created in onCreateView, so loadAirplanes, onResume and onRetryClick depend on onCreateView
     * having run first.
     */
    private LoadingLayout statusLayout;
    /**
     * Last successful response body; null until a load succeeds, and reused by onResume.
     */
    private FakeAirplaneData airplaneData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with this theme drops the platform frame, so the look comes from the
        // inflated layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        userInfo = FlyApplication.getInstance().getUserInfo();
    }

    /**
     * Shows the loading state, then queues the request asynchronously; the result arrives later in
     * one of the three callbacks.
     */
    private void loadAirplanes(String userId) {
        statusLayout.showLoading();
        ApiClient.getInstance().create(AirplaneApi.class).getAirplanes(userId).enqueue(new BaseResponseCallback<FakeAirplaneData>() {
            @Override
            protected void onNetworkError() {
                // The response can arrive after the dialog was dismissed or the activity
                // destroyed, so each callback touches views only while the fragment is still added
                // to a live activity.
                if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
                    statusLayout.showError();
                    ToastUtils.show("网络异常，请稍后再试", 2);
                }
            }

            @Override
            protected void onSuccess(Call<FakeAirplaneData> call, Response<FakeAirplaneData> response) {
                if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
                    airplaneData = response.body();
                    statusLayout.showContent();
                    // Stores the body as JSON under "fakeAirplaneInfo" before the adapter receives
                    // the list.
                    SpUtils.put("fakeAirplaneInfo", JsonUtils.toJson(airplaneData));
                    chooseAirplaneAdapter.setData(getDialog(), airplaneData.getData());
                }
            }

            @Override
            protected void onServiceError(int errCode, String errorMsg) {
                if (getActivity() != null && !getActivity().isDestroyed() && isAdded()) {
                    statusLayout.showError();
                    ToastUtils.show(errorMsg, 2);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Anchors the window to the bottom edge, centred horizontally.
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(attributes);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_airplane_list, null, false);

        unbinder = ButterKnife.bind(this, view);
        // LoadingLayout wraps relativeLayout so the loading, error and content states replace that
        // container, and retry clicks come back to onRetryClick.
        statusLayout = LoadingLayout.wrap(relativeLayout, false);
        statusLayout.setOnRetryClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseAirplaneAdapter = new ChooseAirplaneAdapter();
        recyclerView.setAdapter(chooseAirplaneAdapter);

        // With no user info no request is made, and the list stays empty.
        if (userInfo != null) {
            loadAirplanes(userInfo.getUserId());
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.4);
        // Width fills the screen; height is a fixed 300 dp, converted to pixels for the current
        // density.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 300.0F));
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user info so a later retry uses whichever user is current.
        userInfo = FlyApplication.getInstance().getUserInfo();
        // When a response was already received, the content is shown again without a new request.
        if (airplaneData != null) {
            statusLayout.showContent();
            chooseAirplaneAdapter.setData(getDialog(), airplaneData.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife's unbind throws if called twice, so this must remain the only call to it.
        unbinder.unbind();
    }

    @Override
    public void onRetryClick() {
        // Re-reads user info at click time so the retry uses the user who is current then.
        userInfo = FlyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            loadAirplanes(userInfo.getUserId());
        }
    }
}
