/*
 * Runs the app's real launch path under Robolectric and checks where it lands. The package
 * manager's launch intent picks the first activity. Two seconds of main-looper time let that
 * activity start its successor, and the intent it started is built into a second activity. The
 * test asserts that the application is MyApplication, the landing screen is home and the launcher
 * activity finishes itself.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as its launcher does, in Robolectric: MyApplication, then the launcher activity,
 * then two seconds of the main looper, and prints the screen that is open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getSimpleName());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        System.out.println("Launcher: " + splash.get().getClass().getSimpleName());

        // idleFor moves the paused main looper's clock forward, so only work delayed by two
        // seconds or less runs. A longer delay would leave getNextStartedActivity returning null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        Activity open = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Open: " + open.getClass().getSimpleName());

        assertEquals(MyApplication.class, app.getClass());
        assertEquals(home.class, open.getClass());
        assertTrue(splash.get().isFinishing());
    }
}
