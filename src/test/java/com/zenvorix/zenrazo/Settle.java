/*
 * Polling helpers that alternate main-looper idling with 10 ms sleeps.
 */
package com.zenvorix.zenrazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * The app's use cases run on the IO and Default dispatchers and hand their results back to the
 * main looper: these wait for that.
 */
public final class Settle {

    private Settle() {
    }

    /** Idles the main looper until the condition holds, failing after five seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs every main-thread task posted so far, including the results that the
            // dispatchers hand back.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked before the deadline, so a condition met on the last pass still succeeds.
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            sleep();
        }
    }

    /** Idles the main looper for a while, for checks that something does not happen. */
    public static void briefly() {
        // Twenty passes of 10 ms, about 200 ms of sleeping, before the caller checks that
        // something is absent.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }
}
