/*
 * A "break" ad type whose order of ad networks comes from a static list parsed from server JSON.
 * Until setPreferredSDKs is called, each new instance tries only TapForTapWrapper. After that
 * call, each instance gets its own copy of the parsed list, which GenericAd.load consumes from the
 * front.
 */
package com.tapfortap.sdk;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BreakAd extends GenericAd {
    private static ArrayList<Class> preferredSDKs = null;

    public BreakAd(Context context, Interstitial.ProviderListener listener) {
        super(context, listener);
        this.listener = listener;
        // Cloning matters because load() removes entries from availableAdSDKs. Without the copy,
        // the shared static list would shrink for every later instance.
        if (preferredSDKs == null) {availableAdSDKs.add(TapForTapWrapper.class);}
        else { availableAdSDKs = (ArrayList<Class>) preferredSDKs.clone();}
    }

    /**
     * Replaces any earlier list. Unknown names are skipped, so an array holding only unknown names
     * gives an empty list, and instances created afterwards fail at once with "No ad network
     * returned an ad".
     */
    public static void setPreferredSDKs(JSONArray preferredSDKsInfo) throws JSONException {
        preferredSDKs = new ArrayList<Class>();
        for (int i = 0; i < preferredSDKsInfo.length(); i++) {
            String sdk = preferredSDKsInfo.getString(i);
            if (sdk.equals("tapfortap")){preferredSDKs.add(TapForTapWrapper.class);}
            if (sdk.equals("mediabrix")) {preferredSDKs.add(MediaBrixWrapper.class);}
            if (sdk.equals("kiip")) {preferredSDKs.add(KiipWrapper.class);}
        }
    }

    @Override
    protected String getAdType() {
        return "break";
    }

    @Override
    protected ArrayList<Class> getPreferredSDKs() {
        return preferredSDKs;
    }

}
