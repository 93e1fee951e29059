package com.lormevo.sysatia.base2;

/**
 * The outcome of a request that returns no data.
 */
public interface ErrorCallback {

    void onSuccess();

    void onError(String msg);

    void onNetworkError();
}
