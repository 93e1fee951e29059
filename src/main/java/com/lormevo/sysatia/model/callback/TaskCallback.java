/*
 * Callback pair that marks the start and the finish of a task.
 */
package com.lormevo.sysatia.model.callback;

public interface TaskCallback {
    void onStart();
    void onFinish();
}
