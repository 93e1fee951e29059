/*
 * Callback contract for a view that is told when loading has finished.
 */
package com.lormevo.sysatia.base.rx;

/**
 * 加载完毕
 */
public interface Loadable {

    void onLoadingFinished();

}
