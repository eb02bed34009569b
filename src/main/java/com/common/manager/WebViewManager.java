/*
 * setupWebViewWithActivity must run first, because it creates the WebView, wires its clients and
 * starts the load. Until then, getWebView, getCurrUrl and getAgentWeb return null and loadUrl does
 * nothing. The clients read callback and errorView only when events fire, so setErrorView works
 * whether it is called before or after setup. destroyWeb returns the manager to its state before
 * setup.
 */
package com.common.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWeb;

/**
 * Builds one WebView into a container and reports its loading to a WebCallbackEx: hideWebView when
 * a page starts, showWebView when it finishes, onReceivedTitle on a title, and onGoWebDetail for a
 * link the page opens in a new window. A load error of the page itself shows the error view.
 */
public class WebViewManager {

    public interface WebCallbackEx {
        void onReceivedTitle(String title, String url);

        void onGoWebDetail(String url);

        void showWebView();

        void hideWebView();
    }

    private WebView webView;
    private AgentWeb agentWeb;
    private View errorView;
    /**
     * The anonymous clients reach this field through WebViewManager.this, so replacing it changes
     * where later events go.
     */
    private WebCallbackEx callback;

    /**
     * width and height are the WebView's layout sizes in the container (-1 fills it). The caller's
     * n (30) says nothing its use shows, so it is not used: a page stays on the loading view until
     * it finishes or fails.
     */
    public void setupWebViewWithActivity(String url, Activity activity, ViewGroup container,
                                         int width, int height, int n, WebCallbackEx callback) {
        this.callback = callback;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Multiple-window support together with automatic window opening is what makes
        // onCreateWindow fire for new-window links.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the url itself; http, https and
                // file links return false and load here.
                return openOutside(activity, request.getUrl());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starting any page clears an earlier error state, so a reload after a failure
                // shows the WebView again.
                setVisibility(errorView, View.GONE);
                view.setVisibility(View.VISIBLE);
                WebViewManager.this.callback.hideWebView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewManager.this.callback.showWebView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed page is an error; a missing image or script inside it is not.
                if (request.isForMainFrame()) {
                    // INVISIBLE rather than GONE keeps the WebView's space in the layout while the
                    // error view shows.
                    view.setVisibility(View.INVISIBLE);
                    setVisibility(errorView, View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebViewManager.this.callback.onReceivedTitle(title, view.getUrl());
            }

            /**
             * A new window (target="_blank", window.open) is not opened here: a throwaway WebView
             * catches its first url and hands it to onGoWebDetail.
             */
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // This WebView is never added to a view hierarchy; it exists only until its first
                // navigation and is then destroyed.
                WebView target = new WebView(view.getContext());
                target.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                        WebViewManager.this.callback.onGoWebDetail(request.getUrl().toString());
                        v.destroy();
                        return true;
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(target);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // The view is added with the given sizes, where -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT.
        container.addView(webView, new ViewGroup.LayoutParams(width, height));
        agentWeb = new AgentWeb(webView);
        // The load starts last, after both clients are set, so the first page's events reach them.
        webView.loadUrl(url);
    }

    /** Links of other schemes (market://, tel:, app links) go to the app that handles them. */
    private static boolean openOutside(Activity activity, Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            return false;
        }
        try {
            // When no app handles the link, the exception is only logged, yet true is still
            // returned, so the WebView does not try to load that url either.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * errorView is optional; until setErrorView supplies one, a load error only hides the WebView.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Pages that ship with the app (file://) carry no script, so JavaScript is turned off for them. */
    public boolean isDisableJavascript(String url) {
        return url != null && url.startsWith("file:");
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public String getCurrUrl() {
        return webView == null ? null : webView.getUrl();
    }

    public void destroyWeb() {
        if (webView == null) {
            return;
        }
        // The WebView is detached from its parent before it is destroyed, and the fields are
        // cleared afterwards. Repeated destroyWeb calls therefore return early, and later loadUrl
        // calls do nothing.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
        webView = null;
        agentWeb = null;
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }
}
