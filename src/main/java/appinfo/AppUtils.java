package appinfo;

/**
 * App information handed to the native library.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The name of the setting that holds the service host. */
    public static String getHostArgument() {
        return "host_address";
    }
}
