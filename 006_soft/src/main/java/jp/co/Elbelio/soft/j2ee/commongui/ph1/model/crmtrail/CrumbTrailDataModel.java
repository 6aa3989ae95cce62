/*
 * Wraps a single CrumbTrail object handed in through setCrumbTrailObject; getCrumbTrailObject
 * returns that same reference, or null before any set, and subclasses can reach the field
 * directly.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.crmtrail;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail.CrumbTrail;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class CrumbTrailDataModel extends DataModelBase {
    protected CrumbTrail m_crumbTrailObject;

    public CrumbTrail getCrumbTrailObject() {
        return m_crumbTrailObject;
    }

    public void setCrumbTrailObject(CrumbTrail ct) {
        m_crumbTrailObject = ct;
    }
}
