package com.tapfortap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the ad API, sent by ApiRequestTask.
 */
abstract class ApiRequest {
    /**
     * Returning false drops the request without a callback.
     */
    abstract boolean onBeforeRequest();

    /**
     * The whole address the request is posted to.
     */
    abstract String getPath();

    /**
     * Adds this request's own fields to the body.
     */
    abstract void addTo(JSONObject json) throws JSONException;

    abstract void onSuccess(JSONObject response) throws JSONException;

    abstract void onFailure(String reason, Throwable exception);
}
