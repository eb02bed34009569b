/*
 * Tests the web page activity by calling its WebViewClient callbacks directly through the shadow
 * WebView, because Robolectric never loads real pages. Page start and page finish switch between
 * the loading view and the web container, and only a main-frame error shows the error view. Two
 * more tests cover the video-ad flag on the notification-link path and the address a page reloads
 * after a second page has been opened.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.common.util.ActivityControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The web page stays behind the loading view until it has loaded, then replaces it. */
@RunWith(RobolectricTestRunner.class)
public class WebView2ActivityTest {

    @Test
    public void pageShowsOnceLoaded() {
        String url = "https://example.com/news?id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebView2Activity.class)
                .putExtra("url", url);
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class, intent).setup().get();
        // The manager's WebView must be the same object as the container's first child and as the
        // one the AgentWeb creator holds, so callbacks made on it drive the page on screen.
        WebView webView = activity.webViewManager.getWebView();

        assertSame(webView, activity.binding.webContainer.getChildAt(0));
        assertSame(webView, activity.webViewManager.getAgentWeb().getWebCreator().getWebView());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Before any callback, the container is INVISIBLE rather than GONE, and the loading view
        // is visible.
        assertEquals(View.INVISIBLE, activity.binding.webContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.loadingLayout.loadingView.getVisibility());

        // Calling onPageStarted and then onPageFinished stands for a full load, after which the
        // two views swap visibility.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);

        assertEquals(View.VISIBLE, activity.binding.webContainer.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.loadingLayout.loadingView.getVisibility());
    }

    @Test
    public void notificationLinkPageKeepsItsVideoAd() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With true as its last argument, goWebNoVideoAd must open a page whose hasVideoAd is
        // true.
        ActivityControl.goWebNoVideoAd(from, "https://example.com/link", true);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WebView2Activity.class, opened).setup().get().hasVideoAd);
    }

    /**
     * A minimal WebResourceRequest in which only the URL and the main-frame flag vary; every other
     * method returns a fixed value.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void onlyAFailedPageShowsTheErrorView() {
        String url = "https://example.com/news?id=2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebView2Activity.class)
                .putExtra("url", url);
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class, intent).setup().get();
        WebView webView = activity.webViewManager.getWebView();

        // An error on a sub-resource must leave the error view GONE. The error object is null
        // here, so the callback has to cope without it.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://example.com/a.png", false), null);
        assertEquals(View.GONE, activity.binding.errorLayout.errorView.getVisibility());

        // The same callback for the main-frame URL must show the error view.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(url, true), null);
        assertEquals(View.VISIBLE, activity.binding.errorLayout.errorView.getVisibility());

        // Reloading starts the page again and takes the error view away.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        // A new page start must hide the error view again.
        assertEquals(View.GONE, activity.binding.errorLayout.errorView.getVisibility());
    }

    @Test
    public void aSecondPageLeavesTheFirstPagesAddress() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), WebView2Activity.class)
                .putExtra("url", "https://example.com/news?id=3");
        WebView2Activity page = Robolectric.buildActivity(WebView2Activity.class, first).setup().get();
        // openNewsDetail starts a second WebView2Activity, which is built so that both pages exist
        // at the same time.
        page.openNewsDetail("https://example.com/news?id=4");
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WebView2Activity.class, second).setup();

        // Reloading the first page must load its own address again with a chk parameter added to
        // its existing query, not the second page's address.
        page.binding.reloadButton.performClick();
        String reloaded = shadowOf(page.webViewManager.getWebView()).getLastLoadedUrl();
        assertTrue(reloaded, reloaded.startsWith("https://example.com/news?id=3&chk="));
    }
}
