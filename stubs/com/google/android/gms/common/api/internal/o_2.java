package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Google Play services API client that a connection result is reported to
 * (sign-in services are not rebuilt): l receives a failed ConnectionResult and, where there is
 * one, the exception behind it.
 */
public interface o_2 {
    void l(ConnectionResult result, Object exception);
}
