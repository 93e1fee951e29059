// Stand-in for the unserved AgentWeb 1.x library (com.just.library): only the members this app uses.
// It hands on to android.webkit.WebView.
package com.just.library;

/** A created web view that has not loaded a page yet. */
public final class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the URL in the web view. */
    public AgentWeb go(String url) {
        agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}
