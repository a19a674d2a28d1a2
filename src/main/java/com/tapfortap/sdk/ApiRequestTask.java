/*
 * Sends one SDK API call off the main thread and hands the outcome back to the request's own
 * callbacks. The work runs in a fixed order: the request's onBeforeRequest gate, the global
 * disabled check, building a JSON POST, executing it, and reading the reply, which may be
 * gzip-compressed. The POST body merges fields common to every call, gathered from several static
 * helpers, with fields the request adds itself. A reply whose "status" is not "fail" stores any
 * bundled assets and then goes to onSuccess. Every error before that point is logged and goes to
 * onFailure instead.
 */
package com.tapfortap.sdk;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

class ApiRequestTask extends AsyncTask<ApiRequest, Void, Void> {
    private static final String TAG = ApiRequestTask.class.getName();

    @Override
    protected Void doInBackground(ApiRequest... requests) {
        // Only the first argument to execute is used, and any extra requests are ignored.
        ApiRequest request = requests[0];

        // A false return cancels quietly: no failure callback is made, unlike the disabled case
        // below.
        if (!request.onBeforeRequest()) {
            return null;
        }

        // This check runs after onBeforeRequest, so the request's hook still fires even while the
        // SDK is disabled.
        if (TapForTap.isDisabled()) {
            TapForTapLog.e(TAG, "Tap for Tap is disabled.");
            request.onFailure("Tap for Tap is disabled.", new Exception("Tap for Tap is disabled."));
            return null;
        }

        HttpPost post;
        try {
            // Any exception while building, including a JSONException thrown by the request's own
            // addTo, is reported as a build failure.
            post = getPostRequest(request);
        } catch (Exception e) {
            TapForTapLog.e(TAG, "Failed to create post request.");
            request.onFailure("Failed to create post request.", e);
            return null;
        }

        HttpResponse response;
        try {
            HttpClient client = new DefaultHttpClient();
            response = client.execute(post);
        } catch (Exception e) {
            TapForTapLog.e(TAG, "Failed to execute post request.");
            request.onFailure("Failed to execute post request.", e);
            return null;
        }
        InputStream responseStream = null;
        try {
            responseStream = getInputStream(response);
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body makes next() throw, and that is reported below as a
            // read failure.
            Scanner s = new Scanner(responseStream, "UTF-8").useDelimiter("\\A");
            String responseString = s.next();
            JSONObject responseJson = new JSONObject(responseString);

            // getString throws when "status" is missing, which also lands in the read-failure
            // branch. An explicit "fail" status passes a null exception to onFailure.
            if (responseJson.getString("status").equals("fail")) {
                TapForTapLog.e(TAG, "Failed to request ad.");
                request.onFailure("Failed to request ad.", null);
                return null;
            }

            // Assets are written before onSuccess. When "assets" is present, "asset_version" must
            // be too, or getString throws and the reply is reported as a failure instead.
            if (responseJson.has("assets")) {
                AssetManager.writeAssets(responseJson.getString("asset_version"), responseJson.getJSONObject("assets"));
            }

            request.onSuccess(responseJson);
            return null;
        } catch (Exception e) {
            TapForTapLog.e(TAG, "Failed to read response.", e);
            request.onFailure("Failed to read response.", e);
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    TapForTapLog.v(TAG, "Failed to close input stream.", e);
                }
            }
        }

        return null;
    }

    /**
     * Wraps the body in a GZIPInputStream when Content-Encoding is "gzip", matched
     * case-insensitively. This pairs with the Accept-Encoding header that addHeaders sets.
     */
    private InputStream getInputStream(HttpResponse response) throws IOException {
        InputStream responseStream = response.getEntity().getContent();

        Header contentEncoding = response.getFirstHeader("Content-Encoding");
        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
            responseStream = new GZIPInputStream(responseStream);
        }

        return responseStream;
    }

    private HttpPost getPostRequest(ApiRequest request) throws JSONException, UnsupportedEncodingException {
        HttpPost post = new HttpPost(request.getPath());
        addHeaders(post);

        JSONObject payloadJson = createJSONPayload(request);
        // The request writes its fields after the common payload, so JSONObject.put lets it
        // replace any common key, such as "format", with its own value.
        request.addTo(payloadJson);

        StringEntity payload = new StringEntity(payloadJson.toString());
        payload.setContentType(new BasicHeader("Content-Type", "application/json"));
        post.setEntity(payload);
        return post;
    }

    /**
     * Builds the fields sent with every call. "test" appears only in test mode and is absent
     * otherwise, rather than false.
     */
    private JSONObject createJSONPayload(ApiRequest request) throws JSONException {
        JSONObject json = new JSONObject();

        if(TapForTap.isInTestMode()) {
            json.put("test", true);
        }

        json.put("format", "json");
        json.put("platform_id", "android");
        json.put("api_key", TapForTap.getApiKey());
        json.put("sdk_version", "4.1.4");
        json.put("plugin", TapForTap.PLUGIN);
        json.put("plugin_version", TapForTap.PLUGIN_VERSION);
        json.put("bundle_id", IdInfo.getPackageName());

        // If the asset version cannot be read, an empty string is sent, the same fallback the
        // X-TFT-Asset-Version header uses.
        try {
            json.put("asset_version", AssetManager.getVersion());
        } catch (IOException e) {
            json.put("asset_version", "");
        }

        json.put("orientation", DeviceInfo.getOrientation());

        FormatsInfo.addTo(json);

        // The device fields sit in a nested "device" object. If IdInfo, DeviceInfo and UserInfo
        // write the same key, the one written last wins.
        JSONObject deviceJson = new JSONObject();
        IdInfo.addTo(deviceJson);
        DeviceInfo.addTo(deviceJson);
        UserInfo.addTo(deviceJson);
        json.put("device", deviceJson);

        // Only AdRequest params are merged, and only Integer or String values are copied, so a
        // Boolean, Double or null value is dropped. These go in at the top level and can replace
        // any earlier key, for example an ad param named "format".
        if (request instanceof AdRequest) {
            HashMap<String, Object> extraParams = ((AdRequest) request).getParams();
            for (String key : extraParams.keySet()) {
                if (extraParams.get(key) instanceof Integer) {
                    json.put(key, extraParams.get(key));
                }

                if (extraParams.get(key) instanceof String) {
                    json.put(key, extraParams.get(key));
                }
            }
        }

        return json;
    }

    private void addHeaders(HttpPost post) {
        // On a freshly built HttpPost none of these three headers exist yet, so all three are
        // added.
        if (!post.containsHeader("Accept-Encoding")) {
            post.addHeader("Accept-Encoding", "gzip");
        }
        if (!post.containsHeader("Accept")) {
            post.addHeader("Accept", "application/json");
        }
        if (!post.containsHeader("Content-type")) {
            post.addHeader("Content-type", "application/json");
        }

        post.addHeader("X-TFT-API-Key", TapForTap.getApiKey());
        post.addHeader("X-TFT-Bundle", IdInfo.getPackageName());
        post.addHeader("X-TFT-Platform-Id", "android");
        post.addHeader("X-TFT-SDK", "4.1.4");

        // Plugin headers are sent only for a non-null plugin other than "android". The JSON
        // payload always includes the plugin fields.
        if(TapForTap.PLUGIN != null && !TapForTap.PLUGIN.equals("android")) {
            post.addHeader("X-TFT-Plugin", TapForTap.PLUGIN);
            post.addHeader("X-TFT-Plugin-Version", TapForTap.PLUGIN_VERSION);
        }

        try {
            post.addHeader("X-TFT-Asset-Version", AssetManager.getVersion());
        } catch (IOException e) {
            post.addHeader("X-TFT-Asset-Version", "");
        }
    }
}
