/*
 * Drives BreakAd through its list of preferred networks and checks what the app's listener hears
 * and which tracking pixels the server gets. Each network that is tried sends a pixel naming it
 * and the whole list, and one named none follows when no network fills. The last two tests show an
 * ad and check the show, tap, dismiss and reward events.
 */
package com.tapfortap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BreakAdTest extends AdApiTest {
    @Test
    public void nextNetworkFillsWhenTheFirstHasNoKey() throws Exception {
        // Kiip gets no params, so it fails and tapfortap, next in the list, fills. That makes two
        // pixels, one for each network tried.
        load("[\"kiip\",\"tapfortap\"]", null);
        waitFor(() -> server.pixels.size() == 2 && listener.events.contains("received"));
        // The app hears only the final result: Kiip's failure is not passed on as failed.
        assertEquals(Arrays.asList("received"), listener.events);
        assertTrue(server.pixels.stream().anyMatch(p -> p.startsWith("filling_network=kiip&available_networks=kiip,tapfortap&ad_type=break")));
        assertTrue(server.pixels.stream().anyMatch(p -> p.startsWith("filling_network=tapfortap&available_networks=kiip,tapfortap&ad_type=break")));
    }

    @Test
    public void noneFiresWhenNoNetworkHasAnAd() throws Exception {
        TapForTap.setDisabled(true);
        // With the SDK disabled each of the three entries fails, so there are three pixels plus
        // one for none, four in all. The repeated tapfortap entry stays in the available list.
        load("[\"tapfortap\",\"kiip\",\"tapfortap\"]", null);
        waitFor(() -> server.pixels.size() == 4);
        assertEquals(Arrays.asList("failed"), listener.events);
        assertTrue(server.pixels.stream().allMatch(p -> p.contains("available_networks=tapfortap,kiip,tapfortap&")));
        assertTrue(server.pixels.stream().anyMatch(p -> p.startsWith("filling_network=none&")));
    }

    @Test
    public void shownAdReportsShowTapAndDismissalThenLoadsTheNext() throws Exception {
        BreakAd ad = load("[\"tapfortap\"]", null);
        waitFor(() -> listener.events.contains("received"));
        assertTrue(ad.getReadyToShow());

        // shown is reported while show runs, so the first two events are fixed. Only then does the
        // next load start.
        ad.showAndLoadNext();
        assertEquals(Arrays.asList("received", "shown"), listener.events.subList(0, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // setContentView puts the WebView in as the first child of the dialog's content frame.
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("An ad for"));
        // Calling the client as the WebView would for a link tap opens the address in an
        // ACTION_VIEW intent and reports tapped.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://ads.example.com/click");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        dialog.dismiss();
        // Running the main looper delivers the dismiss listener, which reports dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        // The next ad may arrive before or after the user acts on this one.
        waitFor(() -> listener.events.size() == 5);
        // The five events are received, shown, tapped, dismissed, and a second received from the
        // load that showAndLoadNext started.
        assertEquals(2, Collections.frequency(listener.events, "received"));
        assertTrue(listener.events.containsAll(Arrays.asList("tapped", "dismissed")));
    }

    @Test
    public void networksRewardReachesTheListener() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("kiip_app_key", "key");
        params.put("kiip_app_secret", "secret");
        params.put("kiip_moment_id", "level_up");
        params.put("mediabrix_app_id", "app");
        params.put("mediabrix_zone", "rewards");
        for (String network : new String[] {"[\"kiip\"]", "[\"mediabrix\"]"}) {
            listener.events.clear();
            BreakAd ad = load(network, params);
            // Checked straight after load, so these networks must report their ad before load
            // returns.
            assertTrue(ad.getReadyToShow());
            ad.show();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Kiip's reward dialog gives the reward on the positive button and MediaBrix's on the
            // neutral one.
            int reward = network.contains("kiip") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL;
            dialog.getButton(reward).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // show cleared ready, and show, unlike showAndLoadNext, starts no new load.
            assertFalse(ad.getReadyToShow());
            assertTrue(network, listener.events.containsAll(Arrays.asList("received", "shown", "rewarded", "dismissed")));
        }
    }
}
