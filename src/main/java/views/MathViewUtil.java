package views;

import io.github.kexanie.library.MathView;

/**
 * Sets up a MathView before it is given text.
 */
public final class MathViewUtil {
    private MathViewUtil() {
    }

    /** Renders with KaTeX, which needs no configuration script. */
    public static void configure(MathView mathView) {
        mathView.setEngine(MathView.Engine.KATEX);
    }
}
