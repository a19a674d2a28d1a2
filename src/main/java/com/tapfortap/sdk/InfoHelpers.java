package com.tapfortap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class InfoHelpers {
    /**
     * A value that is computed on its first use and then kept.
     */
    abstract static class OneShotVariable {
        private final String key;
        private String value;

        OneShotVariable(String key) {
            this.key = key;
        }

        abstract String get();

        void addTo(JSONObject json) throws JSONException {
            if (value == null) {
                value = get();
            }
            json.put(key, value);
        }
    }
}
