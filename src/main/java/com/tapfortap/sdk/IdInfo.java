/*
 * Collects device and app identifiers into static fields in initialize(), and addTo later copies
 * them into request JSON. initialize must run first: until then the fields are null, apart from
 * limitAdTrackingEnabled, which starts as false. If Play Services reports limit ad tracking, a
 * random UUID is used. Otherwise the advertising ID is used, and if the advertising info cannot be
 * obtained, the code falls back to Settings.Secure.ANDROID_ID. The idType field records which of
 * these three cases applied.
 */
package com.tapfortap.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class IdInfo {
    public static String androidId;
    public static String androidIdType;
    public static Boolean hasAdvertisingId;
    public static Boolean limitAdTrackingEnabled = false;
    public static String macAddress;
    public static String packageName;
    public static String telephonyId;

    private static Context context;
    private static final String TAG = IdInfo.class.getName();

    private static final AppVersion appVersion = new AppVersion();

    static void initialize(Context _context) {
        // The application context is kept because getIdInfo and AppVersion.get read it later.
        context = _context.getApplicationContext();

        TelephonyManager telMan = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyId = telMan.getDeviceId();

        try {
            // getIdInfo is called twice, once here and once in getAdvertisingId, so the second
            // call can fail even after the first succeeded. Either failure leads to the legacy
            // branch. AdvertisingIdClient blocks and throws on the main thread, which would also
            // end up there.
            if(getIsLimitAdTrackingEnabled()) {
                // A new random UUID is made on each initialize, so this ID does not persist across
                // launches.
                androidId = UUID.randomUUID().toString();
                hasAdvertisingId = false;
                limitAdTrackingEnabled = true;
                androidIdType = "random";
            } else {
                androidId = getAdvertisingId();
                hasAdvertisingId = true;
                limitAdTrackingEnabled = false;
                androidIdType = "gaid";
            }
            TapForTapLog.i(TAG, "Using Advertising ID: " + androidId);
        } catch (AdvertisingIdNotAvailableException e) {
            TapForTapLog.e(TAG, "Advertising ID not available: " + e.getMessage());
            androidId = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
            hasAdvertisingId = false;
            TapForTapLog.w(TAG, "Using legacy Android ID: " + androidId);
            androidIdType = "legacy";
        }

        WifiManager wifiMan = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        // Taken from the current Wi-Fi connection info.
        macAddress = wifiInf.getMacAddress();

        packageName = _context.getPackageName();
    }

    /**
     * Copies the values set by initialize, so it reflects the last initialize call. The app
     * version is added through appVersion.
     */
    static void addTo(JSONObject json) throws JSONException {
        json.put("device_id", telephonyId);
        json.put("android_id", androidId);
        json.put("has_advertising_id", hasAdvertisingId);
        json.put("limit_ad_tracking_enabled", limitAdTrackingEnabled);
        json.put("mac_address", macAddress);
        appVersion.addTo(json);
    }

    static String getPackageName() {
        return packageName;
    }

    private static String getAdvertisingId() throws AdvertisingIdNotAvailableException {
        return getIdInfo().getId();
    }

    private static boolean getIsLimitAdTrackingEnabled() throws AdvertisingIdNotAvailableException {
        return getIdInfo().isLimitAdTrackingEnabled();
    }

    /**
     * Turns every failure into one checked exception so callers have a single fallback path.
     * RuntimeException is caught before Exception so its message is kept. NoClassDefFoundError is
     * an Error, not an Exception, so it needs its own catch, which covers the Play Services
     * classes being absent at runtime.
     */
    private static AdvertisingIdClient.Info getIdInfo() throws AdvertisingIdNotAvailableException {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            throw new AdvertisingIdNotAvailableException("Error fetching Advertising ID: communication error");
        } catch (GooglePlayServicesNotAvailableException e) {
            throw new AdvertisingIdNotAvailableException("Error fetching Advertising ID: Play Services not available");
        } catch (GooglePlayServicesRepairableException e) {
            throw new AdvertisingIdNotAvailableException("Temporary error fetching Advertising ID from Play Services");
        } catch (RuntimeException e) {
            throw new AdvertisingIdNotAvailableException("Error fetching Advertising ID: " + e.getMessage());
        } catch (Exception e) {
            throw new AdvertisingIdNotAvailableException("Unknown Error");
        } catch (NoClassDefFoundError e) {
            throw new AdvertisingIdNotAvailableException("Class not found.");
        }
    }

    public static class AdvertisingIdNotAvailableException extends Exception {
        public AdvertisingIdNotAvailableException(String details) {
            super(details);
        }
    }

    /**
     * Reads versionName through the static context, so it depends on initialize having run. It
     * returns "0" when the name is null or the package cannot be found.
     */
    static class AppVersion extends InfoHelpers.OneShotVariable {
        AppVersion() {
            super("app_version");
        }
        @Override
        String get() {
            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (versionName == null) {
                    versionName = "0";
                }
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "0";
            }
            return versionName;
        }
    }
}
