// Stand-in for Huawei HMS Ads Kit, which no registry serves: a native ad's media, shown by MediaView
// as a block in the ad's colour.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

public class MediaContent {
    final int color;
    final VideoOperator videoOperator;

    MediaContent(int color, VideoOperator videoOperator) {
        this.color = color;
        this.videoOperator = videoOperator;
    }
}
