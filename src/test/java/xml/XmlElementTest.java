/*
 * Tests how XmlElement parses a tag's name, raw content and direct children, and how unescape
 * handles named and numeric entities.
 */
package xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class XmlElementTest {

    @Test
    public void readsTagContentChildrenAndEntities() {
        XmlElement[] children = new XmlElement("<r><a>1</a><b k='v'>x &lt; &#65;&#x20AC;</b></r>").getChildren();
        assertEquals(2, children.length);
        assertEquals("a", children[0].getTagName());
        assertEquals("b", children[1].getTagName());
        // &#65; is decimal code 65, the letter A, and &#x20AC; is hexadecimal, giving U+20AC.
        assertEquals("x < A\u20AC", XmlElement.unescape(children[1].getContent()));
    }

    @Test
    public void declarationSelfClosingAndNestedSameNameChildren() {
        XmlElement doc = new XmlElement("<?xml version=\"1.0\"?><r><a/><a><a>1</a></a></r>");
        assertEquals("r", doc.getTagName());
        // The XML declaration is skipped, so the root is r, and its content is the raw text
        // between r's own tags.
        assertEquals("<a/><a><a>1</a></a>", doc.getContent());
        XmlElement[] children = doc.getChildren();
        assertEquals(2, children.length);
        assertEquals("a", children[0].getTagName());
        assertEquals("<a><a>1</a></a>", children[1].toString());
        // Only direct children are returned. The a and ab inside the first a stay in its text, and
        // the name ab is not taken as an a tag.
        children = new XmlElement("<r><a><a/><ab k='1'/></a><ab>2</ab></r>").getChildren();
        assertEquals(2, children.length);
        assertEquals("<a><a/><ab k='1'/></a>", children[0].toString());
        assertEquals("<ab>2</ab>", children[1].toString());
    }

    @Test
    public void textCdataAndMalformedContentGiveNoChildren() {
        // Plain text, a CDATA section, a stray closing tag and an unclosed child each make
        // getChildren return null rather than an empty array.
        for (String xml : new String[] {"<r>text</r>", "<r><![CDATA[<a/>]]></r>", "<r></b></r>", "<r><a/><b></r>"}) {
            assertNull(xml, new XmlElement(xml).getChildren());
        }
    }

    @Test
    public void unescapeKeepsUnknownNamesAndWholeCodePoints() {
        // &nbsp; is not an XML entity, so it is kept as it is. &amp;lt; is unescaped only once,
        // giving &lt;. &#x1F600; lies above U+FFFF and becomes a surrogate pair.
        assertEquals("&nbsp;&lt;\uD83D\uDE00", XmlElement.unescape("&nbsp;&amp;lt;&#x1F600;"));
    }
}
