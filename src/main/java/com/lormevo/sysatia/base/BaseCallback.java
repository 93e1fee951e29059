package com.lormevo.sysatia.base;

/**
 * Marker for the callbacks a model hands its results to.
 */
public interface BaseCallback {
}
