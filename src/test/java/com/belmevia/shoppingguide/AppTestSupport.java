package com.belmevia.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: starts the stand-in server once on a free port and points the app at it (api.base.url).
 */
public abstract class AppTestSupport {
    static {
        if (System.getProperty("api.base.url") == null) {
            try {
                System.setProperty("api.base.url", "http://127.0.0.1:" + server.ApiStubServer.start(0) + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until done, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
