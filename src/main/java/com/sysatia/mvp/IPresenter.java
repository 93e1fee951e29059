package com.sysatia.mvp;

/**
 * What a screen needs of its presenter: to release it when the screen is destroyed.
 */
public interface IPresenter {

    void onDestroy();
}
