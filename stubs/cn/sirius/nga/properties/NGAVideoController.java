// Stand-in for the NGA ad SDK (an ad service that is not rebuilt here): plain local behaviour so
// that the project's ad code runs.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

/**
 * The video plays through on the main thread's next turn unless it is destroyed first.
 */
public class NGAVideoController extends NGAdController {

    NGAVideoController(NGAProperties properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        if (cancelled) {
            return;
        }
        properties.listener.onShowAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) {
                cancelled = true;
                ((NGAVideoListener) properties.listener).onCompletedAd();
                properties.listener.onCloseAd();
            }
        });
    }

    public void destroyAd() {
        cancelled = true;
    }
}
