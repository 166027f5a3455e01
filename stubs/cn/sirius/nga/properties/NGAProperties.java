// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What an ad load needs: where it shows and who hears of it.
 */
public class NGAProperties {

    final Activity activity;
    final String positionId;
    final ViewGroup container;
    NGAdListener listener;

    NGAProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        this.activity = activity;
        this.positionId = positionId;
        this.container = container;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    /**
     * Called by NGASDK.loadAd: an error before init or without a position, else a controller.
     */
    public void load(boolean initialised) {
        if (!initialised || positionId == null || positionId.isEmpty()) {
            listener.onErrorAd(1, initialised ? "no position id" : "sdk not initialised");
            return;
        }
        listener.onRequestAd();
        NGAdController controller = controller();
        listener.onReadyAd(controller);
        ready(controller);
    }

    NGAdController controller() {
        return new NGAdController(this);
    }

    void ready(NGAdController controller) {
    }
}
