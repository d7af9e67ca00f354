package com.safedk.android.utils;

/**
 * Stand-in for the SafeDK SDK's logger (an outside ad-monitoring SDK): writes the message to the
 * Android log.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
