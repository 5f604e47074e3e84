// Stand-in for Huawei HMS Ads Kit, which no registry serves: a native ad made from its ad id (texts
// and colour come from the id; an id containing "video" gives a video ad).
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String adId;
    private final VideoOperator videoOperator;
    private final MediaContent mediaContent;
    final int choicesPosition;
    private DislikeAdListener dislikeAdListener;

    NativeAd(String adId, int choicesPosition) {
        this.adId = adId;
        this.choicesPosition = choicesPosition;
        videoOperator = new VideoOperator(adId.contains("video"));
        mediaContent = new MediaContent(0xFF000000 | (adId.hashCode() & 0x7F7F7F), videoOperator);
    }

    public String getTitle() {
        return "广告 " + adId;
    }

    public String getAdSource() {
        return "HUAWEI Ads · " + adId;
    }

    public String getCallToAction() {
        return videoOperator.hasVideo() ? "观看视频" : "立即查看";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
        dislikeAdListener = listener;
    }

    void dislike() {
        if (dislikeAdListener != null) {
            dislikeAdListener.onAdDisliked();
        }
    }
}
