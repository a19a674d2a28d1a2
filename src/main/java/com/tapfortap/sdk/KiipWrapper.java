/*
 * Turns Kiip's listener callbacks into the InterstitialAdManager events that GenericAd hears. load
 * builds a new Kiip client from the params on every call and saves the moment with this object as
 * listener. onReward sets ready and show clears it before asking Kiip for the reward, so
 * isReadyToShow holds only from a reward until the next show.
 */
package com.tapfortap.sdk;

import android.content.Context;

import com.kiip.sdk.Kiip;

/**
 * Kiip's rewards, asked for with the "kiip_app_key", "kiip_app_secret" and "kiip_moment_id" params.
 */
public class KiipWrapper extends AdProviderListener implements Kiip.Listener {
    private Kiip kiip;

    @Override
    void load(Context context) {
        this.context = context;
        // A missing param is passed on as null. A param that is not a String makes the cast throw
        // ClassCastException.
        kiip = new Kiip((String) params.get("kiip_app_key"), (String) params.get("kiip_app_secret"));
        kiip.saveMoment((String) params.get("kiip_moment_id"), this);
    }

    @Override
    void show() {
        ready = false;
        kiip.showReward(context, this);
    }

    @Override
    public void onReward() {
        ready = true;
        manager.wrapperDidReceiveAd();
    }

    @Override
    public void onNoReward(String reason) {
        // Kiip gives only a reason, so the exception passed on is null.
        manager.wrapperDidFailToReceiveAdWithReason(reason, null);
    }

    @Override
    public void onShow() {
        manager.wrapperAdDidShow();
    }

    @Override
    public void onClick() {
        manager.wrapperAdWasTapped();
    }

    @Override
    public void onDismiss() {
        manager.wrapperAdWasDismissed();
    }

    @Override
    public void onClaim() {
        manager.wrapperAdWasRewarded();
    }
}
