/*
 * Stand-in for MediaBrix's SDK, an ad service that cannot be had here: only the calls that
 * MediaBrixWrapper makes. A zone has an ad only for an app that gave its ID; the ad shows as a
 * plain dialog.
 */
package com.mediabrix.sdk;

import android.app.AlertDialog;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class MediaBrix {
    /**
     * Hears each zone's events.
     */
    public interface Listener {
        void onAdReady(String zone);

        void onAdUnavailable(String zone);

        void onAdShown(String zone);

        void onAdClicked(String zone);

        void onAdClosed(String zone);

        void onAdRewardConfirmation(String zone);
    }

    private final String appId;
    private final Listener listener;
    private final Set<String> readyZones = new HashSet<String>();

    public MediaBrix(String appId, Listener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void load(String zone) {
        if (appId == null || zone == null) {
            listener.onAdUnavailable(zone);
        } else {
            readyZones.add(zone);
            listener.onAdReady(zone);
        }
    }

    /**
     * A zone's ad shows once. Watching it to the end gives the reward; every button closes it.
     */
    public void show(Context context, String zone) {
        if (!readyZones.remove(zone)) {
            listener.onAdUnavailable(zone);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("An ad in " + zone)
                .setPositiveButton("Visit", (dialog, which) -> listener.onAdClicked(zone))
                .setNeutralButton("Watch to the end", (dialog, which) -> listener.onAdRewardConfirmation(zone))
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClosed(zone))
                .show();
        listener.onAdShown(zone);
    }
}
