// Stand-in for the AgentWeb library (com.just.agentweb.AgentWeb), which no registry here serves. The app's
// WebViewManager builds the WebView itself; this only wraps it so callers reach it through getWebCreator().
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWeb {
    private final WebCreator webCreator;

    public AgentWeb(WebView webView) {
        this.webCreator = () -> webView;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }
}
