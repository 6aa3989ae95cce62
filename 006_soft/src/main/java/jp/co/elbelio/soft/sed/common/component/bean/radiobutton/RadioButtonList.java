package jp.co.elbelio.soft.sed.common.component.bean.radiobutton;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
 * <br>
 * <b>概要</b><br>
 * hgRadio タグ用情報のコレクション<br>
 *　<br>
 * <b>詳細</b><br>
 * 保持したい数だけ RadioButton クラスを定義する。
 *<br>
 */
public class RadioButtonList extends ArrayList {
	/**
	 * Used as the class name in the E90008 error raised for bad indexes and for remove(Object).
	 */
	private static final String CLASSNAME = "RadioButtonList";

	/**
	 * コンストラクタ<br>
	 */
	public RadioButtonList() {
		super();
	}

	/**
	 * Appends the specified element to the end of this list.
	 *
	 * @param o element to be appended to this list
	 */
	public void add(RadioButton o) {
		// This overload does not replace the inherited add(Object), which still accepts any
		// element. get, remove and disableAll all cast elements to RadioButton.
		super.add(o);
	}
	
	/**
	 * ラジオボタンクラスを追加します。<br>
	 * 指定された要素をこのリストの指定された位置に挿入します。<br>
	 * 現在その位置 (存在する場合) にある要素およびその後続の要素を右方向にシフトします (インデックスに 1 を加算します)。<br>
	 * index が範囲外（「index < 0 || index > size()」）の場合に例外が発生します。
	 * @param index index at which the specified element is to be inserted
	 * @param radioButtonItem element to be inserted
	 */
	public void add(int index, RadioButton radioButtonItem) {
		String methodName = "add";
		String indexString = String.valueOf(index);
		try {
			// The valid range is 0 to size() inclusive, and index size() appends.
			super.add(index, radioButtonItem);		
		} catch ( IndexOutOfBoundsException ex ) {
			// An out-of-range index becomes E90008 with the index as text. The caught
			// IndexOutOfBoundsException is not chained.
			WcgInternalException wce = new WcgInternalException(CLASSNAME ,
				methodName ,"E90008" , 
				new Object[]{"RadioButtonIndex", indexString });
			// With no logger registered the error is not logged, but it is still thrown as a
			// RuntimeException wrapping the WcgInternalException.
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
					wce.get_className() , wce.get_methodName(), "E90008" ,
					wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
		}
	}

	/**
	 * ラジオボタンクラスを削除します。<br>
	 * このリストの指定位置にある要素を削除します。この操作の後、後続のすべての要素が左方向にシフトします (インデックスから 1 を引いた要素になります)。
	 * @param index 削除するラジオボタンクラスのインデックス
	 * @return このリストから削除された要素を返します。<br>
	 * 指定位置が範囲外あれば、例外が発生します。
	 */
	public Object remove(int index) {
		String methodName = "remove";
		String indexString = String.valueOf(index);
		RadioButton radioButton = null;
		try {
			// The valid range is 0 to size()-1, and the later elements shift left by one.
			radioButton = (RadioButton)super.remove(index);
		} catch ( IndexOutOfBoundsException ex ) {
			WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName , "E90008" , 
				new Object[]{"RadioButtonIndex", indexString });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
					wce.get_className() , wce.get_methodName(), "E90008" ,
					wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
		}
		return radioButton;
	}

	/**
	 * <code>remove</code> に Object を指定するとき、　<code>RuntimeException</code> 
	 * を発生させます。
	 * @param o element to be removed from this list, if present.
	 */
	public boolean remove(Object o) {
		String methodName = "remove";
		// Always refuses, whether or not o is in the list. The object goes into the message
		// parameters.
		WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName ,"E90008" , 
				new Object[]{"argument", o });
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printException(
				wce.get_className() , wce.get_methodName(), "E90008", 
				wce.get_params() , wce);
		}
		throw new RuntimeException(wce);
	}
	
	
	/**
	 * ラジオボタンを取得します。<br>
	 * このリストの指定された位置にある要素を返します。<br>
	 * index が範囲外（「index < 0 || index >= size()」）の場合に例外が発生します。
	 * @param index index of element to return
	 */
	public Object get(int index) {
		String methodName = "get";
		String indexString = String.valueOf(index);
		RadioButton radioButton = null;
		try {
			// The valid range is 0 to size()-1, and the list is left unchanged on failure.
			radioButton = (RadioButton)super.get(index);
		} catch ( IndexOutOfBoundsException ex ) {
			WcgInternalException wce = new WcgInternalException(CLASSNAME , 
				methodName ,"E90008" , 
				new Object[]{"RadioButtonIndex", indexString });
			if (LoggerHolder.getLogger() != null) {
				LoggerHolder.getLogger().printException(
					wce.get_className() , wce.get_methodName(), "E90008" ,
					wce.get_params() , wce);
			}
			throw new RuntimeException(wce);
		}
		return radioButton;
	}
	/**
	 * ラジオボタンの数が返ります。
	 * @return the number of elements in this list
	 */
	public int size() {
		return super.size();
	}

	/**
	 * このリストからすべての要素を削除します。
	 * 
	 */
	public void clear() {
		super.clear(); 
	}

	/**
	 * すべてのラジオボタンの無効化属性を設定します。
	 * @param value 設定する無効化属性
	 */
	public void disableAll(boolean value) {
		// Calls the inherited get directly, since i always stays within 0 to size()-1 and the
		// range handling of get(int) is not needed. An empty list is left as is, and every element
		// gets the same value.
		for (int i = 0; i < super.size(); i++){
			RadioButton rb = (RadioButton)super.get(i);
			rb.setDisabled(value);
		}
	}
}
