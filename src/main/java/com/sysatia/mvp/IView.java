package com.sysatia.mvp;

/**
 * Marker for the views a BasePresenter is given.
 */
public interface IView {
}
