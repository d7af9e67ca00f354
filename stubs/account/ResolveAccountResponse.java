package account;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' resolve-account response (sign-in services are not rebuilt):
 * the result and, on success, the account accessor's binder.
 */
public final class ResolveAccountResponse {
    public final ConnectionResult result;
    public final IBinder binder;

    public ResolveAccountResponse(ConnectionResult result, IBinder binder) {
        this.result = result;
        this.binder = binder;
    }
}
