package latex;

import java.util.regex.Pattern;

/**
 * Settings for SearchToolbarBinding.wrapLatex: when given, a word is wrapped as a {$...} tag.
 */
public final class LatexSettings {
    /** A tag of the {$...} form. */
    public static final Pattern pattern = Pattern.compile("\\{\\$[^}]*\\}");
}
