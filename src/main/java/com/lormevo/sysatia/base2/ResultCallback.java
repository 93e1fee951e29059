package com.lormevo.sysatia.base2;

/**
 * Results of a paged list request: the first page, the next page, an error, a warning and the end.
 */
public interface ResultCallback<T> {

    void showRefreshData(T data);

    void showMoreData(T data);

    void onError(String msg);

    void onWarning(String msg);

    void onFinish();
}
