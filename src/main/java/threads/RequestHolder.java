package threads;

/**
 * Settings of one Glide executor thread (GlideExecutor's thread factory): whether network access
 * on the thread kills the process (strict mode), and in utils the executor.AppUtils strategy for a
 * throwable its task leaves uncaught.
 */
public final class RequestHolder {
    public final boolean strictMode;
    public final Object utils;

    public RequestHolder(boolean strictMode, Object utils) {
        this.strictMode = strictMode;
        this.utils = utils;
    }
}
