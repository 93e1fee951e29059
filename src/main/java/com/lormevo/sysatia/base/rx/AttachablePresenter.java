/*
 * Contract for presenters that attach and detach a Loadable view and have a separate destroy step.
 */
package com.lormevo.sysatia.base.rx;

/**
 * 可挂载视图的业务逻辑处理器接口
 */
public interface AttachablePresenter<V extends Loadable> {

    void attachView(V view);

    void detachView(V view);

    void destroy();

}
