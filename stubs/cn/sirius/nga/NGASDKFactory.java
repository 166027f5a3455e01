// Stand-in for the NGA ad SDK (an ad service that is not rebuilt here): plain local behaviour so
// that the project's ad code runs.
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
