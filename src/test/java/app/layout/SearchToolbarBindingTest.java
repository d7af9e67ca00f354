/*
 * Unit tests for SearchToolbarBinding's parsing. The constructor splits call text into a name
 * (searchView), the text inside the parentheses (recyclerView) and an argument array (toolbar).
 * Static helpers find unescaped separators and wrap LaTeX pieces by their first character.
 */
package app.layout;

import static org.junit.Assert.*;

import latex.LatexSettings;

import org.junit.Test;

public class SearchToolbarBindingTest {

    private static String[] args(String text) {
        return (String[]) new SearchToolbarBinding(text).toolbar;
    }

    @Test
    public void splitsNameAndArguments() {
        SearchToolbarBinding call = new SearchToolbarBinding("f(a,b)");
        assertEquals("f", call.searchView);
        assertEquals("a,b", call.recyclerView);
        assertArrayEquals(new String[] {"a", "b"}, (String[]) call.toolbar);
        // A slash right after the name ends the name, so "a/b(c)" keeps "a" as the name and all of
        // "/b(c)" as the one argument. Text with no closing parenthesis gives a null array.
        SearchToolbarBinding slash = new SearchToolbarBinding("a/b(c)");
        assertEquals("a", slash.searchView);
        assertArrayEquals(new String[] {"/b(c)"}, (String[]) slash.toolbar);
        assertNull(args("f(x"));
    }

    @Test
    public void quotedRegexAndEscapedPiecesKeepTheirCommas() {
        assertArrayEquals(new String[] {"a", "b,c", "d"}, args("f(a,\"b,c\",d)"));
        assertArrayEquals(new String[] {"/a,b/", "c"}, args("f(m/a,b/,c)"));
        assertArrayEquals(new String[] {"a\\,b", "c"}, args("f(a\\,b,c)"));
        assertArrayEquals(new String[] {"x", "y"}, args("f(\"x\" \"y\")"));
        assertArrayEquals(new String[] {"a", "b", "|c|", "d"}, args("f(a,b)c(d))"));
        assertArrayEquals(new String[] {"a", "b,c"}, args("f(a,\"b,c\")"));
        assertArrayEquals(new String[] {"a", "/b,c/"}, args("f(a,/b,c/)"));
        assertArrayEquals(new String[] {"a", ""}, args("f(a,)"));
        // Sixteen comma-separated values come back as an array of length 15.
        assertEquals(15, args("f(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16)").length);
        // The literal holds a, two backslashes, a comma and b; the backslashes escape each other,
        // so the comma at index 3 counts, while a single backslash hides the comma and gives -1.
        assertEquals(3, SearchToolbarBinding.indexOfUnescaped(",", 0, "a\\\\,b"));
        assertEquals(-1, SearchToolbarBinding.indexOfUnescaped(",", 0, "a\\,b"));
    }

    @Test
    public void wrapLatexByFirstCharacter() {
        LatexSettings settings = new LatexSettings();
        // Null settings only add braces. With settings a dollar sign follows the opening brace and
        // "^" becomes "."; "+" gets no dollar sign, and unmarked or empty text is unchanged.
        assertEquals("{~x}", SearchToolbarBinding.wrapLatex(null, "~x"));
        assertEquals("{$~x}", SearchToolbarBinding.wrapLatex(settings, "~x"));
        assertEquals("{.x}", SearchToolbarBinding.wrapLatex(null, "^x"));
        assertEquals("{$.x}", SearchToolbarBinding.wrapLatex(settings, "^x"));
        assertEquals("{+x}", SearchToolbarBinding.wrapLatex(settings, "+x"));
        assertEquals("x", SearchToolbarBinding.wrapLatex(settings, "x"));
        assertEquals("", SearchToolbarBinding.wrapLatex(null, ""));
    }
}
