// Stand-in for Huawei HMS Ads Kit, which no registry serves: a rewarded video ad. No network: a load
// with a non-empty ad id succeeds (posted to the main looper), an empty one fails with
// AdParam.ERROR_INVALID_REQUEST. show() covers the activity with a block for the video, reports
// opened, and after VIDEO_DURATION_MS removes it and reports rewarded and closed. One show per load.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static final long VIDEO_DURATION_MS = 5000;
    /** show() without a loaded (or with an already shown) ad. */
    public static final int ERROR_NOT_LOADED = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    listener.onRewardAdFailedToLoad(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    loaded = true;
                    listener.onRewardedLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(ERROR_NOT_LOADED);
            return;
        }
        loaded = false;
        final ViewGroup root = activity.findViewById(android.R.id.content);
        final TextView video = new TextView(activity);
        video.setText("奖励视频 " + adId);
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(0xFF000000 | (adId.hashCode() & 0x7F7F7F));
        video.setClickable(true);
        root.addView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onRewardAdOpened();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                root.removeView(video);
                listener.onRewarded(new Reward());
                listener.onRewardAdClosed();
            }
        }, VIDEO_DURATION_MS);
    }
}
