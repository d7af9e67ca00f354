package xml;

/**
 * A stateless, dependency-free XML access wrapper over a simple {@link java.lang.String String} XML element value.
 */
public final class XmlElement
    {
    /** The XML blob */
    final public String source;

    public java.util.HashMap attributes = null;

    /**
     * Wraps the given XML text.
     */
    public XmlElement(final String xml)
        {
        source = xml;
        }

    /** Matches named and numeric entity references. */
    public static final java.util.regex.Pattern ENTITY_PATTERN = java.util.regex.Pattern
        .compile("&(#?)([^;]+);");

    /**
     * Only the five predefined XML entity names are known; any other named reference is left as
     * written.
     */
    public static final java.util.HashMap ENTITIES;

    static
        {
        ENTITIES = new java.util.HashMap(10);

        ENTITIES.put("lt", "<");
        ENTITIES.put("gt", ">");
        ENTITIES.put("amp", "&");
        ENTITIES.put("apos", "'");
        ENTITIES.put("quot", "\"");
        }

    /**
     * Expands entity references (such as <nobr><code>&amp;lt;</code></nobr>, <nobr><code>&amp;#65;</code></nobr>
     * and <nobr><code>&amp;#x20AC;</code></nobr>) to real characters.
     */
    public static String unescape(final String s)
        {
        // A null argument throws NullPointerException. Example: "a&lt;b&#65;&#x20AC;" becomes
        // "a<bA€".
        final java.util.regex.Matcher m = ENTITY_PATTERN.matcher(s);

        final StringBuffer sb = new StringBuffer(s.length());
        String match;

        String replace;
        String prefix;

        while (m.find())
            {
            match = m.group(2);
            prefix = m.group(1);

            // Group 1 matches the empty string for named references, so this branch handles names
            // and the other handles '#' forms.
            if (prefix == null || prefix.length() <= 0)
                {
                replace = (String) ENTITIES.get(match);

                replace = (replace == null) ? "&" + match + ";" : replace;
                }
            else
                {
                // A leading 'x' or 'X' selects hex; a body that is not a number throws
                // NumberFormatException. Code points above 0xFFFF become a surrogate pair.
                replace = new String(Character.toChars( //
                    match.substring(0, 1).toLowerCase().equals("x") ?

                        Integer.parseInt(match.substring(1), 16)
                        :
                        Integer.parseInt(match)));
                }

            // the replacement is literal text, not a group reference
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(replace));
            }

        m.appendTail(sb);
        return sb.toString();
        }

    /** Splits the content into its top-level child elements; null for CDATA or malformed content. */
    public final XmlElement[] getChildren()
        {
        final String s = source;
        XmlElement[] produce = null;

        if (s == null)
            {
            return null;
            }

        final String content = getContent();

        if (content != null)
            {
            final String strim = content.trim();

            // Content wrapped in one CDATA section yields null.
            if (!(strim.startsWith("<![CDATA[") && strim.endsWith("]]>")))
                {
                int will = 30;

                // Holds start/end offsets in pairs and grows by 30 ints (15 pairs) at a time.
                // Example: content "<a/><b>x</b>" gives pairs (0,4) and (4,12).
                int[] counter = new int[will];

                int length = content.length();

                int j = 0;

                int i = 0;

                // pairs of start and end offsets, one pair per child element
                while (i < length)
                    {
                    if (2 * j >= counter.length)
                        {
                        // grow
                        final int[] next = new int[counter.length + will];

                        System.arraycopy(counter, 0, next, 0, counter.length);
                        counter = next;
                        }

                    // first occurrence start of a tag
                    final int start = content.indexOf('<', i);

                    if (start < 0)
                        {
                        break;
                        }

                    // leading '<'
                    final int nameStart = start + 1;

                    // A '<' as the final character throws StringIndexOutOfBoundsException here.
                    if (content.charAt(nameStart) == '/')
                        {
                        // close-tag without an associated open-tag
                        return null;
                        }

                    int k = content.indexOf('>', nameStart);

                    if (k < 0)
                        {
                        return null;
                        }

                    // A tag ending in "/>" has no separate close-tag, so the span ends at its '>'.
                    if (content.charAt(k - 1) == '/')
                        {
                        // self-closing element
                        counter[2 * j] = start;

                        // first character following the element
                        counter[2 * j + 1] = (i = (k + 1));

                        ++j;
                        continue;
                        }

                    int nameEnd = content.indexOf(' ', nameStart);
                    final int bracket = content.indexOf('>', nameStart);

                    if (nameEnd < 0 && bracket < 0)
                        {
                        return null;
                        }

                    // The name ends at the first space or '>', whichever comes first.
                    if (nameEnd < 0 || nameEnd > bracket)
                        nameEnd = bracket;

                    final String tagName = content.substring(nameStart, nameEnd);
                    final String closeTag = "</" + tagName;
                    final String openTag = "<" + tagName;

                    int close = content.indexOf(closeTag, k + 1);

                    // skip nested elements of the same name; a self-closing one has no close-tag
                    for (int open = content.indexOf(openTag, k + 1); open > -1 && open < close; open = content.indexOf(openTag, open + 3))
                        {
                        final int openEnd = content.indexOf('>', open);

                        if (openEnd > 0 && content.charAt(openEnd - 1) == '/')
                            continue;

                        close = content.indexOf(closeTag, close + 3);

                        if (close < 0)
                            {
                            return null;
                            }
                        }

                    final int end = content.indexOf('>', close + 2);

                    // an element with no close-tag
                    if (close < 0 || end < 0)
                        {
                        return null;
                        }

                    counter[2 * j] = start;

                    // first character following the close-tag
                    counter[2 * j + 1] = (i = (end + 1));

                    ++j;
                    }

                // Content with no tags, such as plain text, yields null.
                if (j < 1)
                    {
                    return null;
                    }

                produce = new XmlElement[j];

                for (int n = 0; n < j; ++n)
                    {
                    produce[n] = new XmlElement(content.substring(counter[2 * n], counter[2 * n + 1]));
                    }

                return produce;
                }
            }

        return produce;
        }

    /** Returns the name of the first tag after an optional XML declaration. */
    public final String getTagName()
        {
        final String s = source;

        if (s == null)
            return null;
        else
            {
            int k = 0;

            // skip the XML declaration
            k = s.indexOf("?>");

            if (k > -1)
                k += 2;

            // first occurrence start of a tag
            k = s.indexOf('<', k);

            if (k < 0)
                return null;
            else
                {
                // trailing space
                int j = s.indexOf(' ', k + 1);

                // trailing angle bracket
                int i = s.indexOf('>', k + 1);

                i = (j > -1 && j < i) ? j : i;

                // a self-closing tag such as <br/> ends its name before the '/'
                if (i > k + 1 && s.charAt(i - 1) == '/')
                    --i;

                // Also reached when no '>' follows the '<', since i is then -1.
                if (i < k + 1)
                    return null;
                else
                    return s.substring(k + 1, i);
                }
            }
        }

    /** Returns the text between the opening tag and the last '<'. */
    public final String getContent()
        {
        final String s = source;

        int i, j;

        if (s == null)
            return null;
        else
            {
            final String tagName = getTagName();

            if (tagName == null)
                return null;

            // the tag itself, after any XML declaration (whose text may hold the name too)
            i = s.indexOf("<" + tagName, s.indexOf("?>") + 1) + 1;

            j = s.indexOf('>', tagName.length() + i);

            // last occurrence start of a tag
            i = s.lastIndexOf(60);

            if (j < 0 || i < j)
                return null;
            else if (s.indexOf(tagName, i) < 0)
                {
                // closing tag name not found after the last '<'
                return s;
                }
            else
                return s.substring(j + 1, i);
            }
        }

    @Override
    public final String toString()
        {
        return source;
        } // toString
    } // XmlElement
