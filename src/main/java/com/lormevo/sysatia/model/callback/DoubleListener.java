/*
 * Listener that is notified with each new double value.
 */
package com.lormevo.sysatia.model.callback;

public interface DoubleListener {
    void onValueChanged(double value);
}
