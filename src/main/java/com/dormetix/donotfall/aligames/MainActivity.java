/*
 * Hosts the Unity game and has WLSDKManager remove this activity's ads, the banner window among
 * them, when the activity is destroyed.
 */
package com.dormetix.donotfall.aligames;

import com.belvilin.ads.WLSDKManager;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's screen. The banner window goes with it.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onDestroy() {
        WLSDKManager.instance().destroyAd(this);
        super.onDestroy();
    }
}
