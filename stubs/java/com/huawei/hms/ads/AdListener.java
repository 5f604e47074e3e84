// Stand-in for Huawei HMS Ads Kit, which no registry serves: hears how a native ad load ends.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdFailed(int errorCode) {
    }
}
