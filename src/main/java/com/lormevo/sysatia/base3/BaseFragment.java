/*
 * Builds each fragment's view from getLayoutId, binds ButterKnife to that view, and runs initViews
 * and then initData before returning it. The binding is released in onDestroyView. Messages and
 * lazy loading come from LoadingFragment and LazyFragment.
 */
package com.lormevo.sysatia.base3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.base.loading.LoadingFragment;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends LoadingFragment {

    private Unbinder unbinder;

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so initArguments cannot reach views.
        initArguments(savedInstanceState);
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(savedInstanceState);
        initData(inflater, savedInstanceState);
        return view;
    }

    /**
     * 初始化参数
     */
    protected void initArguments(Bundle savedInstanceState) {
    }

    /**
     * 获得布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        // The view can be destroyed while the fragment lives on and then rebuilt by the next
        // onCreateView, which binds again.
        unbinder.unbind();
        super.onDestroyView();
    }

}
