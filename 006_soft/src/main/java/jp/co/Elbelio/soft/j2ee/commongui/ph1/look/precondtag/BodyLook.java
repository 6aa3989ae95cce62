package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag;

/**
 * ボディータグの外観プロパティ
 */
public class BodyLook {

}
