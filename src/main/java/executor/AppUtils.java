package executor;

/**
 * Glide's strategy for a throwable a task leaves uncaught on an executor thread: code 17 ignores
 * it, 18 logs it, any other code rethrows it.
 */
public final class AppUtils {
    public final int code;

    public AppUtils(int code) {
        this.code = code;
    }
}
