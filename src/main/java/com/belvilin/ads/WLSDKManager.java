/*
 * Loads and shows banner, interstitial, full-screen video and rewarded video ads through the NGA
 * SDK, as a single shared instance. Each public show method moves onto the UI thread and calls a
 * load method. The load method builds a properties object from Constants.SDK_APPID and a position
 * id from Constants, attaches one of three listener fields, and hands it to the SDK. When the SDK
 * reports onReadyAd, the listener stores the controller in a field and shows it at once; onCloseAd
 * clears that field. A completed rewarded video is reported to Unity as "onReward".
 */
package com.belvilin.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.belvilin.ads.unity.PolyProxy;

public class WLSDKManager {

    private static final String TAG = "wlsdk";
    /**
     * Set by loadBannerAd to the activity's WindowManager; while non-null, the banner window is
     * still added and destroyAd removes it.
     */
    private ViewManager mWindowManager;
    /**
     * Window content the SDK renders the banner into; a new one replaces it on each banner load.
     */
    private RelativeLayout mBannerView;
    private NGABannerProperties mBannerProperties;
    /**
     * Shared by interstitial and full-screen video loads, so the latest request overwrites it.
     */
    private NGAInsertProperties mInsertProperties;
    /**
     * Set in onReadyAd and cleared in onCloseAd, so null means no banner is currently ready.
     */
    private NGABannerController mBannerController;
    private NGAInsertController mInsertController;
    private NGAVideoController mVideoController;
    /**
     * Created eagerly at class load; the private constructor makes instance() the only way to
     * reach it.
     */
    private static WLSDKManager sManager = new WLSDKManager();

    private WLSDKManager() {
    }

    public static WLSDKManager instance() {
        return sManager;
    }

    /**
     * Removes the banner window before closing the controller. Nulling mWindowManager makes a
     * second call skip the removal. The hosting activity calls it when it is destroyed.
     */
    public void destroyAd(Activity activity) {
        if (mWindowManager != null) {
            mWindowManager.removeView(mBannerView);
            mWindowManager = null;
        }

        if (mBannerController != null) {
            mBannerController.closeAd();
            mBannerController = null;
        }
    }

