/*
 * Checks the condition up to 250 times, each time sleeping 20 ms and then running queued
 * main-looper tasks. It asserts the condition at the end, so a timeout fails the test with a fixed
 * message.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Lets the app's worker threads, executors and coroutines finish: runs the main looper until the
 * condition holds, for five seconds at most.
 */
final class Await {
    private Await() {
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
