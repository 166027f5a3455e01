/*
 * Inflates the splash layout once and gives the activity two things: the root to show, and the
 * container inside it where the welcome ad is placed.
 */
package com.dormetix.donotfall.aligames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The splash screen: the welcome ad's container under the game's placeholder.
 */
public class SplashAdTemplate {

    private final View view;

    public SplashAdTemplate(Context context) {
        // With no parent given, the root's own layout attributes from XML are dropped, and it
        // takes whatever params it gets when it is added.
        view = LayoutInflater.from(context).inflate(R.layout.splash_ad_template, null);
    }

    public View getView() {
        return view;
    }

    public ViewGroup getAdContainer() {
        // Looks the container up on every call and returns null if the layout has no
        // splash_ad_container.
        return view.findViewById(R.id.splash_ad_container);
    }
}
