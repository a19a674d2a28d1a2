/*
 * Turns MediaBrix's listener callbacks into the InterstitialAdManager events that GenericAd hears.
 * load reads the app id and zone from the params, builds a new client and loads that zone.
 * onAdReady sets ready and show clears it before showing, so isReadyToShow holds only from an ad
 * until the next show.
 */
package com.tapfortap.sdk;

import android.content.Context;

import com.mediabrix.sdk.MediaBrix;

/**
 * MediaBrix's ads, asked for with the "mediabrix_app_id" and "mediabrix_zone" params.
 */
public class MediaBrixWrapper extends AdProviderListener implements MediaBrix.Listener {
    private MediaBrix mediaBrix;
    /**
     * Kept from load because show must name the same zone that was loaded.
     */
    private String zone;

    @Override
    void load(Context context) {
        this.context = context;
        zone = (String) params.get("mediabrix_zone");
        mediaBrix = new MediaBrix((String) params.get("mediabrix_app_id"), this);
        // The result comes back later through onAdReady or onAdUnavailable.
        mediaBrix.load(zone);
    }

    @Override
    void show() {
        ready = false;
        mediaBrix.show(context, zone);
    }

    @Override
    public void onAdReady(String zone) {
        ready = true;
        manager.wrapperDidReceiveAd();
    }

    @Override
    public void onAdUnavailable(String zone) {
        // The zone is written into the reason text, so a null zone appears as "null".
        manager.wrapperDidFailToReceiveAdWithReason("MediaBrix has no ad for zone " + zone, null);
    }

    @Override
    public void onAdShown(String zone) {
        manager.wrapperAdDidShow();
    }

    @Override
    public void onAdClicked(String zone) {
        manager.wrapperAdWasTapped();
    }

    @Override
    public void onAdClosed(String zone) {
        manager.wrapperAdWasDismissed();
    }

    @Override
    public void onAdRewardConfirmation(String zone) {
        manager.wrapperAdWasRewarded();
    }
}
