package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ServiceStandIn;

/**
 * Starts the stand-in services once and points the app's host setting at them. Call start()
 * before anything reaches the network: the app reads the host once.
 */
public final class Services {
    private static ServiceStandIn server;

    private Services() {
    }

    public static synchronized ServiceStandIn start() throws IOException {
        if (server == null) {
            server = ServiceStandIn.start(0);
            System.setProperty("app.host", server.baseUrl());
        }
        ServiceStandIn.failing = false;
        ServiceStandIn.down = false;
        synchronized (ServiceStandIn.requests) {
            ServiceStandIn.requests.clear();
        }
        return server;
    }

    /** Idles the main looper until the condition holds, for up to 30 s, then asserts it. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
