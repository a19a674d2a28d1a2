/*
 * Passes each call straight to android.util.Log with the same tag, message and throwable, so the
 * SDK logs through one class.
 */
package com.tapfortap.sdk;

import android.util.Log;

class TapForTapLog {
    /**
     * Only the verbose level and one form of the error level take a throwable.
     */
    static void v(String tag, String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void i(String tag, String message) {
        Log.i(tag, message);
    }

    static void w(String tag, String message) {
        Log.w(tag, message);
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }

    static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
