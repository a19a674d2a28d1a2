package com.tapfortap.sdk;

/**
 * The two sides of a full-screen ad: what the app hears, and what a network wrapper tells its ad.
 */
public final class Interstitial {
    private Interstitial() {
    }

    /**
     * Implemented by the app and handed to BreakAd.
     */
    public interface ProviderListener {
        void providerDidReceiveAd();

        void providerDidFailToReceiveAdWithReason(String reason, Throwable exception);

        void providerAdDidShow();

        void providerAdWasTapped();

        void providerAdWasDismissed();

        void providerAdWasRewarded();
    }

    /**
     * Implemented by GenericAd; each wrapper reports its network's events through it.
     */
    public interface InterstitialAdManager {
        void wrapperDidReceiveAd();

        void wrapperDidFailToReceiveAdWithReason(String reason, Throwable exception);

        void wrapperAdDidShow();

        void wrapperAdWasTapped();

        void wrapperAdWasDismissed();

        void wrapperAdWasRewarded();
    }
}
