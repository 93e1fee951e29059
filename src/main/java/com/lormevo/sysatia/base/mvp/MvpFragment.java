/*
 * Fragment base that creates a presenter and attaches it in onCreate, then detaches it in
 * onDestroy.
 */
package com.lormevo.sysatia.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevo.sysatia.base3.BaseFragment;
import com.lormevo.sysatia.util.UiUtil;

/***
 * MVP的基本Fragment
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    /**
     * 创建业务逻辑处理器
     */
    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        UiUtil.requireNonNull(presenter, "mPresenter == null");
        // The fragment's onCreate runs before onCreateView, where BaseFragment calls initViews and
        // initData, so those steps can already use the presenter.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // There is no null check here; this relies on onCreate having set the presenter.
        presenter.detachView();
        super.onDestroy();
    }

}
