package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.date;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.HTMLEscape;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date.DateLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.date.DateDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Default implementation of GUIFragmentWriter of "date" module.
 *
 */
public class DateGUIFragmentWriter extends DateGUIFragmentWriterBase {
    /** class name. */
    private final String className = "DateGUIFragmentWriter";

    /**
     * Constructor.
     *
     * @param f_writerIF writer of HTML.
     * @param f_dataModel the data model defining the contents of GUI Fragment.
     * @param f_look the look instance of "date" module.
     * @param f_numberer numberer instance.
     */
    public DateGUIFragmentWriter(final HTMLWriterIF f_writerIF,
                                 final DateDataModel f_dataModel,
                                 final DateLook f_look,
                                 final Numberer f_numberer) {
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }


    /**
     * Output the display time of "date" module as an escaped span element.
     *
     * @throws IOException .
     */
    public void writeDateTag() throws IOException {
        String methodName = "writeDateTag";
        LoggerHolder.getLogger().printStartMethod(
                className, methodName, "KEHG90000-I", null);

        // closeTag ends the opening span tag, so the time that follows is written as element
        // content rather than inside the tag.
        m_writerIF.startElement("span");
        m_writerIF.closeTag();

        // The display time is escaped so that markup characters in it appear as text rather than
        // being read as HTML.
        m_writerIF.writeText(HTMLEscape.escape(m_dataModel.getDisplayTime()));

        m_writerIF.endElement("span");
        // This end log is reached only when every write above succeeds; an IOException skips it.
        LoggerHolder.getLogger().printEndMethod(
                className, methodName, "KEHG90001-I", null);
    }

}
