package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the Google Play services sign-in callback (sign-in services are not rebuilt); the
 * only one is the connection callbacks object q_2.
 */
public interface w_2 {
}
