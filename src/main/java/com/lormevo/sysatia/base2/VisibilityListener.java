package com.lormevo.sysatia.base2;

/**
 * A view that shows and hides its loading state.
 */
public interface VisibilityListener {

    void onShown();

    void onHidden();
}
