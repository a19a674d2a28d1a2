package com.tapfortap.sdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the ad API for an ad and hands the answer to the wrapper that asked.
 */
class AdRequest extends ApiRequest {
    private final TapForTapWrapper wrapper;
    private final HashMap<String, Object> params;

    AdRequest(TapForTapWrapper wrapper, HashMap<String, Object> params) {
        this.wrapper = wrapper;
        this.params = params;
    }

    HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    boolean onBeforeRequest() {
        return true;
    }

    @Override
    String getPath() {
        return TapForTap.getBaseUrl() + "/v1/ad";
    }

    /**
     * An ad request has no fields of its own: ApiRequestTask adds the common ones and the params.
     */
    @Override
    void addTo(JSONObject json) {
    }

    @Override
    void onSuccess(JSONObject response) throws JSONException {
        wrapper.adReceived(response.getString("html"));
    }

    @Override
    void onFailure(String reason, Throwable exception) {
        wrapper.adFailed(reason, exception);
    }
}
