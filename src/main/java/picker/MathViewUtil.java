package picker;

/**
 * The photo picker's FileProvider authority, declared in the manifest with a cache-path camera/.
 */
public final class MathViewUtil {
    public static String authority = "math.ai.chat.ai.math.assistant.solver.fileprovider";
}
