/*
 * Tracks a WebView's page loads and routes the links it follows. onPageStarted records the current
 * remote URL into the shared WebUrlPara, onReceivedError and showErrorPage flag a failure, and
 * onPageFinished hides the loading popup and turns the flags into a success or error result for
 * that load. shouldOverrideUrlLoading keeps http, https and file links in the app, either in this
 * view or in a new DiscoverWebActivity, and hands other schemes to the system.
 */
package com.ralbezo.core.booklib.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.popup.LoadingPopUp;

public class WebViewClient extends android.webkit.WebViewClient {
    private Handler clientHandler;
    boolean mIsErrorPage;
    private View mErrorView;
    private Context ctx;
    private WebUrlPara urlpara;
    private Boolean isneterror = false;
    private String urltype = "";
    public WebViewClient(Context ctx, WebUrlPara urlpara) {
        this.ctx=ctx;
        this.urlpara = urlpara;
    }
    public Handler getClientHandler() {
        return clientHandler;
    }
    public void setClientHandler(Handler handler) {
        this.clientHandler = handler;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // While a network error is flagged, a bundled asset page that starts returns early, so the
        // failed remote URL stays recorded as current and the flag stays set.
        if(isneterror && url.contains("file:///android_asset/")){
            return;
        }
        else{
            // Asset pages never overwrite the current URL; any other page start also clears the
            // network error flag.
            if(!url.contains("file:///android_asset/")){
                urlpara.setCurrentUrl(url);
            }
            isneterror = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            if(urlpara.getShowLoadingPopUp())
            {
                LoadingPopUp.HidePopup();
            }
            // isError is read before it is reset below, so each finished load is judged only by
            // errors raised since the previous finish.
            if(!isError) {
                isSuccess = true;
            }
            isError=false;

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private boolean isSuccess = false;
    private boolean isError = false;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        isneterror = true;
        showErrorPage();
        LoadingPopUp.HidePopup();
    }

    protected void showErrorPage() {
        isError=true;
        isSuccess = false;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        url=url.trim();
        if(url.contains("window.")){
            return false;
        }
        boolean isOut=false;
        try {
            Integer loc = url.indexOf("://");
            if (loc > 0) {
                String type = url.substring(0, loc);
                if (type.equalsIgnoreCase("http") || type.equalsIgnoreCase("https") || type.equalsIgnoreCase("file")) {
                } else {
                    isOut = true;

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(!isOut) {
                if(urlpara.getLinkOpenType()== WebUrlPara.LinkOpenTypeEnum.Blank){
                    Intent intent = new Intent(this.ctx, DiscoverWebActivity.class);
                    // The new screen gets a fresh WebUrlPara carrying only this URL, not the
                    // current link settings.
                    WebUrlPara para=new WebUrlPara();
                    para.setUrl(url);
                    intent.putExtra("para", para);
                    this.ctx.startActivity(intent);
                }
                else {
                    view.loadUrl(url);
                }
                return true;
            }
            else{
                // Non-web schemes are handed to the system
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.ctx.startActivity(intent);
                return true;
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Every path except the "window." one returns true, so a failing startActivity still
        // cancels the WebView's own load.
        return true;
    }
}
