package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

/**
 * エスケープ処理の共通部分（EscapeString0500のもの）を持つ基底クラス。
 */
public abstract class EscapeStringBase extends EscapeString0500 {
}
