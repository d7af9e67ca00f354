/*
 * Template source that reads templates from the app's assets under the themes folder. getSnippet
 * is the entry point: it returns a cached snippet or loads the file through loadThemeSource,
 * parses it into named doclets and caches each one. Later lookups of any name from the same file
 * are then answered from the cache. fetch and provides both go through getSnippet, and read or
 * parse failures are logged and yield null.
 */
package app.theme;

import android.content.Context;

import com.x5.template.Snippet;
import com.x5.template.TemplateDoc;
import com.x5.template.ContentSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

public final class AssetThemeRepository implements ContentSource {

    /**
     * Maps a name to its parsed snippet; a null value marks a name whose file could not be read,
     * so it is not read again.
     */
    public final HashMap themeCache;
    public Context context;
    public final String themeDir;

    public AssetThemeRepository(Context context) {
        this.themeDir = "themes";
        this.themeCache = new HashMap();
        this.context = null;
        this.context = context;
    }

    // An optional ";ext;" prefix picks the file extension (default "chtml"); a "#..." suffix is cut off.
    public final String loadThemeSource(String str) throws IOException {
        int i;
        String substring = null;
        // Example: ";txt;help#intro" gives extension "txt" and name "help#intro", which becomes
        // "help.txt". Without a leading ";" or a closing ";", the whole string is the name and
        // "chtml" applies, so "page#part" becomes "page.chtml". An empty string throws
        // StringIndexOutOfBoundsException at charAt(0), which getSnippet does not catch.
        if (str.charAt(0) != ';' || (i = str.indexOf(';', 1)) < 0) {
            i = 0;
        } else {
            substring = str.substring(1, i);
        }
        if (substring != null) {
            str = str.substring(i + 1);
        } else {
            substring = "chtml";
        }
        int i2 = str.indexOf('#');
        // An empty extension, as in ";;page#x", keeps the name without a dot and gives "page".
        if (substring.length() < 1) {
            if (i2 >= 0) {
                str = str.substring(0, i2);
            }
        } else if (i2 < 0) {
            str = str + '.' + substring;
        } else {
            str = str.substring(0, i2) + '.' + substring;
        }
        InputStream inputStreamOpen = this.context.getAssets().open(this.themeDir + '/' + str);
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token, and an empty file gives "".
        try (Scanner scannerUseDelimiter = new Scanner(inputStreamOpen).useDelimiter("\\A")) {
            return scannerUseDelimiter.hasNext() ? scannerUseDelimiter.next() : "";
        }
    }

    @Override // com.x5.template.ContentSource
    public final String fetch(String str) {
        Snippet theme = getSnippet(str);
        if (theme == null) {
            return null;
        }
        return theme.toString();
    }

    // Caches every entry of the loaded file and returns the requested one.
    @Override // com.x5.template.ContentSource
    public final Snippet getSnippet(String str) {
        String str2;
        Snippet theme;
        // containsKey is used rather than a null test, so a cached null counts as a known failure.
        if (this.themeCache.containsKey(str)) {
            theme = (Snippet) this.themeCache.get(str);
        } else {
            try {
                str2 = loadThemeSource(str);
            } catch (IOException e) {
                e.printStackTrace(System.err);
                str2 = null;
            }
            if (str2 == null) {
                this.themeCache.put(str, null);
            } else {
                // The doclet whose name equals the requested name is returned, while all the
                // others are cached too; if none matches, null is returned.
                TemplateDoc xmlParser = new TemplateDoc(str, str2);
                try {
                    xmlParser.parseTemplates("UTF-8");
                    theme = null;
                    while (xmlParser.hasNext()) {
                        TemplateDoc.Doclet next = xmlParser.next();
                        String key = next.getName();
                        Snippet theme2 = Snippet.getSnippet(next.getTemplate(), next.getOrigin());
                        if (key.equals(str)) {
                            theme = theme2;
                        }
                        this.themeCache.put(key, theme2);
                    }
                    return theme;
                } catch (IOException e) {
                    e.printStackTrace(System.err);
                }
            }
            theme = null;
        }
        return theme;
    }

    @Override // com.x5.template.ContentSource
    public final boolean provides(String str) {
        return getSnippet(str) != null;
    }

    @Override // com.x5.template.ContentSource
    public final String getProtocol() {
        // Fixed protocol string that this source reports to the template library.
        return "android";
    }
}
