package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.explorer;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * This is Base class of "explorer" module.
 * It is calling for methods that as following for "explorer" module writing.
 * This class implements "Writer class for every rendered module".
 *
 */
public abstract class ExplorerGUIFragmentWriterBase extends
    GUIFragmentWriterBase {
    /** the look instance of "explorer" module. */
    protected ExplorerLook         m_look;

    /** the dataModel instance of "explorer" module. */
    protected ExplorerDataModel         m_dataModel;

    /**
     * Constructor.
     *
     * @param f_writerIF writer of HTML.
     * @param f_dataModel the data model defining the contents of GUI Fragment.
     * @param f_look the look instance of "explorer" module.
     * @param f_numberer numberer instance.
     */
    public ExplorerGUIFragmentWriterBase(final HTMLWriterIF f_writerIF,
     final ExplorerDataModel f_dataModel, final ExplorerLook f_look,
     final Numberer f_numberer) {

        // m_writerIF and m_numberer are inherited from GUIFragmentWriterBase, while m_look and
        // m_dataModel are the explorer-typed fields declared here. All four are stored unchecked.
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;
        m_look = f_look;
        m_numberer = f_numberer;
    }

    /**
     * The explorer and expandable menus each have separate start and end hooks, so content can be
     * written between them. Each hook may throw ChicException as well as IOException.
     */
    public abstract void startExplorerTag()
        throws IOException, ChicException;

    public abstract void endExplorerTag()
        throws IOException, ChicException;

    public abstract void startExpandableMenuTag()
        throws IOException, ChicException;

    public abstract void endExpandableMenuTag()
        throws IOException, ChicException;

    /**
     * Non-expandable menus and expandable menu items have a single write hook each, with no
     * matching end hook.
     */
    public abstract void writeNonExpandableMenuTag()
        throws IOException, ChicException;

    public abstract void writeExpandableMenuItemTag()
        throws IOException, ChicException;
}
