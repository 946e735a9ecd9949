package com.garlevel.fs_plus.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the program in paused-looper Robolectric: network calls answer on background threads, their
 * results come back through the main looper.
 */
public final class Waits {
    private Waits() {}

    /** Runs the main looper's due tasks until the condition holds; fails after timeoutMs. */
    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        loop(what, timeoutMs, condition, false);
    }

    /**
     * Like {@link #until} but the program's clock moves with real time, so its delayed tasks (countdowns,
     * postDelayed) run as they would on a device.
     */
    public static void live(String what, long timeoutMs, BooleanSupplier condition) {
        loop(what, timeoutMs, condition, true);
    }

    /** Waits until the supplier gives a value (not null) and returns it. */
    public static <T> T untilValue(String what, long timeoutMs, java.util.function.Supplier<T> value) {
        Object[] got = new Object[1];
        loop(what, timeoutMs, () -> (got[0] = value.get()) != null, false);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    private static void loop(String what, long timeoutMs, BooleanSupplier condition, boolean clock) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            else shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted waiting for " + what);
            }
        }
    }
}
