package com.lormevo.sysatia.base.mvp;

/**
 * 业务逻辑处理器的挂载/解挂接口<br>
 */
public interface Presenter<V extends BaseView> {

    /**
     * 挂载
     */
    void attachView(V view);

    /**
     * 解挂
     */
    void detachView();

}
