package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Stand-in for an AppLovin ad SDK internal (the postback service). No ad SDK runs here, so a
 * postback is never sent; the listener is told so.
 */
public class b_2 {
    /** The error code given to the listener for a postback that was not sent. */
    public static final int NOT_SENT = -1;

    public static void e(b_2 service, d request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(null, NOT_SENT);
        }
    }
}
