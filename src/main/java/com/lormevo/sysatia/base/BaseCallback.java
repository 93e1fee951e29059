package com.lormevo.sysatia.base;

/**
 * A callback that a model tells when its work is done.
 */
public interface BaseCallback {

    void onDone();
}
