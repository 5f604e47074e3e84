/*
 * Robolectric tests for DiscoverWebActivity, the in-app web screen. open() starts it with a
 * WebUrlPara extra, then takes the WebView and the WebViewClient installed on it, so each test can
 * call the client's callbacks directly. currentUrl() reads the URL the client last recorded, found
 * by reflection inside its urlpara field. The tests cover page loading with a loading popup, a
 * load error, and the three ways a clicked link is handled.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.widget.webview.WebViewClient;
import com.ralbezo.core.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.ralbezo.core.support.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverWebActivityTest {
    private static final String URL = "http://127.0.0.1:1/page?method=aboutus";
    private DiscoverWebActivity activity;
    private WebView webview;
    private WebViewClient client;

    private void open(WebUrlPara.LinkOpenTypeEnum linkOpenType) {
        WebUrlPara para = new WebUrlPara();
        para.setUrl(URL);
        // linkOpenType is set by reflection. Null gives the in-place link handling that the first
        // tests expect, while Blank opens links in a new web screen.
        ReflectionHelpers.setField(para, "linkOpenType", linkOpenType);
        activity = Robolectric.buildActivity(DiscoverWebActivity.class, new Intent(app(), DiscoverWebActivity.class).putExtra("para", para)).setup().get();
        webview = activity.findViewById(R.id.webview);
        client = (WebViewClient) shadowOf(webview).getWebViewClient();
    }

    private String currentUrl() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(client, "urlpara"), "currentUrl");
    }

    @Test
    public void loadsThePageAndRecordsTheCurrentUrl() {
        open(null);
        assertEquals(URL, shadowOf(webview).getLastLoadedUrl());
        // The page gets a JavaScript bridge registered under the name "ask".
        assertNotNull(shadowOf(webview).getJavascriptInterface("ask"));
        // The loading popup is already showing right after the activity is set up, before any page
        // callback fires.
        PopupWindow loading = shadowOf(app()).getLatestPopupWindow();
        assertTrue(loading.isShowing());
        // onPageStarted records the URL that is starting, so navigation within the WebView updates
        // currentUrl.
        client.onPageStarted(webview, URL + "&next=1", null);
        assertEquals(URL + "&next=1", currentUrl());
        client.onPageFinished(webview, URL + "&next=1");
        assertFalse(loading.isShowing());
    }

    @Test
    public void loadErrorHidesTheLoadingPopupAndKeepsTheFailedUrl() {
        open(null);
        client.onPageStarted(webview, URL, null);
        // A load error hides the loading popup, just as a finished page does.
        client.onReceivedError(webview, -2, "net::ERR", URL);
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        // Starting the local error asset must not overwrite the recorded URL, so the failed
        // address stays available.
        client.onPageStarted(webview, "file:///android_asset/error.html", null);
        assertEquals(URL, currentUrl());
    }

    @Test
    public void linksOpenInPlaceInANewScreenOrInTheSystem() {
        open(null);
        // Returning true means the client handled the link itself. The surrounding spaces are
        // trimmed before the URL is loaded in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webview, " http://127.0.0.1/next "));
        assertEquals("http://127.0.0.1/next", shadowOf(webview).getLastLoadedUrl());
        // A non-http scheme is passed to the system as an ACTION_VIEW intent carrying the raw URL.
        assertTrue(client.shouldOverrideUrlLoading(webview, "weixin://dl/chat"));
        Intent system = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals("weixin://dl/chat", system.getDataString());
        open(WebUrlPara.LinkOpenTypeEnum.Blank);
        // With Blank, the link does not replace the current page and is opened in a new web
        // screen.
        assertTrue(client.shouldOverrideUrlLoading(webview, "http://127.0.0.1/blank"));
        assertEquals("http://127.0.0.1/blank", Ui.webUrl(activity));
    }
}
