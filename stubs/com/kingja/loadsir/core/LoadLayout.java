// Stand-in for the unserved LoadSir library (com.kingja.loadsir): only the members this app uses.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the registered content view and lays the current state page over it; the content is kept
 * (invisible) while a state page shows.
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final View successView;
    private View stateView;

    LoadLayout(Context context, View successView) {
        super(context);
        this.successView = successView;
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + type.getName() + ") is not registered");
        }
        View view = callback.getRootView();
        if (view != stateView) {
            removeStateView();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateView = view;
        }
        successView.setVisibility(INVISIBLE);
    }

    void showSuccess() {
        removeStateView();
        successView.setVisibility(VISIBLE);
    }

    private void removeStateView() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }
}
