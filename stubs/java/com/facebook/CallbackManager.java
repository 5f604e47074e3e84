// Stand-in for the Facebook SDK's CallbackManager, which no registry serves: routes activity
// results to the SDK part that started the activity.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
