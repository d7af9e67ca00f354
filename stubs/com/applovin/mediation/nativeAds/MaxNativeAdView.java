package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * Stand-in for AppLovin's native ad view (an outside ad SDK), with the one static the app calls:
 * the click on a native ad's view. This build shows no ads, so the click does nothing.
 */
public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
