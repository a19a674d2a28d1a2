/*
 * Checks what an ad request sends and how its answer is handled, using the bodies and headers that
 * AdApiServer records. One test checks the common fields, the params and the headers. Another
 * checks failure from the server and from a disabled SDK. A third checks that received assets are
 * written and their version sent on the next request.
 */
package com.tapfortap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;

import android.os.Build;

import adapi.AdApiServer;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

public class ApiRequestTaskTest extends AdApiTest {
    private static final String TAPFORTAP = "[\"tapfortap\"]";

    @Test
    public void requestCarriesTheCommonFieldsAndReadsAGzippedAd() throws Exception {
        // These settings are static, so test mode and the plugin name are set back in the finally
        // block for later tests.
        TapForTap.setTestMode(true);
        TapForTap.setYearOfBirth(1990);
        TapForTap.setGender("female");
        TapForTap.PLUGIN = "unity";
        TapForTap.PLUGIN_VERSION = "5.0";
        HashMap<String, Object> params = new HashMap<>();
        params.put("zone", "start");
        params.put("count", 3);
        // Three param types: the String and the Integer are expected in the body, but the Double
        // is expected to be left out.
        params.put("ratio", 1.5);
        try {
            load(TAPFORTAP, params);
            waitFor(() -> listener.events.contains("received"));
        } finally {
            TapForTap.setTestMode(false);
            TapForTap.PLUGIN = "android";
        }

        JSONObject body = server.adRequests.get(0);
        assertTrue(body.getBoolean("test"));
        assertEquals("test-key", body.getString("api_key"));
        assertEquals("4.1.4", body.getString("sdk_version"));
        assertEquals("unity", body.getString("plugin"));
        assertEquals(activity.getPackageName(), body.getString("bundle_id"));
        assertEquals("", body.getString("asset_version"));
        assertEquals("portrait", body.getString("orientation"));
        JSONObject device = body.getJSONObject("device");
        assertFalse(device.getBoolean("has_advertising_id"));
        assertEquals(Build.MODEL, device.getString("model"));
        // Year of birth and gender go inside the device object, not at the top level of the body.
        assertEquals(1990, device.getInt("year_of_birth"));
        assertEquals("female", device.getString("gender"));
        assertEquals("start", body.getString("zone"));
        assertEquals(3, body.getInt("count"));
        assertFalse(body.has("ratio"));

        Headers headers = server.adRequestHeaders.get(0);
        assertEquals("test-key", headers.getFirst("X-TFT-API-Key"));
        // The request asks for a gzipped answer, and the received event shows the ad was still
        // read.
        assertEquals("gzip", headers.getFirst("Accept-Encoding"));
        assertEquals("unity", headers.getFirst("X-TFT-Plugin"));
        assertEquals("5.0", headers.getFirst("X-TFT-Plugin-Version"));
    }

    @Test
    public void serverFailureAndDisabledSdkReachOnFailure() throws Exception {
        // An empty API key is sent, so the one request the server records ends in the failed
        // event.
        TapForTap.initialize(activity, "");
        load(TAPFORTAP, null);
        waitFor(() -> listener.events.contains("failed"));
        assertEquals(1, server.adRequests.size());

        listener.events.clear();
        // Disabled, the request fails before it reaches the server, so the count stays at one and
        // no ad is received.
        TapForTap.setDisabled(true);
        load(TAPFORTAP, null);
        waitFor(() -> listener.events.contains("failed"));
        assertEquals(1, server.adRequests.size());
        assertFalse(listener.events.contains("received"));
    }

    @Test
    public void assetsAreWrittenAndTheirVersionSentNext() throws Exception {
        // The first answer carries assets, which are written to the assets dir along with their
        // version.
        load(TAPFORTAP, null);
        waitFor(() -> listener.events.contains("received"));
        assertTrue(new File(AssetManager.getAssetsDir(), "ad.css").isFile());
        assertEquals(AdApiServer.ASSET_VERSION, AssetManager.getVersion());

        load(TAPFORTAP, null);
        // The listener already holds received from the first load, so the wait is on the server's
        // count instead.
        waitFor(() -> server.adRequests.size() == 2);
        assertEquals(AdApiServer.ASSET_VERSION, server.adRequests.get(1).getString("asset_version"));
        // The stored version goes out both in the body and in a header.
        assertEquals(AdApiServer.ASSET_VERSION, server.adRequestHeaders.get(1).getFirst("X-TFT-Asset-Version"));
    }
}
