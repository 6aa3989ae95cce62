package jp.co.elbelio.soft.sed.common.component.bean.actbutton;

import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;

/**
 * ボタンを表すコンポーネントです。. <br>
 */
public class ActionButton extends ActionButtonDataModel {
}
