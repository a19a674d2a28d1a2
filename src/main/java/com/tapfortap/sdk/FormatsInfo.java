package com.tapfortap.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FormatsInfo {
    /**
     * The ad formats this SDK can show: an HTML page in a full-screen dialog.
     */
    static void addTo(JSONObject json) throws JSONException {
        json.put("formats", new JSONArray().put("interstitial"));
    }
}
