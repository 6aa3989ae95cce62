/*
 * Wraps one CrumbTrail for a screen's breadcrumb; each model starts with its own new CrumbTrail,
 * so the getter returns non-null unless null is passed to the setter.
 */
package jp.co.elbelio.soft.sed.common.component.model.crmtrail;

import jp.co.elbelio.soft.sed.common.component.bean.crmtrail.CrumbTrail;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * 画面のパンくずを設定する際のデータモデル.
 *
 */
public class CrumbTrailDataModel extends DataModelBase {

    /**
     * CrumbTrailのインスタンス.
     */
    private CrumbTrail crumbTrailObject = new CrumbTrail();

    /**
     * Set crumbTrailObject.
     *
     * @param crumbTrailObject CrumbTrailのインスタンス
     */
    public void setCrumbTrailObject(final CrumbTrail crumbTrailObject) {
        // Replaces the instance created at construction rather than merging into it.
        this.crumbTrailObject = crumbTrailObject;
    }

    /**
     * Get crumbTrailObject.
     *
     * @return crumbTrailObject CrumbTrailのインスタンス
     */
    public CrumbTrail getCrumbTrailObject() {
        // Returns the held reference itself, so changes made through it alter this model's trail.
        return crumbTrailObject;
    }
}
