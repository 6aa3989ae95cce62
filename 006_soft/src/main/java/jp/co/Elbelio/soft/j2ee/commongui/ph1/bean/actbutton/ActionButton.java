/*
 * Declares a bean type that adds no members to the data model it extends.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.actbutton;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;

public class ActionButton extends ActionButtonDataModel {
}
