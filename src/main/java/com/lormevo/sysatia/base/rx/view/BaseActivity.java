package com.lormevo.sysatia.base.rx.view;

import android.os.Bundle;

import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;

/**
 * MVP的基本Activity: the presenter named by @RequiresPresenter is created and attached to this
 * screen before any hook runs, and detached when the screen is destroyed.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>>
        extends com.lormevo.sysatia.base.rx.activity.BaseActivity {

    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        RequiresPresenter requires = getClass().getAnnotation(RequiresPresenter.class);
        if (requires != null) {
            try {
                presenter = (P) requires.value().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The screen must implement V.
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter from @RequiresPresenter, or null without the annotation.
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
