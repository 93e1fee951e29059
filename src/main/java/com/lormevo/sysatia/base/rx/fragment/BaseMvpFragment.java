/*
 * Adds a data-fetch hook to BaseFragment that fires on every view creation, right after initView,
 * so a page whose view a pager recreates fetches again.
 */
package com.lormevo.sysatia.base.rx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevo.sysatia.util.ToastUtils;

/**
 * A BaseFragment that calls fetchData once its views are set up.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fetchData();
        return view;
    }

    protected void fetchData() {
    }

    public void showToast(String msg, int type) {
        ToastUtils.show(msg, type);
    }
}
