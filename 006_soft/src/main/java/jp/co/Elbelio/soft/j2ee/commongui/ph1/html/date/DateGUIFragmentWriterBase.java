package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.date;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date.DateLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.date.DateDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * This is Base class of "date" module.
 * It is calling for methods that as following for writing "date" module.
 * This class implements "Writer class for every rendered module".
 *
 */
public abstract class DateGUIFragmentWriterBase extends
    GUIFragmentWriterBase {
    /** the look instance of "date" module. */
    protected DateLook         m_look;

    /** the dataModel instance of "date" module. */
    protected DateDataModel         m_dataModel;

    /**
     * Constructor.
     *
     * @param f_writerIF writer of HTML.
     * @param f_dataModel the data model defining the contents of GUI Fragment.
     * @param f_look the look instance of "date" module.
     * @param f_numberer numberer instance.
     */
    public DateGUIFragmentWriterBase(final HTMLWriterIF f_writerIF,
                                     final DateDataModel f_dataModel,
                                     final DateLook f_look,
                                     final Numberer f_numberer) {
        // m_writerIF and m_numberer come from GUIFragmentWriterBase, while m_look and m_dataModel
        // are the date-typed fields declared here. Values are stored without any null check.
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;
        m_look = f_look;
        m_numberer = f_numberer;
    }
    /**
     * ChicException is declared here so that other implementations may raise it;
     * DateGUIFragmentWriter narrows this to IOException only.
     */
    public abstract void writeDateTag() throws IOException, ChicException;
}
