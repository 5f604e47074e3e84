// Stand-in for Huawei HMS Ads Kit, which no registry serves: the video of a native ad. When the ad's
// media is shown (MediaView calls play()), the listener hears start and play, then end after the
// video's duration.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class VideoOperator {
    public static final long VIDEO_DURATION_MS = 5000;

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }

    private final boolean hasVideo;
    private VideoLifecycleListener listener;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    /** Plays the video once through; does nothing for an ad without video. */
    public void play() {
        if (!hasVideo) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoStart();
                    listener.onVideoPlay();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoEnd();
                }
            }
        }, VIDEO_DURATION_MS);
    }
}
