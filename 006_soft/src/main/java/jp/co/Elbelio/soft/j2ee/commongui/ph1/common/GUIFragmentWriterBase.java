/*
 * Base for HTML fragment writers, holding the HTMLWriterIF that subclasses write through and a
 * Numberer field; only the writer has a setter here.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * 部品のHTMLフラグメント生成クラスの基底クラス。抽象クラス。
 *
 */
public abstract class GUIFragmentWriterBase 
{
	// HTML出力用インスタンス
	protected HTMLWriterIF m_writerIF;
	// ナンバリング保持用インスタンス
	protected Numberer m_numberer;
	
	/**
	 * HTML出力用インスタンスを設定します。
	 * @param f_writerIF HTML出力用インスタンス
	 */
	public void setHTMLWriterIF(HTMLWriterIF f_writerIF)
	{
		m_writerIF = f_writerIF;
	}

}
