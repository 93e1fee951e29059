package com.lormevo.sysatia.base.mvp;

/**
 * 数据模型接口
 */
public interface Model {

    /**
     * 释放资源
     */
    void release();

}
