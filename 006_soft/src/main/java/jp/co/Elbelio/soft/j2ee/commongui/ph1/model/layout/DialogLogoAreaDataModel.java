/*
 * Empty dialog logo area model; everything it has comes from DataModelBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class DialogLogoAreaDataModel extends DataModelBase {

}
