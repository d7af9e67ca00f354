package com.google.android.gms.common.api.internal;

import java.util.Set;

import settings.ClientSettings;

/**
 * Stand-in for the Google Play services sign-in coordinator (sign-in services are not rebuilt): j
 * is the callback told of the sign-in result, g the scopes to connect with, i the sign-in client
 * whose f() ends the sign-in, k the shared client settings.
 */
public class x_2 {
    public static ClientSettings k;
    public w_2 j;
    public Set g;
    public SignInClient i;

    /** The sign-in client; f() ends the sign-in once its result is handled. */
    public interface SignInClient {
        void f();
    }
}
