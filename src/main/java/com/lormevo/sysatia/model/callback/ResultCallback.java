/*
 * Generic callback that reports either a typed result or an error message string.
 */
package com.lormevo.sysatia.model.callback;

import com.lormevo.sysatia.base.BaseCallback;

public interface ResultCallback<T> extends BaseCallback {
    void onSuccess(T result);
    void onError(String error);
}
