// Stand-in for the Unity engine (not rebuilt here): a plain view in place of the game.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's own activity shows its player view, but this stub shows a plain TextView
        // instead.
        TextView game = new TextView(this);
        game.setText("Game");
        setContentView(game);
    }
}
