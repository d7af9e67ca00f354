/*
 * Checks that AssetThemeRepository serves Chunk template snippets from app assets. One test
 * renders a snippet through a Theme. The other inspects themeCache after lookups: asking for one
 * snippet loads its whole file and caches each snippet under the ;chtml; prefix.
 */
package app.theme;

import static org.junit.Assert.*;

import com.x5.template.Chunk;
import com.x5.template.Theme;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetThemeRepositoryTest {

    @Test
    public void chunkThemeRendersSnippetFromAssets() {
        // The part before # picks the asset file and the part after it picks a snippet inside that
        // file; the question placeholder is then filled by set.
        Chunk chunk = new Theme(new AssetThemeRepository(RuntimeEnvironment.getApplication())).makeChunk("answer#question");
        chunk.set("question", "2+2");
        assertEquals("Question: 2+2\n", chunk.toString());
    }

    @Test
    public void oneLoadCachesEverySnippetAndMissingNamesStayMissing() {
        AssetThemeRepository themes = new AssetThemeRepository(RuntimeEnvironment.getApplication());
        assertTrue(themes.provides(";chtml;answer#solution"));
        assertTrue(themes.themeCache.keySet().containsAll(Arrays.asList(";chtml;answer", ";chtml;answer#question")));
        assertEquals("Math answer\n", themes.fetch("answer"));
        // a name the file lacks is not cached; a file that cannot be read is cached as null
        assertNull(themes.getSnippet("answer#nope"));
        assertFalse(themes.themeCache.containsKey("answer#nope"));
        assertFalse(themes.provides("missing"));
        assertTrue(themes.themeCache.containsKey("missing"));
    }
}
