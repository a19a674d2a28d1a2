/*
 * Stand-in for Kiip's SDK, an ad service that cannot be had here: only the calls that KiipWrapper
 * makes. A moment earns a reward only for an app that gave its key and secret, and the reward
 * shows as a plain dialog.
 */
package com.kiip.sdk;

import android.app.AlertDialog;
import android.content.Context;

public class Kiip {
    /**
     * Hears whether a moment earned a reward, then what the user does with it.
     */
    public interface Listener {
        void onReward();

        void onNoReward(String reason);

        void onShow();

        void onClick();

        void onDismiss();

        void onClaim();
    }

    private final String appKey;
    private final String appSecret;
    private String reward;

    public Kiip(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void saveMoment(String momentId, Listener listener) {
        if (appKey == null || appSecret == null || momentId == null) {
            listener.onNoReward("No reward without an app key, an app secret and a moment.");
            return;
        }
        reward = "A reward for " + momentId;
        listener.onReward();
    }

    /**
     * Claim gives the click and the reward; every button closes the dialog.
     */
    public void showReward(Context context, Listener listener) {
        new AlertDialog.Builder(context)
                .setMessage(reward)
                .setPositiveButton("Claim", (dialog, which) -> {
                    listener.onClick();
                    listener.onClaim();
                })
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> listener.onDismiss())
                .show();
        reward = null;
        listener.onShow();
    }
}
