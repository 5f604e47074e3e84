/*
 * Subscribes the device to a named push topic through the HMS messaging instance of the given
 * context.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;

/**
 * Subscribes the device to push topics.
 */
public class PushUtility {

    public PushUtility() {
    }

    public void addTopic(Context context, String topic) {
        HmsMessaging.getInstance(context).subscribe(topic);
    }
}
