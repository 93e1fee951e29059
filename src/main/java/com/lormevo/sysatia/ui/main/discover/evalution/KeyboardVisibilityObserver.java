/*
 * Detects the soft keyboard opening or closing by measuring the window's visible display frame on
 * every global layout pass of the activity's decor view. The first height that is measured is only
 * stored as a baseline. Each later pass compares the new height with the baseline. A drop of more
 * than 200 pixels reports the keyboard as shown, a rise of more than 200 reports it as hidden, and
 * in both cases the baseline moves to the new height. observe is the only shown way to attach a
 * listener, because setListener is private.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityObserver {
    private KeyboardListener listener;
    private View decorView;
    /**
     * Visible height in pixels from the last reported change, or the first measurement. Zero means
     * no baseline has been taken yet.
     */
    int lastHeight;

    public KeyboardVisibilityObserver(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);
                if (lastHeight == 0) {
                    lastHeight = visibleHeight;
                    return;
                }
                // A change of the visible height by more than 200px is taken as the keyboard opening or closing
                if (lastHeight != visibleHeight) {
                    // Example: a baseline of 1800 and a new height of 1100 gives 700, which is
                    // more than 200, so the keyboard is reported shown. A change of 200 or less
                    // neither reports nor moves the baseline, so small shifts are always measured
                    // against the old value.
                    if ((lastHeight - visibleHeight) > 200) {
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                        lastHeight = visibleHeight;
                        return;
                    }
                    if ((visibleHeight - lastHeight) > 200) {
                        if (listener != null) {
                            listener.onVisibilityChanged(false);
                        }
                        lastHeight = visibleHeight;
                        return;
                    }
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    /**
     * The observer is referenced only by the layout listener it registers, and nothing here
     * removes that listener, so the caller keeps no handle.
     */
    public static void observe(Activity activity,KeyboardListener listener) {
        KeyboardVisibilityObserver keyboardVisibilityObserver = new KeyboardVisibilityObserver(activity);
        keyboardVisibilityObserver.setListener(listener);
    }
}
