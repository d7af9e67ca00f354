/*
 * Serves two roles, chosen by constructor and recorded in kind. Built by bind, it is a view
 * binding holding a root layout, a RecyclerView, a SearchView and a MaterialToolbar. Built from a
 * string, it splits text such as name(a, b) into a name in searchView, the raw argument text in
 * recyclerView and a String[] of argument pieces in toolbar. The split honours quotes,
 * slash-delimited segments and backslash escapes, using the static indexOfUnescaped to find
 * separators. wrapLatex separately brace-wraps a word according to its first character.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.regex.Pattern;

import latex.LatexSettings;
import regex.LatexRegex;

import math.ai.chat.ai.math.assistant.solver.R;

public final class SearchToolbarBinding implements ViewBinding {

    /**
     * 0 for instances from bind and 2 for parsed strings; the first constructor stores whatever
     * value it is given.
     */
    public final int kind;

    /**
     * A LinearLayoutCompat for bindings and the original input string when parsed. getRoot casts
     * it, so call getRoot only on binding instances.
     */
    public final Object root;

    public Object recyclerView;

    public Object searchView;

    /**
     * The MaterialToolbar for bindings. For parsed strings it holds the argument pieces, or null
     * when no closing paren follows the open paren.
     */
    public Object toolbar;

    public SearchToolbarBinding(final LinearLayoutCompat root, final ViewGroup recyclerView,
                                final LinearLayoutCompat searchView, final View toolbar, final int kind) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    /**
     * Splits the given text into its name and its argument list.
     */
    public SearchToolbarBinding(final String guard) {
        // Until a split happens, the name is the whole input. Text with neither a slash nor a
        // paren keeps searchView equal to the input and leaves recyclerView and toolbar null.
        this.kind = 2;
        this.searchView = (this.root = guard);
        final int openParenIndex = guard.indexOf('(');
        final int slashIndex = guard.indexOf('/');
        // A slash wins when it comes before any paren. For ab/c(d), the name is ab, and both the
        // raw arguments and the single piece are /c(d), slash included.
        if (slashIndex > -1 && (openParenIndex < 0 || openParenIndex > slashIndex)) {
            this.searchView = guard.substring(0, slashIndex);
            this.recyclerView = guard.substring(slashIndex);
            this.toolbar = new String[]{(String) this.recyclerView};
        } else if (openParenIndex > -1) {
            this.searchView = guard.substring(0, openParenIndex);
            // The last closing paren is used, so later groups stay inside the argument text. If
            // none follows the open paren, recyclerView and toolbar stay null.
            final int closeParenIndex = guard.lastIndexOf(")");
            if (closeParenIndex > openParenIndex) {
                final String acrs = guard.substring(openParenIndex + 1, closeParenIndex);
                this.recyclerView = acrs;

                int start = -1;
                int end = acrs.length();
                boolean isEscaped = false;
                final int i = acrs.indexOf("\"");
                // Quoted mode applies only when the first quote has nothing but whitespace before
                // it. spoken is then the text between the first pair of quotes, or up to the end
                // when the closing quote is missing.
                if (i >= 0 && acrs.substring(0, i).trim().length() <= 0) {
                    isEscaped = true;
                    start = i;
                    end = acrs.indexOf("\"", i + 1);
                    if (end < 0) {
                        end = acrs.length();
                    }
                }
                String[] acrArr = null;
                final String spoken = acrs.substring(start + 1, end);
                if (isEscaped) {
                    // A second quoted string adds one more piece, and anything after it is
                    // ignored. For the argument text "a b", "c" the pieces are a b and c.
                    int start2 = acrs.indexOf("\"", end + 1);
                    if (start2 > 0) {
                        end = acrs.indexOf("\"", start2 + 1);
                        if (end > 0) {
                            acrArr = new String[]{acrs.substring(start2 + 1, end)};
                        }
                    }
                }
                // At most 15 pieces are collected. Once the cap is reached, the rest of the text
                // is dropped and no trailing piece or paren group is added.
                final int acrsLen = 15;
                String[] acrsTmp;
                if (acrArr != null) {
                    acrsTmp = new String[]{spoken, acrArr[0]};
                } else if (!isEscaped && spoken.indexOf(",") >= 0) {
                    acrsTmp = new String[acrsLen];
                    int acrCount = 0;
                    int cStart = 0;
                    while (acrCount < acrsLen) {
                        int cEnd = indexOfUnescaped(",", cStart, spoken);
                        if (cEnd < 0) {
                            break;
                        }
                        int qStart = indexOfUnescaped("\"", cStart, spoken);
                        // A quoted piece is taken only when just whitespace precedes the quote and
                        // a comma follows it. Its content excludes the quotes, and the scan
                        // resumes after the next unescaped comma. For x, "y", z the pieces are x,
                        // y and " z".
                        if (qStart > -1 && qStart < cEnd && spoken.substring(cStart, qStart).trim().length() == 0) {
                            qStart++;
                            int qEnd = indexOfUnescaped("\"", qStart, spoken);
                            if (qEnd > 0) {
                                acrsTmp[acrCount++] = spoken.substring(qStart, qEnd);
                                cStart = indexOfUnescaped(",", qEnd + 1, spoken);
                                if (cStart > 0) {
                                    cStart++;
                                } else {
                                    cStart = spoken.length();
                                }
                                continue;
                            }
                        }
                        final Pattern pattern = LatexRegex.pattern;
                        final int acrStart = indexOfUnescaped("/", cStart, spoken);
                        // A slash-delimited piece may contain commas: it runs from the first slash
                        // up to the comma after the closing slash, and a leading m before the
                        // slash is dropped. For /a,b/, c the pieces are /a,b/ and " c".
                        if (acrStart > -1 && acrStart < cEnd) {
                            final String prefix = spoken.substring(cStart, acrStart).trim();
                            if (prefix.length() == 0 || prefix.equals("m")) {
                                final int acrEnd = indexOfUnescaped("/", acrStart + 1, spoken);
                                if (acrEnd > 0) {
                                    int listEnd = indexOfUnescaped(",", acrEnd + 1, spoken);
                                    if (listEnd < 0) {
                                        listEnd = spoken.length();
                                        cStart = listEnd;
                                    } else {
                                        cStart = listEnd + 1;
                                    }
                                    acrsTmp[acrCount++] = spoken.substring(acrStart, listEnd);
                                    continue;
                                }
                            }
                        }
                        // A plain piece is the text up to the comma; the scan restarts just after
                        // that comma.
                        acrsTmp[acrCount++] = spoken.substring(cStart, cEnd);
                        cStart = cEnd + 1;
                        indexOfUnescaped(",", cStart, spoken);
                    }
                    if (acrCount != acrsLen) {
                        // The trailing piece ends at the first unescaped closing paren if one
                        // remains, otherwise at the end of the text.
                        final int closeIndex = indexOfUnescaped(")", cStart, spoken);
                        // There is no last piece when a quoted or slashed piece ran to the end.
                        if (cStart < spoken.length() || spoken.endsWith(",")) {
                            // When spoken ends with a comma and cStart has reached the end, this
                            // adds an empty piece: the text a, gives a and an empty string.
                            acrsTmp[acrCount] = spoken.substring(cStart, closeIndex > 0 ? closeIndex : spoken.length());
                            acrCount++;
                        }
                        // A paren group after the first closing paren adds two pieces: the text in
                        // between, wrapped in bars, and the group's inner text. For the input n(a,
                        // b) c(d), spoken is "a, b) c(d", and the pieces are a, " b", "| c|" and
                        // d.
                        if (acrCount + 1 < acrsLen && closeIndex > 0) {
                            final int next = closeIndex + 1;
                            if (next < spoken.length()) {
                                start = spoken.indexOf('(', next);
                                if (start > 0) {
                                    acrsTmp[acrCount++] = "|" + spoken.substring(next, start) + "|";
                                    int tailEnd = spoken.length();
                                    if (spoken.endsWith(")")) {
                                        tailEnd--;
                                    }
                                    acrsTmp[acrCount++] = spoken.substring(start + 1, tailEnd);
                                }
                            }
                        }
                        // Copies only the filled slots, so the array length equals the piece
                        // count.
                        acrArr = new String[acrCount];
                        System.arraycopy(acrsTmp, 0, acrArr, 0, acrCount);
                        acrsTmp = acrArr;
                    }
                } else {
                    acrsTmp = new String[]{spoken};
                }
                this.toolbar = acrsTmp;
            }
        }
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) this.root;
    }

    /**
     * Looks up the three required children in order and builds a kind 0 binding. Because id is
     * updated before each lookup, the NullPointerException names the first missing id. The root
     * must be a LinearLayoutCompat.
     */
    public static SearchToolbarBinding bind(@NonNull final View rootView) {
        int id = R.id.recyclerview;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
        if (recyclerView != null) {
            id = R.id.searchView;
            final SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, R.id.searchView);
            if (searchView != null) {
                id = R.id.toolbar;
                final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    return new SearchToolbarBinding((LinearLayoutCompat) rootView, recyclerView, searchView, toolbar, 0);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    /**
     * Wraps the given word in braces according to its first character.
     *
     * <ul>
     *   <li>
     *     {@code ~} or {@code $}: the word is surrounded by {@code {$...}} when settings are given, else by {@code {...}}
     *   </li>
     *   <li>
     *     {@code ^} or {@code .}: the first character becomes {@code .} and the result is surrounded by
     *     {@code {$...}} when settings are given, else by {@code {...}}
     *   </li>
     *   <li>
     *     {@code +}: the word is surrounded by {@code {...}}
     *   </li>
     *   <li>
     *     Otherwise, the given word is left as-is.
     *   </li>
     * </ul>
     *
     * @param settings Optional settings; when present, {@code {$...}} is used.
     * @param word     The given word to be transformed.
     */
    public static String wrapLatex(final LatexSettings settings, final String word) {
        String wrappedWord = word;
        // A null or empty word is returned unchanged.
        if (word != null && word.length() != 0) {
            final char firstChar = word.charAt(0);
            if (firstChar != '~' && firstChar != '$') {
                if (firstChar == '^' || firstChar == '.') {
                    if (settings == null) {
                        wrappedWord = "{." + word.substring(1) + "}";
                    } else {
                        final String inner = "." + word.substring(1);
                        final Pattern pattern = LatexSettings.pattern;
                        wrappedWord = "{$" + inner + "}";
                    }
                } else if (firstChar == '+') {
                    wrappedWord = "{" + word + "}";
                }
            } else {
                if (settings != null) {
                    final Pattern pattern = LatexSettings.pattern;
                    wrappedWord = "{$" + word + "}";
                } else {
                    wrappedWord = "{" + word + "}";
                }
            }
        }
        return wrappedWord;
    }

    /**
     * Returns the index of the first instance of the given substring at or after the offset that is not
     * preceded by an odd number of backslashes.
     *
     * @param part   The given substring.
     * @param offset The given start index.
     * @param given  The given string.
     * @return The related index, or -1 if not found.
     */
    public static int indexOfUnescaped(final String part, final int offset, final String given) {
        // If the first search returns -1, the loop below returns -1 at once, since no backslash is
        // counted.
        int i = given.indexOf(part, offset);
        boolean realCommaFound = false;
        while (!realCommaFound) {
            int back = 0;
            do {
                // back ends as one plus the run of backslashes directly before i. Backslashes
                // before offset are not counted.
                back++;
            } while (i - back >= offset && given.charAt(i - back) == '\\');
            // An even run means the match is not escaped. In the text a\,b the comma has one
            // backslash before it and is skipped; in a\\,b it has two and is returned.
            if ((back - 1) % 2 == 0) {
                realCommaFound = true;
            } else {
                i = given.indexOf(part, i + 1);
                if (i < 0) {
                    return -1;
                }
            }
        }
        return i;
    }
}
