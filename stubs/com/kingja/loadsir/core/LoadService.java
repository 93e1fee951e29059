// Stand-in for the unserved LoadSir library (com.kingja.loadsir): only the members this app uses.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/**
 * The handle LoadSir.register returns: switches its LoadLayout between the content and a state page.
 */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * The view that now stands where the registered view was; a fragment returns it from
     * onCreateView.
     */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
