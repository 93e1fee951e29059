/*
 * Presenter base that keeps the attached view and builds a new model through createModel on every
 * attachView. detachView releases that model.
 */
package com.lormevo.sysatia.base.mvp;

/***
 * 基础业务逻辑处理器
 */
public abstract class BasePresenter<V extends BaseView, M extends Model> implements Presenter<V> {

    public V view;

    public M model;

    protected abstract M createModel();

    public BasePresenter() {
    }

    @Override
    public void attachView(V view) {
        this.view = view;
        this.model = createModel();
    }

    @Override
    public void detachView() {
        // model is set only in attachView, so attachView must run before detachView.
        model.release();
    }

}
