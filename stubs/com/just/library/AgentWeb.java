// Stand-in for the unserved AgentWeb 1.x library (com.just.library): only the members this app uses.
// It hands on to android.webkit.WebView.
package com.just.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in a parent view, with an optional thin progress bar over its top edge. Built
 * with {@code with(activity).setAgentWebParent(..).useDefaultIndicator().defaultProgressBarColor()
 * .createAgentWeb().ready().go(url)}.
 */
public final class AgentWeb {
    private static final int INDICATOR_HEIGHT_DP = 3;

    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        FrameLayout container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator = builder.indicator
                ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (indicator != null) {
            indicator.setMax(100);
            int height = (int) (INDICATOR_HEIGHT_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        }
        configure(webView, indicator);
        builder.parent.addView(container, builder.layoutParams);
        lifeCycle = new WebLifeCycle(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void configure(WebView webView, final ProgressBar indicator) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                }
            }
        });
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    WebView getWebView() {
        return webView;
    }

    /**
     * Back goes back in the page history when there is one; then the key is taken (true). Otherwise
     * the caller handles it.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** First step: where the web view goes. */
    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    /** Second step: the progress indicator. */
    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder useDefaultIndicator() {
            builder.indicator = true;
            return this;
        }

        /** Keeps the progress bar's default (theme) colour. */
        public CommonBuilder defaultProgressBarColor() {
            return new CommonBuilder(builder);
        }
    }

    /** Last step: creates the web view in its parent. */
    public static final class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }
}
