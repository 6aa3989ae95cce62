package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver;

/**
 * 設定解除情報表示エリアのルックを定義するクラス。<br>
 */
public class SetResolverLook
{}
