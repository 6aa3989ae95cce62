/*
 * Runs one fixed input through the three escapers as page text, checks that script strings and
 * attributes come out the same from all three, and checks that numeric character references are
 * left alone.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.co.elbelio.soft.sed.common.component.common.html.EscapeString;

/**
 * The escapers ChicInit chooses by escape type, as every tag's text and script go through them.
 */
public class EscapeStringTest {

    private static final String TEXT = "a b\r\n<c>&amp;";

    @Test
    public void eachEscapeTypeEscapesPageTextItsOwnWay() {
        // Only EscapeStringEscape turns the space into &nbsp; and CR LF into <br>, and it escapes
        // the & of an existing &amp; again; EscapeString0500 keeps both and leaves &amp; whole.
        assertEquals("a&nbsp;b<br>&lt;c&gt;&amp;amp;", new EscapeStringEscape().escapeHtmlText(TEXT));
        assertEquals("a b\r\n&lt;c&gt;&amp;", new EscapeString0500().escapeHtmlText(TEXT));
        assertEquals(TEXT, new EscapeStringNonEscape().escapeHtmlText(TEXT));
    }

    @Test
    public void scriptStringsAndAttributesAreEscapedAlikeByEveryType() {
        EscapeStringIF[] escapers = {new EscapeStringEscape(), new EscapeString0500(), new EscapeStringNonEscape()};
        for (EscapeStringIF escaper : escapers) {
            assertEquals("it\\'s \\\"x\\\"<\\/script>\\n", escaper.escapeJsString("it's \"x\"</script>\r\n"));
            assertEquals("&quot;a&quot; &amp; &#39;b&#39; &amp;", escaper.escapeHtmlAttr("\"a\" & 'b' &amp;"));
            // With true, the & of a named reference is escaped again, so &amp; becomes &amp;amp;,
            // while the one-argument call above keeps it.
            assertEquals("&amp;amp;", escaper.escapeHtmlAttr("&amp;", true));
        }
    }

    @Test
    public void characterReferencesOfAnyLengthAreNotEscapedAgain() {
        String price = "&#8364;5 &#x20AC;5";
        assertEquals(price, new EscapeString0500().escapeHtmlText(price));
        assertEquals(price, new EscapeString().escapeHtmlAttr(price, true));
    }
}
