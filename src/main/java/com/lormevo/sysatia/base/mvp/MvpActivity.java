/*
 * Activity base that creates a presenter and attaches it before the rest of the screen setup, then
 * detaches it when the activity is destroyed.
 */
package com.lormevo.sysatia.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevo.sysatia.base3.BaseActivity;
import com.lormevo.sysatia.util.UiUtil;

/**
 * MVP的基本Activity
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    /**
     * 创建业务逻辑处理器
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        UiUtil.requireNonNull(presenter, "mPresenter == null");
        // The presenter's model is created here, inside attachView.
        presenter.attachView(this);
        // super.onCreate runs after the attach, so the initViews and initData steps of
        // BaseActivity can already use the presenter and its model.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
