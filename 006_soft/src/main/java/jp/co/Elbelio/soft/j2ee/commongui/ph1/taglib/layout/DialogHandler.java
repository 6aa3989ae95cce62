/*
 * Concrete dialog tag handler; its updateDataModel hook leaves the dialog's data model unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <p>HANDLER for DialogComponet</p>
 */
public class DialogHandler 
    extends DialogHandlerBase
{
    protected void updateDataModel(DataModelBase f_model) {}
}
