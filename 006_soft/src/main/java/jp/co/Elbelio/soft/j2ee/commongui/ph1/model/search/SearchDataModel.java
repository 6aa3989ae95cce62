package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.search;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * CHICフレームワークのサーチ機能に付随して生成されるモデルの雛形クラスです。
 */
public class SearchDataModel extends DataModelBase {
}
