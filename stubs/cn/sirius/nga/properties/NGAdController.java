// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the ad as a plain view in the container, or over the activity's content where none is
 * given. A tap on it closes it.
 */
public class NGAdController {

    final NGAProperties properties;
    View view;
    boolean cancelled;

    NGAdController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        if (cancelled || view != null) {
            return;
        }
        TextView ad = new TextView(properties.activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(230, 81, 0));
        ad.setOnClickListener(v -> {
            properties.listener.onClickAd();
            closeAd();
        });
        ViewGroup parent = properties.container != null ? properties.container
                : (ViewGroup) properties.activity.findViewById(android.R.id.content);
        parent.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view = ad;
        properties.listener.onShowAd();
    }

    public void closeAd() {
        if (view == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        properties.listener.onCloseAd();
    }
}
