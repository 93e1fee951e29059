/*
 * Base Fragment that, once attached, keeps the host Context and the API address from the
 * application's init config, then in onCreateView inflates the subclass layout, binds its views
 * with ButterKnife and hands over to initData before the view is returned; onDestroyView releases
 * that binding.
 */
package com.lormevo.sysatia.base2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.init.InitConfig;

/**
 * 基础Fragment: inflates getLayoutId, binds the views, then calls initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected String apiUrl;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        InitConfig.InitConfigInfo initConfig = FlyApplication.getInstance().getInitConfig();
        // apiUrl stays null while the application has no init config, so subclasses must check it
        // before building a request URL from it.
        apiUrl = initConfig == null ? null : initConfig.getF_APIUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
