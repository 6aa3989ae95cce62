package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search;

/**
 * 検索機能のルックを定義するクラス。<br>
 */
public class SearchLook
{}
