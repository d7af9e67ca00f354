package com.applovin.sdk;

/**
 * Stand-in for the AppLovin ad SDK's postback listener (an outside ad SDK): told how a postback
 * went.
 */
public interface AppLovinPostbackListener {
    void onPostbackFailure(String url, int errorCode);
}
