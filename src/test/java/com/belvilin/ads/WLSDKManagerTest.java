/*
 * Checks WLSDKManager's banner, interstitial, reward and full-screen video calls end to end under
 * Robolectric. Each test grants the phone-state permission and lets SplashActivity run its welcome
 * ad and SDK init. It then opens MainActivity from the intent the splash started, so the shared
 * NGASDK singleton is already initialised. Results are read from three places: the RelativeLayout
 * windows in the window manager for the banner, the child count of the content view for
 * full-screen ads, and log lines tagged Unity for callbacks to the game.
 */
package com.belvilin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.dormetix.donotfall.aligames.MainActivity;
import com.dormetix.donotfall.aligames.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Calls WLSDKManager as the game does, on MainActivity opened by the splash after the SDK init.
 */
@RunWith(RobolectricTestRunner.class)
public class WLSDKManagerTest {

    private final WLSDKManager manager = WLSDKManager.instance();
    private ActivityController<MainActivity> gameScreen;
    private MainActivity game;

    @Before
    public void openGameThroughSplash() {
        // Granted up front, so BaseActivity's onCreate skips the request and runs the success hook
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds covers the loader's posted answer and the three-second welcome countdown,
        // after whose close the splash starts MainActivity.
        idle();
        // The next started intent is the one the splash built for MainActivity, so the game screen
        // starts just as the splash would start it.
        gameScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        game = gameScreen.get();
    }

    private static void idle() {
        // Runs every task due within five seconds of fake clock time, enough for ad loads posted
        // to the next turn and for the one-second video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private ViewGroup gameContent() {
        // Ads with no container are added to this view, so a count of 2 means the game view plus
        // one ad.
        return game.findViewById(android.R.id.content);
    }

    private List<View> bannerWindows() {
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        // The banner is told apart from other windows only by being a RelativeLayout.
        return windows.getViews().stream().filter(v -> v instanceof RelativeLayout).collect(Collectors.toList());
    }

    private static List<String> gameMessages() {
        // UnityPlayer logs each message as object.method(message) under the tag Unity, so these
        // strings are what the game would receive.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsAtTheBottomIsReplacedNotStackedHidesOnCloseAndGoesWithTheGame() {
        // Right after the call, before the load's posted answer runs, the banner window already
        // exists but is GONE.
        manager.showBanner(game, null, "");
        assertEquals(View.GONE, bannerWindows().get(0).getVisibility());
        idle();
        // A second show while the window is present must reuse it; the size check expects exactly
        // one window.
        manager.showBanner(game, null, "");
        idle();

        assertEquals(1, bannerWindows().size());
        RelativeLayout banner = (RelativeLayout) bannerWindows().get(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Masked with BOTTOM because the gravity may carry horizontal bits as well.
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity & Gravity.BOTTOM);
        // The first child is the ad view, and a tap closes the ad in NGAdController; the test
        // expects the window to be hidden in response.
        banner.getChildAt(0).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // Destroying the activity runs MainActivity.onDestroy, which is expected to remove the
        // window.
        gameScreen.destroy();
        assertTrue(bannerWindows().isEmpty());
    }

    @Test
    public void interstitialTypesOneAndTwoShowTheInsertAdOthersLoadNothing() {
        // A container of its own, so the count covers only ad views.
        FrameLayout container = new FrameLayout(game);
        // Type 3 is neither 1 nor 2, so nothing may be added even after the load's turn.
        manager.showInterstitialAd(game, container, "", 3);
        idle();
        assertEquals(0, container.getChildCount());

        manager.showInterstitialAd(game, container, "", 1);
        idle();
        assertEquals(1, container.getChildCount());
        // destroyInsertAd is expected to take the view out at once, with no idling.
        manager.destroyInsertAd(game);
        assertEquals(0, container.getChildCount());

        // With a null container, the ad goes into the content view beside the game view.
        manager.showInterstitialAd(game, null, "", 2);
        idle();
        assertEquals(2, gameContent().getChildCount());
    }

    @Test
    public void rewardVideoSendsOnRewardToTheGameWhenItCompletes() {
        // The stub video calls onCompletedAd and then onCloseAd a second after it shows; exactly
        // one onReward with two empty values is expected.
        manager.showRewardAd(game, "");
        idle();
        assertEquals(List.of("PolyProxy.onReward(,)"), gameMessages());
    }

    @Test
    public void destroyedRewardVideoSendsNothing() {
        manager.showRewardAd(game, "");
        // idle() with no time runs only what is due now: the load answer and the show, but not the
        // completion posted a second later.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying within that second sets the video's cancelled flag, so the delayed completion
        // does nothing.
        manager.destroyVideoAd(game);
        idle();
        assertTrue(gameMessages().isEmpty());
    }

    @Test
    public void fullScreenVideoShowsOverTheGame() {
        // Expects one view added to the content view beside the game view.
        manager.fullRewardAd(game, "");
        idle();
        assertEquals(2, gameContent().getChildCount());
    }

    @Test
    public void loadsTheSdkAnswersWithAnErrorShowNothing() {
        // Re-initialising with no appId leaves the shared SDK uninitialised, so every later load
        // answers onErrorAd on its posted turn.
        NGASDKFactory.getNGASDK().init(game, new HashMap<>(), new NGASDK.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(Throwable throwable) {
            }
        });
        manager.showInterstitialAd(game, null, "", 1);
        manager.fullRewardAd(game, "");
        manager.showRewardAd(game, "");
        idle();
        // Only the game view remains, and no Unity message was sent.
        assertEquals(1, gameContent().getChildCount());
        assertTrue(gameMessages().isEmpty());
    }
}
