package ocrapi;

/**
 * The service addresses, built from the host configuration.
 */
public final class Endpoints {
    private Endpoints() {
    }

    /** The base address, ending with a slash. */
    public static String baseUrl() {
        String host = NativeConstants.hostConfig.trim();
        return host.endsWith("/") ? host : host + "/";
    }

    /** The chat stream's address. */
    public static String chatUrl() {
        return baseUrl() + "api/chat";
    }
}
