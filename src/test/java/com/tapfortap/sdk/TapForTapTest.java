/*
 * Checks how TapForTap.initialize picks the device id that IdInfo exposes. Each test writes
 * Settings.Secure values, calls initialize, and reads IdInfo's fields.
 */
package com.tapfortap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TapForTapTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void initializeUsesTheAdvertisingId() {
        // An advertising id with tracking not limited is used as it is, with type gaid.
        Settings.Secure.putString(resolver, "advertising_id", "ad-id");
        TapForTap.initialize(context, "key");
        assertEquals("key", TapForTap.getApiKey());
        assertEquals("ad-id", IdInfo.androidId);
        assertEquals("gaid", IdInfo.androidIdType);
        assertEquals(context.getPackageName(), IdInfo.getPackageName());
    }

    @Test
    public void initializeUsesARandomIdWhenAdTrackingIsLimited() {
        Settings.Secure.putString(resolver, "advertising_id", "ad-id");
        // With limit_ad_tracking at 1 the advertising id is replaced by a random one of type
        // random, and the limit flag is recorded.
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 1);
        TapForTap.initialize(context, "key");
        assertNotEquals("ad-id", IdInfo.androidId);
        assertEquals("random", IdInfo.androidIdType);
        assertTrue(IdInfo.limitAdTrackingEnabled);

        // After the flag is cleared, a second initialize goes back to gaid, so the id is chosen
        // again on each call.
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 0);
        TapForTap.initialize(context, "key");
        assertEquals("gaid", IdInfo.androidIdType);
        assertFalse(IdInfo.limitAdTrackingEnabled);
    }

    @Test
    public void initializeFallsBackToTheLegacyAndroidId() {
        // No advertising id is set in this test, so ANDROID_ID is used with type legacy and
        // hasAdvertisingId is false.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "legacy-id");
        TapForTap.initialize(context, "key");
        assertEquals("legacy-id", IdInfo.androidId);
        assertEquals("legacy", IdInfo.androidIdType);
        assertFalse(IdInfo.hasAdvertisingId);
    }
}
