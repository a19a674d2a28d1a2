/*
 * Stand-in for Google Play services' advertising-ID client, which no registry here serves. It
 * answers from the device's secure settings: "advertising_id" holds the ID and "limit_ad_tracking"
 * is 1 where the user limited ad tracking. A device with no ID has no Play services.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null) {
            throw new GooglePlayServicesNotAvailableException(1);
        }
        return new Info(id, Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