    /**
     * Called only from onReadyAd, after the controller is stored; it makes visible the window that
     * loadBannerAd hid.
     */
    private void showBannerAd() {
        if (mBannerController != null) {
            mBannerController.showAd();
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the window before closing, but leaves mBannerController set; the banner listener's
     * onCloseAd clears it.
     */
    private void closeBannerAd(Activity activity) {
        if (mBannerController != null) {
            mBannerView.setVisibility(View.GONE);
            mBannerController.closeAd();

        }
    }

    /**
     * Posted to the UI thread because loadBannerAd creates views and adds a window, which Android
     * requires on that thread.
     */
    public void showBanner(Activity activity, ViewGroup container, String position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadBannerAd(activity, container, position);
            }
        });
    }

    public void loadBannerAd(Activity activity, ViewGroup container, String position) {


        // Removes the previous banner window before mBannerView is replaced. Without this, the old
        // window would stay on screen with no reference left to remove it.
        if (mBannerView != null && mBannerView.getParent() != null) {
            mWindowManager.removeView(mBannerView);

        }
        mBannerView = new RelativeLayout(activity);
        mBannerView.setBackgroundColor(activity.getResources().getColor(android.R.color.darker_gray));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Sizes the window to its content and pins it to the bottom centre of the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // FLAG_NOT_FOCUSABLE keeps key input with the activity window underneath the banner.
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;


        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        mWindowManager.addView(mBannerView, params);

        // The window's view is passed as the container, so the SDK draws the banner inside the
        // window just added.
        mBannerProperties = new NGABannerProperties(activity, Constants.SDK_APPID, Constants.SDK_BANNER_AD, mBannerView);

        mBannerProperties.setListener(mBannerAdListener);

        // The request runs asynchronously; its outcome arrives through mBannerAdListener.
        NGASDKFactory.getNGASDK().loadAd(mBannerProperties);

        // Kept hidden until onReadyAd calls showBannerAd, which makes it visible.
        mBannerView.setVisibility(View.GONE);

    }

    /**
     * Types 1 and 2 both call loadInteractionAd, and any other value loads nothing. For example,
     * interstitialType 3 does not reach the SDK.
     */
    public void showInterstitialAd(Activity activity, ViewGroup container, String position, int interstitialType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (interstitialType) {
                    case 1:
                        loadInteractionAd(position, container, activity, 1);
                        break;
                    case 2:
                        loadInteractionAd(position, container, activity, 2);
                }
            }
        });
    }


    /**
     * Cancels any pending interstitial, closes it, and clears the field so later show and close
     * calls do nothing.
     */
    public void destroyInsertAd(Activity activity) {

        if (mInsertController != null) {
            mInsertController.cancelAd();
            mInsertController.closeAd();
            mInsertController = null;
        }
    }

    private void showInsertAd() {

        if (mInsertController != null) {
            mInsertController.showAd();
        }
    }

    /**
     * Same as destroyInsertAd, except that mInsertController stays set until the listener's
     * onCloseAd clears it.
     */
    private void closeInsertAd(Activity activity) {

        if (mInsertController != null) {
            mInsertController.cancelAd();
            mInsertController.closeAd();

        }
    }

    /**
     * Stores the banner controller when it is ready and shows it. onCloseAd drops the controller
     * and hides the window.
     */
    NGABannerListener mBannerAdListener = new NGABannerListener() {

        @Override
        public void onShowAd() {
        }

        @Override
        public void onClickAd() {


        }

        @Override
        public void onErrorAd(int errorCode, String errorString) {


        }

        @Override
        public void onCloseAd() {
            // With the controller null, showBannerAd, closeBannerAd and destroyAd skip the SDK
            // until a new load reaches onReadyAd.
            mBannerController = null;
            mBannerView.setVisibility(View.GONE);
        }

        @Override
        public void onRequestAd() {


        }

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            mBannerController = (NGABannerController) adController;
            WLSDKManager.this.showBannerAd();
        }
    };

    /**
     * The request always uses the image interstitial slot in Constants and the given container.
     * The position and interstitialType values do not change it.
     */
    public void loadInteractionAd(String position, ViewGroup container, Activity activity, int interstitialType) {

        mInsertProperties = new NGAInsertProperties(activity, Constants.SDK_APPID, Constants.SDK_AD_INTERSTITIAL_IMAGE_ID, container);
        mInsertProperties.setListener(mInsertAdListener);

        NGASDKFactory.getNGASDK().loadAd(mInsertProperties);

    }

    /**
     * Shared by interstitial and full-screen video loads, so whichever ad becomes ready last owns
     * mInsertController.
     */
    NGAInsertListener mInsertAdListener = new NGAInsertListener() {

        @Override
        public void onShowAd() {
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {

            mInsertController = (NGAInsertController) adController;
            WLSDKManager.this.showInsertAd();
        }

        @Override
        public void onRequestAd() {

        }

        @Override
        public void onErrorAd(int errorCode, String errorString) {

        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onCloseAd() {
            mInsertController = null;
        }
    };


    /**
     * Moves onto the UI thread before the rewarded video request is made.
     */
    public void showRewardAd(Activity activity,String position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardAd(position,activity);
            }
        });
    }

    /**
     * Destroys the rewarded video held from the last onReadyAd, if there is one.
     */
    public void destroyVideoAd(Activity activity) {

        if (mVideoController != null) {

            mVideoController.destroyAd();

        }
    }

    private void showVideoAd() {

        if (mVideoController != null) {

            mVideoController.showAd();

        }

    }

    /**
     * Builds a new properties object on each call without storing it; the slot comes from
     * Constants.SDK_REWARD_AD.
     */
    public void loadRewardAd(String position,Activity activity) {

        NGAVideoProperties properties = new NGAVideoProperties(activity, Constants.SDK_APPID, Constants.SDK_REWARD_AD);
        properties.setListener(mVideoAdListener);
        NGASDKFactory.getNGASDK().loadAd(properties);

    }

    NGAVideoListener mVideoAdListener = new NGAVideoListener() {
        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {

            mVideoController = (NGAVideoController) adController;
            WLSDKManager.this.showVideoAd();
        }

        @Override
        public void onErrorAd(int errorCode, String errorString) {
            // Clears the controller after a failed load, so destroyVideoAd and showVideoAd skip
            // it.
            mVideoController = null;

        }

        @Override
        public void onShowAd() {

        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onCloseAd() {
            mVideoController = null;
        }

        @Override
        public void onCompletedAd() {
            // This is the only place that reports a rewarded video to Unity. It fires when
            // playback completes, not when the ad closes.
            PolyProxy.callbackUnity("onReward", "", "");
        }
    };

    /**
     * The full-screen video goes through the interstitial API, so its ready controller lands in
     * mInsertController and is shown by mInsertAdListener.
     */
    public void fullRewardAd(Activity activity, String position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFullRewardAd(position, activity);
            }
        });
    }

    private void loadFullRewardAd(String position, Activity activity) {
        // Passes a null container, unlike loadInteractionAd, and uses the
        // Constants.SDK_FULLVIDEO_AD slot.
        mInsertProperties = new NGAInsertProperties(activity, Constants.SDK_APPID, Constants.SDK_FULLVIDEO_AD, null);
        mInsertProperties.setListener(mInsertAdListener);
        NGASDKFactory.getNGASDK().loadAd(mInsertProperties);

    }
}
