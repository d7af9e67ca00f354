package account;

/**
 * Stand-in for a Google Play services internal constant read before an account accessor binder is
 * wrapped (sign-in services are not rebuilt).
 */
public final class ConnectionConstants {
    public static int version = 0;

    private ConnectionConstants() {
    }
}
