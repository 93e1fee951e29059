/*
 * Fragment base for presenter-driven screens: the presenter is made once per fragment in onCreate
 * and so outlives view rebuilds, while each onCreateView inflates, binds and wraps a fresh layout
 * in a LoadSir layout whose loading and retry pages the show and hide methods switch between.
 * Presenter teardown is in onDestroy and view unbinding in onDestroyView, matching those two
 * lifetimes.
 */
package com.lormevo.sysatia.common.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lormevo.sysatia.state.LoadingState;
import com.lormevo.sysatia.state.RetryState;
import com.lormevo.sysatia.util.ToastUtils;
import com.sysatia.mvp.IPresenter;

/**
 * Fragment counterpart of MvpActivity. onCreate: getPresenter(). onCreateView: inflate
 * getLayoutId() → ButterKnife.bind → the loading/retry pages registered over the layout →
 * initData(Bundle) → initView(Bundle).
 */
public abstract class MvpFragment<P extends IPresenter> extends Fragment implements MvpView {

    /**
     * Null when createPresenter returns null, which is why onDestroy checks it before use.
     */
    protected P presenter;

    private Unbinder unbinder;
    private LoadService loadService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // register wraps view in a load layout, and returning getLoadLayout rather than view is
        // what lets the state pages appear, since that wrapper becomes the fragment's root.
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingState())
                .addCallback(new RetryState())
                .build()
                .register(view, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        MvpFragment.this.onReload(v);
                    }
                });
        // initData and initView run after loadService is assigned, so either may call showLoading
        // straight away.
        initData(savedInstanceState);
        initView(savedInstanceState);
        return loadService.getLoadLayout();
    }

    protected abstract P createPresenter();

    /**
     * Called once, in onCreate, to obtain the presenter; by default createPresenter().
     */
    protected P getPresenter() {
        return createPresenter();
    }

    protected abstract int getLayoutId();

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * A hook with no arguments (base/BaseFragment calls it after initView).
     */
    protected void initData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Called when the user taps the retry (or loading) page.
     */
    public void onReload(View v) {
    }

    /**
     * Works only once onCreateView has run; before that loadService is null and these calls throw
     * NullPointerException.
     */
    public void showLoading() {
        loadService.showCallback(LoadingState.class);
    }

    /**
     * hideLoading and showContent do the same thing: both switch back to the real content.
     */
    public void hideLoading() {
        loadService.showSuccess();
    }

    public void showContent() {
        loadService.showSuccess();
    }

    public void showError() {
        loadService.showCallback(RetryState.class);
    }

    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public void showMessage(String msg, int type) {
        ToastUtils.show(msg, type);
    }

    public void showToast(String msg, int type) {
        ToastUtils.show(msg, type);
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onDestroy comes after onDestroyView, so the presenter is released only when the fragment
        // itself goes, not on each view rebuild.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
