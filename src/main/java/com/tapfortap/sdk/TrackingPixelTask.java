package com.tapfortap.sdk;

import android.net.Uri;
import android.os.AsyncTask;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Tells the ad API which network an ad tried, out of which were available. A pixel that cannot be
 * sent is only logged.
 */
class TrackingPixelTask extends AsyncTask<String, Void, Void> {
    private static final String TAG = TrackingPixelTask.class.getName();

    /**
     * Gives the pixel's address, the argument that execute takes.
     */
    String getTrackingPixelTaskParams(String fillingNetwork, String availableNetworks, String adType) {
        return Uri.parse(TapForTap.getBaseUrl() + "/v1/pixel").buildUpon()
                .appendQueryParameter("filling_network", fillingNetwork)
                .appendQueryParameter("available_networks", availableNetworks)
                .appendQueryParameter("ad_type", adType)
                .appendQueryParameter("api_key", TapForTap.getApiKey())
                .appendQueryParameter("bundle_id", IdInfo.getPackageName())
                .build().toString();
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            EntityUtils.consume(new DefaultHttpClient().execute(new HttpGet(urls[0])).getEntity());
        } catch (Exception e) {
            TapForTapLog.e(TAG, "Failed to send tracking pixel.", e);
        }
        return null;
    }
}
