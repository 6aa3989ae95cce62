/*
 * Wraps a single ActionButtonDataModel, and the getter will not return it while it is unset. When
 * nothing has been set, it throws ChicInternalException carrying the class name, the method name,
 * a message key and a one-element argument array.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;

/**
 * <h2>概要：TableActionDataModel</h2>
 */
public class TableActionDataModel extends DataModelBase {
    /**
     * Class name used only as the first argument of the exception built in the getter.
     */
    private static String m_className = "TableActionDataModel";

    /*
     * ActionButtonDataModel
     */
    private ActionButtonDataModel m_TableActionDataModel_ActionButton = null;

    /**
     * <h2>getActionButton_DataModel</h2>
     */
    public ActionButtonDataModel getM_TableActionDataModel_ActionButton() throws ChicInternalException {
        String f_methodName = "getM_TableActionDataModel_ActionButton";
        // Passing null to the setter brings back this failing state, because only the stored
        // reference is checked.
        if (m_TableActionDataModel_ActionButton == null) {
            Object[] obj =
                {
                    "couldn't get ActionButtonDataModel" };
            throw new ChicInternalException(m_className, f_methodName, "KEHG90005-E", obj);
        }
        return m_TableActionDataModel_ActionButton;
    }

    /**
     * <h2>setActionButton_DataModel</h2>
     */
    public void setM_TableActionDataModel_ActionButton(ActionButtonDataModel value) {
        m_TableActionDataModel_ActionButton = value;
    }

}
