/*
 * Holds CheckBox items in an ArrayList and turns index errors into logged WcgInternalException
 * failures. The add, get and remove overloads that take an index catch IndexOutOfBoundsException,
 * build an E90008 exception naming the bad index, log it when LoggerHolder has a logger, and throw
 * it wrapped in a RuntimeException. Removing by object is refused in the same way, while
 * disableAll and checkAll set one flag on every stored item.
 */
package jp.co.elbelio.soft.sed.common.component.bean.checkbox;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
 * チェックボックスを表すCheckBoxクラスを保持するクラスです。.<br>
 */
public class CheckBoxList extends ArrayList {
	/**
	 * Class name passed to each WcgInternalException built here.
	 */
	private static final String CLASSNAME = "CheckBoxList";

	public CheckBoxList() {
	}

	/**
	 * チェックボックスをリストの末尾に追加する。<br>
	 *
	 * @param o
	 *            追加するチェックボックス
	 */
	public void add(CheckBox o) {
		super.add(o);
	}

	/**
	 * チェックボックスをリストの指定位置に追加する。<br>
	 *
	 * @param index
	 *            追加する位置
	 * @param o
	 *            追加する項目
	 */
	public void add(int index, CheckBox o) {
		String methodName = "add";
		// The index is turned into text before the call so it can be reported; with a size of 2,
		// index 2 appends at the end and index 3 fails with params CheckBoxIndex and 3.
		String str = String.valueOf(index);
		try {
			super.add(index, o);
		} catch (IndexOutOfBoundsException e) {
			WcgInternalException wcge = new WcgInternalException(
					CLASSNAME,
					methodName,
					"E90008",
					new Object[] { "CheckBoxIndex",
							str });
			// LoggerHolder may hold no logger, in which case logging is skipped but the exception
			// is still thrown.
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
						wcge.get_className(),
						wcge.get_methodName(),
						"E90008",
						wcge.get_params(), wcge);
			}
			// Callers receive a RuntimeException wrapping the WcgInternalException, not the
			// original IndexOutOfBoundsException.
			throw new RuntimeException(wcge);
		}
	}

	/**
	 * 指定位置のチェックボックスを削除し、削除したチェックボックスを返す。<br>
	 *
	 * @param index
	 *            削除する項目の位置
	 * @return 削除されたチェックボックス
	 */
	public Object remove(int index) {
		String methodName = "remove";
		String str = String.valueOf(index);
		CheckBox o = null;
		try {
			// Valid indexes run from 0 to size minus 1, so on an empty list every index fails
			// here.
			o = (CheckBox) super.remove(index);
		} catch (IndexOutOfBoundsException e) {
			WcgInternalException wcge = new WcgInternalException(
					CLASSNAME,
					methodName,
					"E90008",
					new Object[] { "CheckBoxIndex",
							str });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
						wcge.get_className(),
						wcge.get_methodName(),
						"E90008",
						wcge.get_params(), wcge);
			}
			throw new RuntimeException(wcge);
		}
		return o;
	}

	/**
	 * 指定されたオブジェクトをリストから削除する。<br>
	 * <br>
	 * X このメソッドは禁止です。呼び出すと常に例外を送出します。<br>
	 *
	 * @param o
	 *            削除オブジェクト
	 */
	public boolean remove(Object o) {
		String methodName = "remove";
		// Every call fails before touching the list, so nothing is removed and no boolean is ever
		// returned; the argument only appears in the error params.
		WcgInternalException wcge = new WcgInternalException(
				CLASSNAME,
				methodName,
				"E90008",
				new Object[] { "argument", o });
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printException(
					wcge.get_className(),
					wcge.get_methodName(),
					"E90008",
					wcge.get_params(), wcge);
		}
		throw new RuntimeException(wcge);
	}

	/**
	 * 指定位置のチェックボックスを取得する。<br>
	 *
	 * @param index
	 *            取得項目の位置
	 * @return 指定位置のチェックボックス
	 */
	public Object get(int index) {
		String methodName = "get";
		String str = String.valueOf(index);
		CheckBox o = null;
		try {
			o = (CheckBox) (super.get(index));
		} catch (IndexOutOfBoundsException e) {
			WcgInternalException wcge = new WcgInternalException(
					CLASSNAME,
					methodName,
					"E90008",
					new Object[] { "CheckBoxIndex",
							str });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
						wcge.get_className(),
						wcge.get_methodName(),
						"E90008",
						wcge.get_params(), wcge);
			}
			throw new RuntimeException(wcge);
		}
		return o;
	}

	/**
	 * CheckBoxListのサイズを取得する。<br>
	 *
	 * @return CheckBoxListのサイズ
	 */
	public int size() {
		return super.size();
	}

	/**
	 * CheckBoxlistの全要素を削除する。<br>
	 */
	public void clear() {
		super.clear();
	}

	/**
	 * 全てのチェックボックスの非活性/活性 (非活性にする場合true)を設定する。<br>
	 *
	 * @param enable
	 *            非活性/活性 (非活性にする場合true)
	 */
	public void disableAll(boolean enable) {
		// Passing true disables every item and false enables them; super.get is used, so no E90008
		// wrapping happens here, and an empty list is left unchanged.
		for (int i = 0; i < super.size(); i++) {
			CheckBox item = (CheckBox) (super.get(i));
			item.setDisabled(enable);
		}
	}

	/**
	 * 全てのチェックボックスの選択/非選択(選択にする場合true)を設定する。<br>
	 *
	 * @param checked
	 *            選択/非選択(選択にする場合true)
	 */
	public void checkAll(boolean checked) {
		for (int i = 0; i < super.size(); i++) {
			CheckBox item = (CheckBox) (super.get(i));
			item.setChecked(checked);
		}
	}
}
