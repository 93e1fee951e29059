// Stand-in for the unserved LoadSir library (com.kingja.loadsir): only the members this app uses.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a view: puts a LoadLayout where the view was, holding the view and the state pages.
 */
public class LoadSir {

    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        this.callbacks = builder.callbacks;
    }

    /**
     * content is the view to cover (this stand-in takes no Activity or Fragment). The callbacks
     * are used by this registration only, so give each registration new instances.
     */
    public LoadService register(View content, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content);
        for (Callback callback : callbacks) {
            loadLayout.addCallback(callback.setCallback(content.getContext(), onReloadListener));
        }
        if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        if (parent != null) {
            parent.addView(loadLayout, index);
        }
        return new LoadService(loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
