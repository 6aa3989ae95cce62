package jp.co.Elbelio.soft.j2ee.commongui.ph1.common;

import java.io.IOException;

/**
 * HTMLのフラグメントを出力するWriterの基底クラス。
 */
public abstract class HTMLWriterIF 
{
	// HTMLエレメント生成
	public abstract void startElement(String elment)
		throws IOException;
	// 要素の終了
	public abstract void endElement(String element)
		throws IOException;
	// 属性と属性値を出力
	public abstract void writeAttribute(String attribute,String attributeValue)
		throws IOException;
	// 文字列出力
	public abstract void writeText(String text)
		throws IOException;
	// 要素を閉じる
	public abstract void closeTag()
		throws IOException;
	// 生成開始
	public abstract void initialize()
		throws IOException;
	// 生成終了
	public abstract void finalize()
		throws IOException;	
}
