/*
 * Callback pair that signals the start and the finish of an action.
 */
package com.lormevo.sysatia.model.callback;

public interface ActionCallback {
    void onStart();
    void onFinish();
}
