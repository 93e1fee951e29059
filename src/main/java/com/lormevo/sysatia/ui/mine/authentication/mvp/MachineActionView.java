/*
 * Callback contract that reports a machine action's success or an integer error code.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

public interface MachineActionView {
    void showSuccess();
    void showErrorCode(int code);
}
