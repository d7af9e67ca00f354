package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin's native ad (an outside ad SDK): this build loads no ads, so it holds
 * nothing.
 */
public class MaxNativeAd {
}
