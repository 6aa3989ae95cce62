package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout;

/**
 * 情報エリアのクラスの外観プロパティ
 */
public class InformationAreaLook {
	
}
