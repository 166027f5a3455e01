// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private boolean initialised;

    /**
     * Succeeds when the args hold a non-empty "appId".
     */
    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        Object appId = args.get("appId");
        initialised = appId instanceof String && !((String) appId).isEmpty();
        if (initialised) {
            callback.success();
        } else {
            callback.fail(new IllegalArgumentException("appId missing"));
        }
    }

    /**
     * Answers on the main thread's next turn, as a load over the network would.
     */
    public void loadAd(NGAProperties properties) {
        boolean ready = initialised;
        new Handler(Looper.getMainLooper()).post(() -> properties.load(ready));
    }
}
