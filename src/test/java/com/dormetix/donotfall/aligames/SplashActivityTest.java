/*
 * Checks SplashActivity's launch path under Robolectric. That path covers the permission request,
 * and then the welcome ad in splash_ad_container over a hidden game placeholder. It ends with the
 * hand-off to MainActivity, which comes after the ad closes, on an ad error, or once a paused
 * splash resumes. The welcome ad's countdown closes it after three seconds of main-looper time.
 */
package com.dormetix.donotfall.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Matches the welcome ad's 3000 ms countdown; idling this long lets it reach zero and close.
     */
    static final Duration WELCOME_AD = Duration.ofSeconds(3);

    private static void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A started MainActivity together with a finishing splash marks a completed hand-off.
     */
    static void assertMainStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherAsksPermissionShowsWelcomeAdThenOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Found through the package's launch intent, so the test also proves the launcher is
        // SplashActivity or a subclass; asSubclass throws ClassCastException otherwise.
        Class<? extends SplashActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Without a grant, Robolectric records requestPermissions as a started activity with this
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(splash).getNextStartedActivity().getAction());
        grant();
        // Robolectric does not deliver the result on its own, so the test grants and then calls
        // the callback directly.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the posted load answer, which shows the welcome ad, while the countdown's later
        // steps stay pending.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = (ViewGroup) splash.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.game_splash_holder).getVisibility());
        // The splash must stay while the ad runs.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(WELCOME_AD);
        assertMainStarted(splash);
    }

    @Test
    public void refusedPermissionFinishes() {
        // No grant here, so onCreate asks and waits for the result.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backIsSwallowedWhileTheAdRuns() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both halves of a back press are sent, and the splash must swallow the whole press and
        // stay open.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void adErrorGoesStraightToMain() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calling the splash's listener directly stands for an SDK error, which must skip the
        // wait.
        splash.mAdListener.onErrorAd(1, "no fill");
        assertMainStarted(splash);
    }

    @Test
    public void closeWhilePausedWaitsForResume() {
        grant();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Paused before the ad closes, so the close alone must not start MainActivity.
        SplashActivity splash = controller.pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(WELCOME_AD);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Resuming must complete the pending hand-off.
        controller.resume();
        assertMainStarted(splash);
    }
}
