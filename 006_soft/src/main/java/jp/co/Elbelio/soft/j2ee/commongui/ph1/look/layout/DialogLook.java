package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout;

/**
 * ダイアログタイプのクラスの外観プロパティ
 */
public class DialogLook {

}
