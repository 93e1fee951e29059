// Stand-in for the unserved AgentWeb 1.x library (com.just.library): only the members this app uses.
// It hands on to android.webkit.WebView.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Follows the screen's lifecycle: pauses, resumes and finally destroys the web view. */
public final class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
    }

    public void onDestroy() {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
