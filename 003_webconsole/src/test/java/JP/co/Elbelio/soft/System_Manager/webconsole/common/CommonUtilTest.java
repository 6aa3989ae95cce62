/*
 * Checks CommonUtil's escaping by its exact output: sanitize on a String and on a Vector, and
 * deSanitize reversing the String form.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The escaping every screen's names go through (CommonUtil.sanitize / deSanitize). */
public class CommonUtilTest {

    @Test
    public void sanitizeEscapesTheFiveCharactersOnceAndDeSanitizeRestoresThem() {
        String raw = "<a href=\"x\">Tom's & Jerry's &lt;</a>";
        String escaped = CommonUtil.sanitize(raw);
        // The &lt; already in the input becomes &amp;lt;, so escaping is not skipped for text that
        // is already escaped, and deSanitize gives back the original.
        assertEquals("&lt;a href=&quot;x&quot;&gt;Tom&#39;s &amp; Jerry&#39;s &amp;lt;&lt;/a&gt;", escaped);
        assertEquals(raw, CommonUtil.deSanitize(escaped));
    }

    @Test
    public void sanitizeOfAVectorEscapesItsStringsOnly() {
        // Only the String element is escaped; the Integer and the inner Vector must come back
        // equal to the originals.
        Vector row = new Vector(Arrays.asList("a<b", Integer.valueOf(3), new Vector()));
        Vector escaped = CommonUtil.sanitize(row);
        assertEquals("a&lt;b", escaped.get(0));
        assertEquals(Integer.valueOf(3), escaped.get(1));
        assertEquals(row.get(2), escaped.get(2));
    }
}
