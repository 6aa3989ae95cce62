/*
 * Declares a data model with no fields or methods of its own.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class RuledLineDataModel extends DataModelBase {
}
