// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
