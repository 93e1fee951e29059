package com.lormevo.sysatia.base.mvp;

import android.support.annotation.StringRes;

/**
 * 基础视图接口
 */
public interface BaseView {

    /**
     * 显示加载视图
     */
    void showLoading();

    /**
     * 隐藏加载视图
     */
    void hideLoading();

    /**
     * 显示消息
     */
    void showMessage(@StringRes int resId);

    /**
     * 显示消息
     */
    void showMessage(String msg);

    /**
     * 显示消息
     */
    void showMessage(@StringRes int resId, int length);

    /**
     * 显示消息
     */
    void showMessage(String msg, int length);

}
