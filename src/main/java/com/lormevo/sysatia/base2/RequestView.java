package com.lormevo.sysatia.base2;

/**
 * A view that shows one request's loading state, its data or its error.
 */
public interface RequestView<T> {

    void showLoading();

    void hideLoading();

    void showData(T data);

    void showError(String msg);

    /**
     * The request did not reach the server.
     */
    void showNetworkError();
}
