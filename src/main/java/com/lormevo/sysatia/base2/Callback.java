package com.lormevo.sysatia.base2;

/**
 * Marker for view callbacks.
 */
public interface Callback {
}
