/*
 * Supplies device details for ad requests from a context kept by initialize. initialize must run
 * before getOrientation, which reads that stored context. addTo puts manufacturer, model, OS
 * release and locale into the given JSON.
 */
package com.tapfortap.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfo {
    private static Context context;

    static void initialize(Context _context) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // static field.
        context = _context.getApplicationContext();
    }

    /**
     * Read on every request, as the device may have turned since the last one.
     */
    static String getOrientation() {
        int orientation = context.getResources().getConfiguration().orientation;
        // Any value other than landscape, including an undefined orientation, is reported as
        // portrait.
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
    }

    static void addTo(JSONObject json) throws JSONException {
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("locale", Locale.getDefault().toString());
    }
}
