// Stand-in for Huawei HMS Ads Kit, which no registry serves: the parameters of an ad request
// (none are set by the callers), and the error code shared by every load.
package com.huawei.hms.ads;

public class AdParam {
    /** Error code of a load whose ad id is null or empty. */
    public static final int ERROR_INVALID_REQUEST = 1;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
