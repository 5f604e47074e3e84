// Stand-in for Huawei HMS Ads Kit, which no registry serves: loads a native ad for an ad id. No
// network: a non-empty id loads an ad made from it, an empty one fails; both are posted to the
// main looper.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * This stub ignores the Context given to the Builder and the AdParam given to loadAd, unlike HMS
 * Ads Kit, whose request uses them; here a null id fails the same way as an empty one.
 */
public class NativeAdLoader {
    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;
    private final NativeAdConfiguration configuration;

    private NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
        configuration = builder.configuration;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailed(AdParam.ERROR_INVALID_REQUEST);
                    }
                } else if (loadedListener != null) {
                    loadedListener.onNativeAdLoaded(new NativeAd(adId, configuration.choicesPosition));
                }
            }
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;
        private NativeAdConfiguration configuration = new NativeAdConfiguration.Builder().build();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
