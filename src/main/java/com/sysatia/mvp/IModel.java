package com.sysatia.mvp;

/**
 * Base of the models that a BasePresenter holds. rx/RxBase extends it to dispose of its requests.
 */
public abstract class IModel {

    /**
     * Called once by BasePresenter.onDestroy, when the presenter's view is destroyed.
     */
    protected void onDestroy() {
    }
}
