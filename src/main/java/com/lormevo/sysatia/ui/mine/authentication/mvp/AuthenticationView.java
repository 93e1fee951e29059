/*
 * View contract for AuthenticationPresenter, adding result and navigation callbacks to
 * VisibilityListener.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface AuthenticationView extends VisibilityListener {
    void showSuccess();
    void showError(String msg);
    void navigateNext();
}
