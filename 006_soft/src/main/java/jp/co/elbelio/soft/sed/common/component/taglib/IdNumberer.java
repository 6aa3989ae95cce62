/*
 * Issues ids by raising a counter before building each one, so successive calls yield wcg1, wcg2,
 * wcg3.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

public final class IdNumberer {

	private int currentId = 0;

	/**
	 * コンストラクタ
	 */
	public IdNumberer() {

	}

	/**
	 * 新しいIDを作成する
	 * @return 作成されたID文字列
	 */
	public String createNewId() {
		currentId++;
		return new StringBuffer().append("wcg").append(Integer.toString(currentId)).toString();
	}

}
