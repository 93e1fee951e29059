package com.lormevo.sysatia.base.rx.presenter;

/**
 * 基础业务逻辑处理器: holds the view between attachView and detachView. A response that arrives
 * after the screen is gone finds view null, so callbacks check it first.
 */
public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
