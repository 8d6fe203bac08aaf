/*
 * A JUnit rule. before starts the stub server and exposes its url() through a system property, and
 * after undoes both in reverse order. Replacing the bus's last event at the start keeps, for
 * example, a tab_change sent in an earlier test from reaching this test's new observers. settle is
 * the shared wait used after any action that sends requests.
 */
package com.dortania.consumerspeed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortania.consumerspeed.event.LiveEventBus;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/** Runs the stub backend on loopback for one test and points the app's host setting at it. */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Exception {
        // The app's event bus is a process-wide sticky LiveData: a fresh app has no last event.
        LiveEventBus.getInstance().dispatchEvent("test_start", null);
        // Started before the property is set, because the property holds the running server's
        // url().
        server = StubServer.start(0);
        System.setProperty("consumerspeed.host", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("consumerspeed.host");
        server.stop();
    }

    /** Lets the requests in flight answer and their callbacks run on the main thread. */
    public static void settle() {
        // Thirty rounds of 40 ms give answers about 1.2 s in all. Idling between the sleeps lets a
        // callback that sends a further request be served too.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; later sleeps then end at once, so the loop still
                // idles thirty times but without waiting.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
