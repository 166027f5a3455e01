// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {

    NGAInsertController(NGAProperties properties) {
        super(properties);
    }

    /**
     * Keeps an ad that has not shown yet from showing.
     */
    public void cancelAd() {
        cancelled = true;
    }
}
