/*
 * Concrete dialog action-area tag handler whose data-model hook leaves the enclosing dialog's
 * model unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <p>HANDLER for ActionArea of DialogLayout</p>
 */
public class DialogActionAreaHandler
    extends DialogActionAreaHandlerBase
{
    protected void updateDataModel(DataModelBase f_model) {}
}
