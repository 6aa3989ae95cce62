package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 *
 * 情報エリアMVCにおけるDataModelの定義。
 *
 */
public class InformationAreaDataModel extends DataModelBase {

}
