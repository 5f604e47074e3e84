// Stand-in for Huawei HMS Ads Kit, which no registry serves: a splash ad view. No network: load()
// with a non-empty ad id shows a block in a colour made from the id with the ad text and a
// "跳过" (skip) button, then reports loaded and showed; a tap on the block reports a click; skip or
// DISPLAY_TIME_MS end the ad (dismissed). An empty id fails with AdParam.ERROR_INVALID_REQUEST.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    public static final long DISPLAY_TIME_MS = 5000;

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener displayListener;
    private Runnable dismiss;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    /** The ad block fills the view, so it suits either orientation (1 = portrait). */
    public void load(final String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    listener.onAdFailedToLoad(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    show(adId, listener);
                }
            }
        });
    }

    private void show(String adId, final SplashAdLoadListener listener) {
        removeAllViews();
        cancelDismiss();
        final Runnable ending = new Runnable() {
            @Override
            public void run() {
                if (dismiss == this) {
                    cancelDismiss();
                    removeAllViews();
                    listener.onAdDismissed();
                }
            }
        };
        dismiss = ending;
        TextView block = new TextView(getContext());
        block.setText("广告 " + adId);
        block.setTextColor(Color.WHITE);
        block.setTextSize(22);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(0xFF000000 | (adId.hashCode() & 0x7F7F7F));
        block.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (displayListener != null) {
                    displayListener.onAdClick();
                }
            }
        });
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(getContext());
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x80000000);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ending.run();
            }
        });
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdLoaded();
        if (displayListener != null) {
            displayListener.onAdShowed();
        }
        handler.postDelayed(ending, DISPLAY_TIME_MS);
    }

    /** A splash taken off the screen before its time is up is not dismissed any more. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDismiss();
    }

    private void cancelDismiss() {
        if (dismiss != null) {
            handler.removeCallbacks(dismiss);
            dismiss = null;
        }
    }
}
