// Stand-in for Huawei HMS Ads Kit, which no registry serves: hears that a splash ad was shown or tapped.
package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
