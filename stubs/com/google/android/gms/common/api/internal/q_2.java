package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import account.IAccountAccessor;
import client.ConnectionClient;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Google Play services connection callbacks of one API client (sign-in services
 * are not rebuilt). f.k maps each key b to its registered o_2 client; a is the connection, c and d
 * the accessor and scopes delivered by sign-in, e whether the service is ready.
 */
public class q_2 implements w_2 {
    public final ApiManager f;
    public final Object b;
    public final ConnectionClient a;
    public IAccountAccessor c;
    public Set d;
    public boolean e;

    public q_2(ApiManager manager, Object key, ConnectionClient client) {
        this.f = manager;
        this.b = key;
        this.a = client;
    }

    /** Reports a failed result to the client registered under b, if there still is one. */
    public void b(ConnectionResult result) {
        o_2 client = this.f.k.get(this.b);
        if (client != null) {
            client.l(result, null);
        }
    }

    /** The registry of connected API clients, by key. */
    public static final class ApiManager {
        public final Map<Object, o_2> k = new HashMap<>();
    }
}
