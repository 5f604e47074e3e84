// Stand-in for Huawei HMS Push Kit topic messaging, which no registry serves: keeps this app's
// subscribed topics in its SharedPreferences.
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.util.HashSet;
import java.util.Set;

public class HmsMessaging {
    /** A topic that is null or empty. */
    public static final int ERROR_ARGUMENTS_INVALID = 907135000;

    private final SharedPreferences prefs;

    private HmsMessaging(Context context) {
        prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public Task<Void> subscribe(String topic) {
        if (topic == null || topic.isEmpty()) {
            return new Task<Void>(null, new ApiException(ERROR_ARGUMENTS_INVALID, "topic is empty"));
        }
        Set<String> topics = new HashSet<String>(prefs.getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return new Task<Void>(null, null);
    }
}
