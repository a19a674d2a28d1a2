package com.tapfortap.sdk;

import android.content.Context;

import java.util.HashMap;

/**
 * One ad network, as GenericAd drives it. Subclasses need a public no-argument constructor.
 */
abstract class AdProviderListener {
    protected Interstitial.InterstitialAdManager manager;
    protected HashMap<String, Object> params = new HashMap<String, Object>();
    protected Context context;
    protected boolean ready;

    void setInterstitialAdManager(Interstitial.InterstitialAdManager manager) {
        this.manager = manager;
    }

    /**
     * An ad given no params keeps an empty map.
     */
    void setParams(HashMap<String, Object> params) {
        if (params != null) {
            this.params = params;
        }
    }

    /**
     * Keeps the context for show, then asks the network for an ad.
     */
    abstract void load(Context context);

    /**
     * Whether the loaded ad has not been shown yet.
     */
    boolean isReadyToShow() {
        return ready;
    }

    abstract void show();

    void showAndLoadNext() {
        show();
        load(context);
    }
}
