/*
 * Sends an ad event to the Unity game object PolyProxy as a call to the method named by event,
 * with both values joined by a comma.
 */
package com.belvilin.ads.unity;

import com.unity3d.player.UnityPlayer;

/**
 * Hands ad events on to the game.
 */
public class PolyProxy {

    /**
     * The game object in the Unity scene that receives the events.
     */
    private static final String GAME_OBJECT = "PolyProxy";

    public static void callbackUnity(String event, String value1, String value2) {
        // Two empty values give ",", which is what a reward with no values sends; a null value
        // turns into the text "null".
        UnityPlayer.UnitySendMessage(GAME_OBJECT, event, value1 + "," + value2);
    }
}
