package regex;

import java.util.regex.Pattern;

/**
 * Regex helpers for filter arguments of the form /.../.
 */
public final class LatexRegex {
    /** Text made only of characters that need no escaping inside a regex. */
    public static final Pattern pattern = Pattern.compile("^[-A-Za-z0-9_ <>\"']*$");
}
