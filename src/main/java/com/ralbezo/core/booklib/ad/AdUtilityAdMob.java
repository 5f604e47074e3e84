/*
 * Keeps the Activity and Handler passed to the constructor and offers splash, banner, flow, video
 * and chapter-turn loaders keyed by an ad unit id. Every method body is empty, so each call
 * returns without loading, showing or messaging anything. Unlike AdUtilityHms, the banner and flow
 * loaders take the id before the container.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

public class AdUtilityAdMob {
    private final String TAG =  "AdUtilityAdMob";

    private Activity activity = null;
    private Handler handler= null;

    public AdUtilityAdMob(Activity activity, Handler handler) {

        try{
            this.activity = activity;
            this.handler = handler;
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadSplashAd(String splashAdId) {
    }
    public void loadBannerAd(String bannerAdId, ViewGroup container, int w, int h) {
    }
    public void loadFlow(String flowAdId,ViewGroup container){
    }
    public void loadVideoAd(String videoAdId) {
    }
    public void loadChapterTurnAd(String chapterTurnAdId) {
    }

    private void showRewardedVideo() {

    }
}
