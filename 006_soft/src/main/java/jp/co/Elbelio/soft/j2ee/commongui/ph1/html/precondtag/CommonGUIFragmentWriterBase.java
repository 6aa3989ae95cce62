/*
 * Base for writers of the common tag: it holds the data model and look alongside the inherited
 * writer and numberer. Subclasses implement writeCommonTag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.CommonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.CommonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

abstract public class CommonGUIFragmentWriterBase extends GUIFragmentWriterBase
{
    /** データモデル */
    protected CommonDataModel  m_dataModel   = null;
    /** ルック */
    protected CommonLook         m_look        = null;

    /**
     * Sets all four fields before any subclass field initializer runs, so subclasses can read
     * m_dataModel there.
     */
    public CommonGUIFragmentWriterBase( HTMLWriterIF f_writerIF , CommonDataModel f_dataModel , CommonLook f_look, Numberer f_numberer )
    {
        m_writerIF         = f_writerIF;
        m_dataModel        = f_dataModel;
        m_look             = f_look;
        m_numberer         = f_numberer;
    }

    /**
     * Writes the common tag output through m_writerIF.
     */
    public abstract void writeCommonTag() throws IOException , ChicException  ;
}
