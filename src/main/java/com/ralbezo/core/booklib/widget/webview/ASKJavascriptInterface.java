/*
 * Holds the context, page URL parameters and callback Handler passed in at construction, as state
 * for a JavaScript bridge object; it exposes no methods.
 */
package com.ralbezo.core.booklib.widget.webview;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.ralbezo.core.booklib.bean.WebUrlPara;

public class ASKJavascriptInterface {
    private Context ctx;
    private WebView webview;
    private WebUrlPara urlpara;
    private Handler callback;

    public ASKJavascriptInterface(Context context,WebUrlPara _para,Handler _callback) {
        ctx=context;
        urlpara=_para;
        callback=_callback;
    }
}
