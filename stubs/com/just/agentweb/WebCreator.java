// Stand-in for the AgentWeb library's WebView holder (com.just.agentweb.WebCreator), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
