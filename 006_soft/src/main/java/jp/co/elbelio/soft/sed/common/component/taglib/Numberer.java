/*
 * Supplies the fixed window id "0" and body id "1", plus numbered ids from a counter that starts
 * at 1 and is raised before use, so the first createNewId call returns "2".
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

public final class Numberer {

	private int currentId = 1;

	// ウインドウIDとボディーID
	private static final int WINDOW_ID = 0;
	private static final int BODY_ID = 1;

	/**
	 * コンストラクタ
	 */
	public Numberer() {

	}
	
	/**
	 * @return ボディーIDを取り出す
	 */
	public String getBodyId() {
		return Integer.toString(BODY_ID);
	}
	/**
	 * @return ウインドウIDを取り出す
	 */
	public String getWindowId() {
		return Integer.toString(WINDOW_ID);
	}

	/**
	 * 新しいIDを作成する
	 * @return 作成されたID文字列
	 */
	public String createNewId() {
		currentId++;
		return Integer.toString(currentId);
	}

}
