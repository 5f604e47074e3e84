/*
 * Shows one web page. onCreate reads the WebUrlPara from the intent and puts the page title in the
 * title bar. It hands the same para to both the page client and the script bridge and loads the
 * URL as the last step. Page script reaches the bridge under the name "ask", and the bridge gets a
 * Handler made on the main thread for its callbacks.
 */
package com.ralbezo.core.booklib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.widget.webview.ASKJavascriptInterface;
import com.ralbezo.core.booklib.widget.webview.WebViewClient;

/**
 * Web screen for the page in the "para" extra (a WebUrlPara). The loading popup shows while
 * getShowLoadingPopUp is true; WebViewClient hides it when the page finishes or fails.
 */
public class DiscoverWebActivity extends Activity {
    private WebView webview;
    /**
     * Created with the activity on the main thread, so anything the bridge posts to it runs on the
     * UI thread.
     */
    private Handler callback = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discoverweb);
        // The para extra must be present: its flag and URL are read below without a null check.
        final WebUrlPara para = (WebUrlPara) getIntent().getSerializableExtra("para");
        final TextView center_title = findViewById(R.id.center_title);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient(this, para));
        // JavaScript is enabled above; without it page script could not call the bridge.
        webview.addJavascriptInterface(new ASKJavascriptInterface(this, para, callback), "ask");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                center_title.setText(title);
            }
        });
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (para.getShowLoadingPopUp()) {
            // The popup is shown through post, so it waits until the WebView has been attached and
            // laid out.
            webview.post(new Runnable() {
                @Override
                public void run() {
                    LoadingPopUp.ShowPopup(DiscoverWebActivity.this);
                }
            });
        }
        webview.loadUrl(para.getUrl());
    }

    @Override
    protected void onDestroy() {
        // The popup is hidden here as well, for the case where the screen closes before the page
        // finishes or fails.
        LoadingPopUp.HidePopup();
        webview.destroy();
        super.onDestroy();
    }
}
