// Stand-in for Huawei HMS Ads Kit, which no registry serves: hears a shown reward ad open, reward
// and close, or fail to show.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdOpened() {
    }

    public void onRewarded(Reward reward) {
    }
}
