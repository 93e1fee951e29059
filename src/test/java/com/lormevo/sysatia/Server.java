package com.lormevo.sysatia;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import server.StubServer;

/**
 * Runs the stub server on the port of the app's api_url for a test class, and waits for the
 * app's network replies by idling the main looper.
 */
public class Server extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
