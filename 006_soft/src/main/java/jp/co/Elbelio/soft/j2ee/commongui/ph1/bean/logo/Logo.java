/*
 * Declares a bean type that adds no members to the data model it extends.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.logo;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo.LogoDataModel;

public class Logo extends LogoDataModel {
}
