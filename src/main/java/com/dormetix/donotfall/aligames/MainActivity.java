package com.dormetix.donotfall.aligames;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's screen.
 */
public class MainActivity extends UnityPlayerActivity {
}
