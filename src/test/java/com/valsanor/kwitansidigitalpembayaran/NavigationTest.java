/*
 * Checks how the app's screens hand over to each other: the splash, each card on the home menu,
 * the about screen's home button and the full-size image viewer. Each test builds an activity with
 * Robolectric, clicks a view and reads the next started intent from the activity's shadow. Screens
 * launched from home are then built from that very intent and must reach RESUMED. TestState.reset
 * runs after each test so state does not carry over.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void closeDatabase() throws Exception {
        TestState.reset();
    }

    /**
     * The splash is finished at once and the main looper is advanced three seconds, past any
     * two-second delay; it must then have started nothing.
     */
    @Test
    public void splashFinishedWithinTwoSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void eachHomeCardOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so the cards are clicked in a fixed order and a
        // failure points at the same card every run; each value is the activity class its card
        // must open.
        Map<Integer, Class<? extends AppCompatActivity>> cards = new LinkedHashMap<>();
        cards.put(R.id.kwitansiCard, kwitansiOnline.class);
        cards.put(R.id.versilamaCard, customerDetail.class);
        cards.put(R.id.excelCard, ReportActivity.class);
        cards.put(R.id.grafikCard, ChartReportActivity.class);
        cards.put(R.id.convertCard, pdfOnline.class);
        cards.put(R.id.btCard, printbt.class);
        cards.put(R.id.tentangCard, aboutEreceipt.class);

        home menu = Robolectric.buildActivity(home.class).setup().get();
        for (Map.Entry<Integer, Class<? extends AppCompatActivity>> card : cards.entrySet()) {
            menu.findViewById(card.getKey()).performClick();
            // getNextStartedActivity consumes the intent, so each iteration sees only the launch
            // caused by its own click.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(card.getValue().getName(), opened.getComponent().getClassName());

            // Building the target from the captured intent keeps any extras home put in it; idling
            // runs posted work so a crash shows up before the state check.
            AppCompatActivity screen = Robolectric.buildActivity(card.getValue(), opened).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Lifecycle.State.RESUMED, screen.getLifecycle().getCurrentState());
            assertNotNull(screen.findViewById(android.R.id.content));
        }
    }

    @Test
    public void aboutHomeButtonOpensHome() {
        aboutEreceipt about = Robolectric.buildActivity(aboutEreceipt.class).setup().get();
        about.findViewById(R.id.home).performClick();
        assertEquals(home.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes a 40 by 30 red PNG and passes its absolute path as "img_id"; Await.until waits for a
     * BitmapDrawable to appear, and the red centre pixel confirms the file at that path is what
     * gets shown.
     */
    @Test
    public void fullViewShowsTheImageAtItsPath() throws Exception {
        File png = TransactionDetailTest.png(Color.RED, 40, 30);
        Intent intent = new Intent().putExtra("img_id", png.getAbsolutePath());
        Activity view = Robolectric.buildActivity(FullView.class, intent).setup().get();
        ImageView image = view.findViewById(R.id.img_full);
        Await.until(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertTrue(shown.getWidth() > 0);
    }
}
