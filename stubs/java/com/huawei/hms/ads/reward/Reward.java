// Stand-in for Huawei HMS Ads Kit, which no registry serves: the reward a user earns by watching a
// reward ad to its end.
package com.huawei.hms.ads.reward;

public class Reward {
    Reward() {
    }
}
