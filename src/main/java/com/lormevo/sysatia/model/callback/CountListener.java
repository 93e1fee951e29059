/*
 * Listener that receives each new progress value as an int.
 */
package com.lormevo.sysatia.model.callback;

public interface CountListener {
    void onProgress(int value);
}
