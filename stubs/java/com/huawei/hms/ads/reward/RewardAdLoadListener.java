// Stand-in for Huawei HMS Ads Kit, which no registry serves: hears how a reward ad load ends.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
