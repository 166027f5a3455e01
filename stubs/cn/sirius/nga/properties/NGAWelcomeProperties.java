// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * The welcome ad shows itself on load and closes after a countdown of a few seconds.
 */
public class NGAWelcomeProperties extends NGAProperties {

    static final long DURATION_MS = 3000;

    public NGAWelcomeProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId, container);
    }

    @Override
    void ready(NGAdController controller) {
        controller.showAd();
        countDown(controller, DURATION_MS);
    }

    private void countDown(NGAdController controller, long left) {
        if (controller.view == null) {
            return;
        }
        if (left <= 0) {
            controller.closeAd();
            return;
        }
        ((NGAWelcomeListener) listener).onTimeTickAd(left);
        new Handler(Looper.getMainLooper()).postDelayed(() -> countDown(controller, left - 1000), 1000);
    }
}
