package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag;

/**
 * 各共通（レイアウトやラベルなど）の外観プロパティ
 */
public class CommonLook {

}
