// Stand-in for Huawei HMS Ads Kit, which no registry serves: hears that the user closed a native ad.
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
