/*
 * Holds the SDK's global settings in static fields that the request code reads: API key, test
 * mode, disabled flag and base URL. initialize stores the key and passes the context to IdInfo,
 * DeviceInfo and AssetManager, so it must run before any ad is loaded. Calling it again replaces
 * the key, and the tests show the ids are read again.
 */
package com.tapfortap.sdk;

import android.content.Context;

/**
 * The SDK's entry point: the app starts it with initialize and sets how ads are requested.
 */
public class TapForTap {
    /**
     * Public and not final, so a plugin can name itself. The tests find both values in the request
     * headers and the plugin name in the body.
     */
    public static String PLUGIN = "android";
    public static String PLUGIN_VERSION = "4.1.4";

    private static String apiKey;
    private static boolean testMode = false;
    private static boolean disabled = false;
    /**
     * setBaseUrl replaces this, and the tests point it at a local server.
     */
    private static String baseUrl = "https://api.example.com";

    public static void initialize(Context context, String apiKey) {
        TapForTap.apiKey = apiKey;
        IdInfo.initialize(context);
        DeviceInfo.initialize(context);
        AssetManager.initialize(context);
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static boolean isInTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        TapForTap.testMode = testMode;
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean disabled) {
        TapForTap.disabled = disabled;
    }

    /**
     * The ad API's address, without a trailing slash.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        TapForTap.baseUrl = baseUrl;
    }

    public static void setYearOfBirth(int yearOfBirth) {
        // Until this is called the year in UserInfo stays null and is left out of the payload.
        UserInfo.yearOfBirth = yearOfBirth;
    }

    public static void setGender(String gender) {
        UserInfo.gender = gender;
    }
}
