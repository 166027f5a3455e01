// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

/**
 * The video plays through in a second unless it is destroyed first.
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
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!cancelled) {
                cancelled = true;
                ((NGAVideoListener) properties.listener).onCompletedAd();
                properties.listener.onCloseAd();
            }
        }, 1000);
    }

    public void destroyAd() {
        cancelled = true;
    }
}
