/*
 * Runs a fallback chain of ad-network wrapper classes. load() takes the first class off
 * availableAdSDKs, instantiates it, registers itself as the wrapper's manager and starts the
 * wrapper's load. A wrapper's failure callback calls load() again to try the next class. Once the
 * list is empty, the outer listener gets a failure. Each load() call fires a tracking pixel naming
 * the chosen network, or "none", along with the preferred list. The other wrapper callbacks are
 * passed straight through to the outer listener.
 */
package com.tapfortap.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class GenericAd implements Interstitial.InterstitialAdManager {

    private Context context;

    /**
     * Works as a queue: load() removes the head, so each class is tried at most once per instance.
     */
    protected ArrayList<Class> availableAdSDKs;

    private static final String TAG = GenericAd.class.getName();

    protected Interstitial.ProviderListener listener;
    private AdProviderListener providerListener;
    private HashMap<String, Object> params;


    public GenericAd(Context context, Interstitial.ProviderListener listener) {
        this.context = context;
        this.availableAdSDKs = new ArrayList<Class>();
        this.listener = listener;
    }

    /**
     * providerListener stays null until load() has instantiated a wrapper, so calling this, show
     * or showAndLoadNext earlier throws a NullPointerException.
     */
    public boolean getReadyToShow() {
        return this.providerListener.isReadyToShow();
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public void setParams(HashMap<String, Object> data) {
        this.params = data;
    }

    protected String getAdType() {
        return "generic";
    }

    protected ArrayList<Class> getPreferredSDKs() {
        return null;
    }

    public void load() {
        TapForTapLog.d(TAG, "Ad SDKs available: " + availableAdSDKs);
        String availableNetworks = "";

        // No preferred list means no networks to report
        if (getPreferredSDKs() != null) {
            // Joins the wrapper names with commas and no trailing comma: a list of
            // [TapForTapWrapper, KiipWrapper] gives "tapfortap,kiip".
            for (int i = 0; i < getPreferredSDKs().size(); i++) {
                Class network = getPreferredSDKs().get(i);
                if (i == getPreferredSDKs().size() - 1) {
                    availableNetworks = availableNetworks + getWrapperName(network);
                } else {
                    availableNetworks = availableNetworks + getWrapperName(network) + ",";
                }
            }
        }

        // The failure callback fires before the "none" pixel is sent.
        if(availableAdSDKs.isEmpty()){
            listener.providerDidFailToReceiveAdWithReason("No ad network returned an ad", new Exception());
            TrackingPixelTask task = new TrackingPixelTask();
            task.execute(task.getTrackingPixelTaskParams("none", availableNetworks, getAdType()));
        } else {
            Class providerClass = availableAdSDKs.get(0);
            availableAdSDKs.remove(0);
            try {
                // newInstance needs an accessible no-argument constructor. If instantiation fails,
                // load() recurses to the next class, so the recursion is bounded by the list's
                // length.
                providerListener= (AdProviderListener) providerClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                TapForTapLog.d(TAG, "Could not load class named: " + providerClass.getName());
                load();
                return;
            }
            providerListener.setInterstitialAdManager(this);
            // Params go to the wrapper before its load starts. They are null if setParams was
            // never called.
            providerListener.setParams(this.params);
            providerListener.load(context);
            // The pixel is sent as soon as the wrapper's load starts, before it is known whether
            // that network returns an ad.
            String fillingNetwork = getWrapperName(providerClass);
            TrackingPixelTask task = new TrackingPixelTask();
            task.execute(task.getTrackingPixelTaskParams(fillingNetwork, availableNetworks, getAdType()));
        }
    }

    /**
     * Matches on the fully qualified class name. Any other class maps to "none" and is logged.
     */
    private String getWrapperName(Class wrapper) {
        String name;
        switch (wrapper.getName()) {
            case "com.tapfortap.sdk.TapForTapWrapper":name = "tapfortap"; break;
            case "com.tapfortap.sdk.KiipWrapper":name = "kiip"; break;
            case "com.tapfortap.sdk.MediaBrixWrapper":name = "mediabrix"; break;
            default:name = "none"; TapForTapLog.d("GenericAd", "Class with name " + wrapper.getName() + " not known."); break;
        }
        return name;
    }

    public void show() {
        this.providerListener.show();
    }

    public void showAndLoadNext() {
        this.providerListener.showAndLoadNext();
    }

    public void wrapperDidReceiveAd() {
        this.listener.providerDidReceiveAd();
    }

    /**
     * The message and exception are dropped. The listener hears of a failure only once every
     * remaining network has been tried.
     */
    public void wrapperDidFailToReceiveAdWithReason(String errorMessage, Throwable exception) {
        this.load();
    }

    public void wrapperAdDidShow() {
        this.listener.providerAdDidShow();
    }

    public void wrapperAdWasTapped() {
        this.listener.providerAdWasTapped();
    }

    public void wrapperAdWasDismissed() {
        this.listener.providerAdWasDismissed();
    }

    public void wrapperAdWasRewarded() {
        this.listener.providerAdWasRewarded();
    }
}
