package connection;

/**
 * Stand-in for Google Play services' ConnectionResult (sign-in services are not rebuilt): an error
 * code, 0 for success.
 */
public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + this.errorCode + "}";
    }
}
