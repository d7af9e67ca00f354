package util;

/**
 * Text helpers for the chat screen.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Hands back the given text unchanged: the app's hidden strings are not decoded. */
    public static String decode(String text) {
        return text;
    }
}
