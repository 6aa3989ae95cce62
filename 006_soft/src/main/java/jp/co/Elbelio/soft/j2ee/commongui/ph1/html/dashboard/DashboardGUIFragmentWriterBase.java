package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.dashboard;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.DashboardDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * This is Base class of "dashboard" module.
 * It is calling for methods that as following for "dashboard" module writing.
 * This class implements "Writer class for every rendered module".
 *
 */
public abstract class DashboardGUIFragmentWriterBase extends
    GUIFragmentWriterBase {
    /** the look instance of "dashboard" module. */
    protected DashboardLook         m_look;

    /** the dataModel instance of "dashboard" module. */
    protected DashboardDataModel         m_dataModel;

    /**
     * Constructor.
     *
     * @param f_writerIF writer of HTML.
     * @param f_dataModel the data model defining the contents of GUI Fragment.
     * @param f_look the look instance of "dashboard" module.
     * @param f_numberer numberer instance.
     */
    public DashboardGUIFragmentWriterBase(final HTMLWriterIF f_writerIF,
     final DashboardDataModel f_dataModel, final DashboardLook f_look,
     final Numberer f_numberer) {

        // m_writerIF and m_numberer are inherited from GUIFragmentWriterBase, while m_look and
        // m_dataModel are the dashboard-typed fields declared here. All four are stored exactly as
        // passed, with no null check.
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;
        m_look = f_look;
        m_numberer = f_numberer;
    }
    /**
     * Each hook may throw ChicException as well as IOException. An override may declare fewer
     * exceptions than this.
     */
    public abstract void startDashboardTag()
        throws IOException, ChicException;
    public abstract void endDashboardTag()
    throws IOException, ChicException;
    public abstract void writeLaunchMenusTag()
        throws IOException, ChicException;
    public abstract void writeLaunchMenuTag()
        throws IOException, ChicException;
}
