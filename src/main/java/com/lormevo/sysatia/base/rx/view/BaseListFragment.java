package com.lormevo.sysatia.base.rx.view;

import android.os.Bundle;

import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.fragment.BaseFragment;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;

/**
 * A list page of a pager. The presenter named by @RequiresPresenter is created and attached in
 * onCreate, before initView. onResumeLoad runs whenever the page comes in front of the user: on
 * resume while it is the selected page, and when it becomes the selected page while resumed.
 */
public abstract class BaseListFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequiresPresenter requires = getClass().getAnnotation(RequiresPresenter.class);
        if (requires != null) {
            try {
                presenter = (P) requires.value().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The fragment must implement V.
            presenter.attachView((V) this);
        }
    }

    /**
     * The presenter from @RequiresPresenter, or null without the annotation.
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResumeLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onResumeLoad();
        }
    }

    /**
     * Load the list; see the class comment for when this runs.
     */
    protected void onResumeLoad() {
    }

    /**
     * The pager selected or left this page. It may run before the views exist.
     */
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
