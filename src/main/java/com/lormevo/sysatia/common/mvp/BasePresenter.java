package com.lormevo.sysatia.common.mvp;

import com.sysatia.mvp.IModel;
import com.sysatia.mvp.IView;

/**
 * Only forwards the view to com.sysatia.mvp.BasePresenter and adds no behaviour.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> extends com.sysatia.mvp.BasePresenter<V, M> {

    public BasePresenter(V v) {
        super(v);
    }
}
