/*
 * Base for SDK tests that run under Robolectric against a new AdApiServer for each test. Before
 * each test it points TapForTap at the server, turns the SDK back on, builds an Activity and
 * initializes with "test-key". After each test it lets queued tasks finish and then stops the
 * server. load configures and starts a BreakAd, waitFor polls a condition, and Listener records
 * each callback by name for the assertions.
 */
package com.tapfortap.sdk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;

import adapi.AdApiServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the SDK in an Activity against a fresh ad API server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdApiTest {
    protected AdApiServer server;
    protected Activity activity;
    protected final Listener listener = new Listener();

    @Before
    public void startServer() throws IOException {
        server = new AdApiServer();
        TapForTap.setBaseUrl(server.getUrl());
        // The disabled flag is static and a test may leave it set, so every test starts with it
        // off.
        TapForTap.setDisabled(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapForTap.initialize(activity, "test-key");
    }

    @After
    public void stopServer() throws Exception {
        // Tasks still queued, such as tracking pixels, reach this server before it stops.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... none) {
                return null;
            }
        }.execute().get();
        server.stop();
    }

    BreakAd load(String preferredSDKs, HashMap<String, Object> params) throws Exception {
        // Set through the class before the BreakAd is built, so the new ad sees this list.
        BreakAd.setPreferredSDKs(new JSONArray(preferredSDKs));
        BreakAd ad = new BreakAd(activity, listener);
        ad.setParams(params);
        ad.load();
        return ad;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, then asserts once more, so a
        // condition that never holds fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Records each callback by a short name.
     */
    static class Listener implements Interstitial.ProviderListener {
        /**
         * Callbacks may come from background threads while the test thread reads the list, so a
         * copy-on-write list is used.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        public void providerDidReceiveAd() {
            events.add("received");
        }

        public void providerDidFailToReceiveAdWithReason(String reason, Throwable exception) {
            events.add("failed");
        }

        public void providerAdDidShow() {
            events.add("shown");
        }

        public void providerAdWasTapped() {
            events.add("tapped");
        }

        public void providerAdWasDismissed() {
            events.add("dismissed");
        }

        public void providerAdWasRewarded() {
            events.add("rewarded");
        }
    }
}
