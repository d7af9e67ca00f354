package signin;

import account.ResolveAccountResponse;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' sign-in result (sign-in services are not rebuilt): the outer
 * result and the resolve-account response it carries.
 */
public final class ResolveAccountResult {
    public final ConnectionResult result;
    public final ResolveAccountResponse response;

    public ResolveAccountResult(ConnectionResult result, ResolveAccountResponse response) {
        this.result = result;
        this.response = response;
    }
}
