/*
 * Holds the fixed ids for the ad SDK: the app id used for SDK init and every ad request, and the
 * position ids that pick which banner, interstitial, full-screen video, rewarded video or splash
 * slot a request loads.
 */
package com.belvilin.ads;

public class Constants {
    public static final String APP_TD_APPID = "YOUR_TD_APPID";
    public static final String APP_TD_CHANNEL = "九游";

    public static final String APP_YM__APPKEY = "YOUR_YM_APPKEY";
    public static final String APP_YM__CHANNEL = "九游";
    public static final String APP_YM__PUSHSECRET = "";


    public static final int SDK_DJ_APPID = 0;

    /**
     * 9游：横幅广告位
     */
    public static final String SDK_BANNER_AD = "1622686827167";

    /**
     * 9游：普通插屏广告位
     */
    public static final String SDK_AD_INTERSTITIAL_IMAGE_ID = "1626339919965";

    /**
     *  9游：视频插屏广告位
     */
    public static final String SDK_AD_INTERSTITIAL_VIDEO_ID = "1626339919965";

    /**
     * 9游：全屏视频广告
     */
    public static final String SDK_FULLVIDEO_AD = "1626339919965";

    /**
     * 9游：激励视频广告
     */
    public static final String SDK_REWARD_AD = "1626339919964";

    public static final String SPLASH_AD_POSITION = "1626339919844"; //闪屏广告位
    /**
     * Passed to SDK init in SplashActivity and to every ad properties object built in
     * WLSDKManager.
     */
    public static final String SDK_APPID = "YOUR_SDK_APPID";
}
