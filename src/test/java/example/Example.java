/*
 * Runs an app's use of the SDK from start to end. It points the SDK at a local AdApiServer,
 * initializes it, sets the order of networks, and builds a BreakAd with a listener that prints
 * each event. It then loads, waits for an outcome, shows the ad if it is ready, and prints the ad
 * requests and pixels the server recorded.
 */
package example;

import android.app.Activity;

import adapi.AdApiServer;

import com.tapfortap.sdk.BreakAd;
import com.tapfortap.sdk.Interstitial;
import com.tapfortap.sdk.TapForTap;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An app's use of the SDK against the stand-in ad API. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void showABreakAd() throws Exception {
        AdApiServer server = new AdApiServer();
        TapForTap.setBaseUrl(server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapForTap.initialize(activity, "example-api-key");
        // The order in which the ad's networks are tried.
        BreakAd.setPreferredSDKs(new JSONArray("[\"mediabrix\",\"kiip\",\"tapfortap\"]"));

        // Both the received and the failed callbacks count this down, so the wait ends on either
        // outcome.
        CountDownLatch received = new CountDownLatch(1);
        BreakAd ad = new BreakAd(activity, new Interstitial.ProviderListener() {
            public void providerDidReceiveAd() {
                System.out.println("Ad received");
                received.countDown();
            }

            public void providerDidFailToReceiveAdWithReason(String reason, Throwable exception) {
                System.out.println("No ad: " + reason);
                received.countDown();
            }

            public void providerAdDidShow() {
                System.out.println("Ad shown");
            }

            public void providerAdWasTapped() {
                System.out.println("Ad tapped");
            }

            public void providerAdWasDismissed() {
                System.out.println("Ad dismissed");
            }

            public void providerAdWasRewarded() {
                System.out.println("Ad rewarded");
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // Params like this one are copied into the ad request body.
        params.put("placement", "level_end");
        ad.setParams(params);
        ad.load();
        // Waits at most ten seconds, and the timeout is not checked. Whether to show is decided by
        // getReadyToShow alone.
        received.await(10, TimeUnit.SECONDS);
        if (ad.getReadyToShow()) {
            ad.show();
        }
        // Gives the show's callbacks and any queued pixels time to run before the server's records
        // are printed and it stops.
        Thread.sleep(500);

        System.out.println("Ad requests the server received: " + server.adRequests);
        System.out.println("Tracking pixels the server received: " + server.pixels);
        server.stop();
    }
}
