/*
 * Loads and shows ads through the Huawei HMS Ads SDK, using the shared activity as context and
 * reporting a few outcomes to the shared handler as empty messages: 10000003 when a splash cannot
 * start, 10000004 on splash dismissal or onRestart, and 10000012 when a reward is granted. Splash
 * and chapter-turn ads build a SplashView, attach listeners, request the ad and add the view to
 * the caller's container at once. Banner and flow ads use a NativeAdLoader whose success callback
 * runs showNativeAd, which inflates a template and binds it through initNativeAdView. The rewarded
 * video keeps one RewardAd in a field and shows it from its own load callback. Every public loader
 * except loadChapterTurnAd first calls LeDuUtility.isAppInstalled for com.huawei.hwid and returns
 * early when that is false.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class AdUtilityHms {
    private static final String TAG = AdUtilityHms.class.getSimpleName();

    private static final int AD_TIME_OUT = 2000;
    private Handler handler= null;
    private Activity activity;

    /**
     * Both references are kept for the object's lifetime. The handler must be non-null, because
     * loadSplashAd, onRestart and the reward callback call it without a check. The activity serves
     * as the context for every SDK object and for the layout inflater.
     */
    public AdUtilityHms(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * viewGroup is cleared before the framework check, so when the check fails the container is
     * left empty and the handler gets 10000003 instead of a splash. A failed load is only logged,
     * so the caller receives no message for it.
     */
    public void loadSplashAd(ViewGroup viewGroup,String splashAdId) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }

        // 是否存在华为移动服务框架APK
        if (!LeDuUtility.isAppInstalled(activity, "com.huawei.hwid")) {
            Log.e(TAG, "不存在");
            // Sent before any SplashView exists. On this path the handler never receives the later
            // 10000004.
            handler.sendEmptyMessage(10000003);
            return;
        }

        // 开屏广告视图
        SplashView splashView = new SplashView(activity);
        SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                // Called when an ad is displayed.
                Log.i(TAG, "SplashAdDisplayListener onAdShowed.");
            }

            @Override
            public void onAdClick() {
                // Called when an ad is clicked.
                Log.i(TAG, "SplashAdDisplayListener onAdClick.");
            }
        };
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded successfully.
                Log.i(TAG, "SplashAdLoadListener onAdLoaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad fails to be loaded.
                Log.i(TAG, "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode);
            }

            @Override
            public void onAdDismissed() {
                // Called when closing an ad.
                Log.i(TAG, "SplashAdLoadListener onAdDismissed.");
                // The only message on the normal splash path. It arrives when the SDK reports the
                // splash closed, not when the ad loads.
                handler.sendEmptyMessage(10000004);
            }
        };

        // 设置开屏广告状态回调接口
        splashView.setAdDisplayListener(adDisplayListener);

        // 1 = orientation
        splashView.load(splashAdId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, new AdParam.Builder().build(),
                loadListener);

        // 将开屏广告视图加入视图层级
        if (viewGroup != null) {
            // Added right after the request, not from onAdLoaded, so the view is already in the
            // hierarchy while the ad loads. When viewGroup is null the ad is still requested, but
            // the view is never attached.
            viewGroup.addView(splashView);
        }
    }

    /**
     * Returns silently when the framework check fails, unlike loadSplashAd, which messages the
     * handler. Load failures are only logged. container must still be non-null when the ad
     * arrives, because showNativeAd clears it and adds to it without a check.
     */
    public void loadBannerAd( ViewGroup container,String bannerAdId) {

        if (!LeDuUtility.isAppInstalled(activity, "com.huawei.hwid")) {
            return;
        }

        // The builder is keyed by the ad unit id. A new loader is built on every call, so repeated
        // calls make separate requests.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, bannerAdId);

        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                Log.e(TAG, "Ad loading state: loaded successfully.");
                // Runs inside the SDK callback and replaces everything in container with the small
                // template, so a later successful load replaces an earlier ad.
                showNativeAd(container, ad, R.layout.native_small_template);
                // The dislike callback only logs. The NativeView stays in container after the user
                // closes the ad.
                ad.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        Log.e(TAG, "Ad is closed.");
                    }
                });
                return;
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                Log.e(TAG, "Ad loading state: failed to be loaded. Error code:" + errorCode);
            }
        });

        // 2 = choices position
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .build();
        NativeAdLoader nativeAdLoader = builder
                .setNativeAdOptions(adConfiguration)
                .build();
        // The request is asynchronous, so this method returns before either listener runs and
        // gives the caller no result.
        nativeAdLoader.loadAd(new AdParam.Builder().build());

    }


    /**
     * Same flow as loadBannerAd but uses the video template. flowAdId is passed as the native ad
     * unit id.
     */
    public void loadFlow(ViewGroup container,String flowAdId){
        // Returns silently on a failed framework check, like loadBannerAd.
        if (!LeDuUtility.isAppInstalled(activity, "com.huawei.hwid")) {
            return;
        }
        //AdParam variable
        AdParam adParam = new AdParam.Builder().build();

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, flowAdId);

        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                Log.e(TAG, "Ad loading state: loaded successfully.");
                // The video template is used here. initNativeAdView attaches the shared video
                // listener only when the loaded ad actually has video.
                showNativeAd(container, ad, R.layout.native_video_template);
                ad.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        Log.e(TAG, "Ad is closed.");
                    }
                });
                return;
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {

                Log.e(TAG, "Ad loading state: failed to be loaded. Error code:" + errorCode);
            }
        });

        // 2 = choices position
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .build();
        NativeAdLoader nativeAdLoader = builder
                .setNativeAdOptions(adConfiguration)
                .build();
        nativeAdLoader.loadAd(adParam);
    }

    /**
     * Returns silently on a failed framework check. The RewardAd is created only on the first
     * call, so later calls reuse it and ignore their videoAdId.
     */
    public void loadVideoAd(String videoAdId) {
        if (!LeDuUtility.isAppInstalled(activity, "com.huawei.hwid")) {
            return;
        }
        //  实例化RewardAd。
        if (rewardedAd == null) {
            rewardedAd = new RewardAd(this.activity, videoAdId);
        }
        //  创建广告加载回调监听器。
        RewardAdLoadListener adListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // A failed load is only logged, and the handler receives no message.
                Log.e(TAG, "onRewardAdFailedToLoad errorCode is :" + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                // Shows the ad as soon as it loads. rewardAdShow checks isLoaded again before
                // calling show.
                rewardAdShow();
                Log.e(TAG, "onRewardedLoaded");
            }
        };
        //  加载广告。
        rewardedAd.loadAd(new AdParam.Builder().build(), adListener);
    }

    /**
     * Same flow as loadSplashAd, but with no framework-app check and no handler message on
     * dismissal. container is cleared and filled only if it is non-null.
     */
    public void loadChapterTurnAd(ViewGroup container, String chapterTurnAdId) {

        // Unlike loadSplashAd, the container is cleared and the ad requested without any framework
        // check.
        if (container != null) {
            container.removeAllViews();
        }

        // 开屏广告视图
        SplashView splashView = new SplashView(activity);

        // 构造开屏广告内部状态回调接口
        SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                // Called when an ad is displayed.
                Log.i(TAG, "SplashAdDisplayListener onAdShowed.");
            }

            @Override
            public void onAdClick() {
                // Called when an ad is clicked.
                Log.i(TAG, "SplashAdDisplayListener onAdClick.");
            }
        };

        // 构造开屏广告加载监听器
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded successfully.
                Log.i(TAG, "SplashAdLoadListener onAdLoaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad fails to be loaded.
                Log.i(TAG, "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode);
            }

            @Override
            public void onAdDismissed() {
                // Called when closing an ad.
                Log.i(TAG, "SplashAdLoadListener onAdDismissed.");
            }
        };

        // 设置开屏广告状态回调接口
        splashView.setAdDisplayListener(adDisplayListener);

        // 开屏广告请求并展示
        splashView.load(chapterTurnAdId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, new AdParam.Builder().build(),
                loadListener);

        // 将开屏广告视图加入视图层级
        if (container != null) {
            // Added immediately after the request, as in loadSplashAd. Nothing here removes it
            // from container after dismissal, and the caller is never notified.
            container.addView(splashView);
        }

    }

    /**
     * Sends 10000004, the same code used for splash dismissal, so the two cases reach the handler
     * as identical messages.
     */
    public void onRestart() {
        Log.i(TAG, "SplashActivity onRestart.");
        handler.sendEmptyMessage(10000004);
    }

    /**
     * Inflating with a null parent leaves the template's root layout params unused when addView
     * attaches it. The root must be a NativeView or the cast throws ClassCastException. The ad is
     * bound before it is attached, and any earlier ad in container is removed.
     */
    private void showNativeAd(ViewGroup container, NativeAd ad, int layoutId) {

        NativeView nativeView = (NativeView) activity.getLayoutInflater().inflate(layoutId, null);
        initNativeAdView(ad, nativeView);
        container.removeAllViews();
        container.addView(nativeView);
    }

    // 绑定广告数据到布局中的View，并将NativeView与NativeAd关联。
    private void initNativeAdView(NativeAd nativeAd, NativeView adView) {

        // Register the title view.
        adView.setTitleView(adView.findViewById(R.id.ad_title));
        // Register the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Register the ad source view.
        adView.setAdSourceView(adView.findViewById(R.id.ad_source));
        // Register the call-to-action button.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // Obtain an ad and bind data to the media view.
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        // Each template must contain ad_title (a TextView), ad_media (a MediaView), and ad_source
        // and ad_call_to_action (both TextViews), because these views are cast and used without
        // null checks.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Set the ad source text.
        if (null != nativeAd.getAdSource()) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the empty view's space, so the template does not shift.
        // For example, an ad with no source still leaves a blank slot where the source would be.
        adView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        // Set the call-to-action button text.
        if (null != nativeAd.getCallToAction()) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Same rule as the source view: text is set only when present, and the button keeps its
        // space when hidden.
        adView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // Listen to video playback if the ad has a video, then bind the ad to the view.
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The result of getVideoOperator is used without a null check. The listener is attached
        // only for video ads.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(videoLifecycleListener);
        }
        // Called last, after every view has been registered and filled, to associate this
        // NativeView with the ad.
        adView.setNativeAd(nativeAd);
    }

    // Video playback lifecycle event listener.
    private VideoOperator.VideoLifecycleListener videoLifecycleListener = new VideoOperator.VideoLifecycleListener() {
        // One listener instance is shared by every video native ad this object shows. Its
        // callbacks only log, so nothing reaches the handler.
        @Override
        public void onVideoStart() {
            Log.e(TAG, "Video playback state: starting to be played.");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "Video playback state: being played.");
        }

        @Override
        public void onVideoEnd() {
            Log.e(TAG, "Video playback state: playback completed.");
        }
    };

    /**
     * Created lazily by loadVideoAd and reused across calls. rewardAdShow dereferences it without
     * a check, which holds only because it is reached solely from the load callback.
     */
    private RewardAd rewardedAd;

    private void rewardAdShow() {
        //  展示广告。
        if (rewardedAd.isLoaded()) {
            // When the ad is not loaded, nothing is shown and nothing is sent.
            rewardedAd.show(activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    Log.e(TAG, "onRewardAdClosed");
                }
                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    Log.e(TAG, "onRewardAdFailedToShow errorCode is :" + errorCode);
                }

                @Override
                public void onRewardAdOpened() {
                    Log.e(TAG, "onRewardAdOpened");
                }

                @Override
                public void onRewarded(Reward reward) {
                    Log.e(TAG, "onRewarded");
                    // 10000012 is the only message tied to the rewarded ad. Closing, opening or
                    // failing to show only log, so the handler hears nothing unless a reward is
                    // granted.
                    handler.sendEmptyMessage(10000012);
                }
            });
        }
    }
}
