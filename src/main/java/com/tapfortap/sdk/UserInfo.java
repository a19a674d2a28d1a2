package com.tapfortap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the app told the SDK about its user. Values it never set are left out of the payload.
 */
class UserInfo {
    static Integer yearOfBirth;
    static String gender;

    static void addTo(JSONObject json) throws JSONException {
        json.put("year_of_birth", yearOfBirth);
        json.put("gender", gender);
    }
}
