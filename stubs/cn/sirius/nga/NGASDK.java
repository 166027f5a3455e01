// Stand-in for the NGA ad SDK (an ad service that is not rebuilt here): plain local behaviour so
// that the project's ad code runs.
package cn.sirius.nga;

import android.app.Activity;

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

    public void loadAd(NGAProperties properties) {
        properties.load(initialised);
    }
}
