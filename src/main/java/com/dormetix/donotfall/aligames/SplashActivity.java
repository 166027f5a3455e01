/*
 * Splash screen that sets up the NGA SDK once permissions are granted, shows a splash ad in a
 * template container, and then opens MainActivity. The canCloseAd flag is a gate that the ad
 * callbacks and the pause/resume lifecycle share. closeAd leaves only on its second arrival, and
 * onPause/onResume reset and re-arm the flag, so the switch to MainActivity happens while the
 * activity is in the foreground. If SDK init or the ad load fails, the flag is forced true so that
 * closeAd leaves at once.
 */
package com.dormetix.donotfall.aligames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.belvilin.ads.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    private ViewGroup container;

    private ImageView splashHolder;

    /**
     * For example, if the user taps the ad and leaves, onPause sets the flag false. onCloseAd then
     * only sets it true, and the next onResume sees true and opens MainActivity.
     */
    private boolean canCloseAd = false;


    private NGAWelcomeProperties properties;

    @Override
    protected void onBeforeRequestPermission(Bundle savedInstanceState) {
        super.onBeforeRequestPermission(savedInstanceState);

        // Builds the splash layout; its ad container is where the splash ad is drawn.
        SplashAdTemplate splashAdTemplate = new SplashAdTemplate(
                getApplicationContext()
        );

        setContentView(splashAdTemplate.getView());
        container = splashAdTemplate.getAdContainer();
        splashHolder = findViewById(R.id.game_splash_holder);
    }

    @Override
    protected void onRequestPermissionSuccess() {
        super.onRequestPermissionSuccess();
        // The SDK is initialised only after the permission request succeeds.
        initAdSdk();
    }

    protected void initAdSdk() {
        initSdk(this, new NGASDK.InitCallback() {
            @Override
            public void success() {
                showAd(SplashActivity.this);
            }

            @Override
            public void fail(Throwable throwable) {
                // The flag is forced true so that closeAd opens MainActivity right away when there
                // is no ad.
                canCloseAd = true;
                closeAd();
            }
        });
    }

    protected void initSdk(Activity context, final NGASDK.InitCallback initCallback) {
        Map<String, Object> args = new HashMap<>();
        // Only the appId entry is passed to SDK init.
        args.put("appId", Constants.SDK_APPID);
        NGASDKFactory.getNGASDK().init(context, args, initCallback);
    }

    public void showAd(Activity activity) {
        properties = new NGAWelcomeProperties(activity, Constants.SDK_APPID, Constants.SPLASH_AD_POSITION, container);
        properties.setListener(mAdListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {


        }

        @Override
        public void onErrorAd(int errorCode, String errorString) {
            // Forced true for the same reason as an init failure, so that a failed ad never leaves
            // the splash stuck.
            canCloseAd = true;
            closeAd();
        }

        @Override
        public void onShowAd() {

            // INVISIBLE hides the placeholder image once the ad is on screen but keeps its layout
            // space.
            splashHolder.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClickAd() {


        }

        @Override
        public void onTimeTickAd(long millisLeft) {

        }

        @Override
        public void onCloseAd() {
            // Not forced: this leaves now if onResume has armed the flag, otherwise it arms the
            // flag for the next onResume.
            closeAd();
        }
    };

    protected void closeAd() {
        if (canCloseAd) {
            toggleMainActivity();
        } else {
            canCloseAd = true;
        }
    }

    protected void toggleMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Disarms the gate while the activity is in the background, so closeAd only arms it rather
        // than navigating.
        canCloseAd = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here means an ad closed while the activity was paused, so leave now.
        if (canCloseAd) {
            toggleMainActivity();
        }
        // Re-armed after every resume, so the next closeAd navigates directly.
        canCloseAd = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes these keys so the splash cannot be left before the ad finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
