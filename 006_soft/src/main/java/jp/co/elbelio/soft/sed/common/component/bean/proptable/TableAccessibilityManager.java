package jp.co.elbelio.soft.sed.common.component.bean.proptable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * <br>
 * <b>概要</b><br>
 * アクセシビリティ機能の表コンポーネント内に保持するデータのクラスのマネージャーです。
 *　<br>
 * <b>詳細</b><br>
 * HashMap によりデータを保持しています。<br>
 * 値は <code>TableAccessibilityDataModel</code> です。
 * <code>TableAccessibilityManager</code> は以下の構造になります。
 *<br>
 *　1行目
 *  <code>HashMap</code> (key:列番号、  value:<code>TableAccessibilityDataModel</code>)<br>
 *　2行目
 *  <code>HashMap</code> (key:列番号、  value:<code>TableAccessibilityDataModel</code>)<br>
 *＝＝＝
 *<br>
 */
public class TableAccessibilityManager {
	/**
	 * Maps row number to a HashMap of column number to TableAccessibilityDataModel. Row maps are
	 * created on the first add to that row and never removed.
	 */
	private HashMap map;
	/**
	 * Maps row number to row kind. It is kept apart from map, so a row can have a kind without any
	 * cells, and cells without a kind.
	 */
	private HashMap rowKind;

	/**
	 * コンストラクタ<br>
	 * Creates new <code>TableAccessibilityManager</code>.
	 */
	public TableAccessibilityManager() {
		super();
		map = new HashMap();
		rowKind = new HashMap();
	}

	/**
	 * @param rowNumber 行番号
	 * @param columnNumber 列番号
	 * @return <code>TableAccessibilityDataModel</code> オブジェクト
	 * 行番号、列番号を元に <code>TableAccessibilityDataModel</code>
	 *を取得します。
	 */
	public TableAccessibilityDataModel getTableAccessibilityDataModel(int rowNumber, int columnNumber) {
		HashMap tempMap = (HashMap) map.get(new Integer(rowNumber));
		// null here means either no such row or no model at that column. Callers cannot tell the
		// two apart.
		if ( tempMap == null ) {
			return null;
		} else {
			return (TableAccessibilityDataModel) tempMap.get(new Integer(columnNumber));
		}
	}
	
	/**
	 * @param rowNumber 行番号
	 * @param columnNumber 列番号
	 * @param tableAccessibilityDataModel　<code>TableAccessibilityDataModel</code> オブジェクト
	 * 行番号、列番号を元に <code>TableAccessibilityDataModel</code> 
	 * オブジェクトをセットします。
	 */
	public void addTableAccessibilityDataModel(int rowNumber, int columnNumber, TableAccessibilityDataModel tableAccessibilityDataModel) {
		HashMap tempMap = (HashMap) map.get(new Integer(rowNumber));
		// A model already stored at the same row and column is replaced.
		if ( tempMap == null ) {
			tempMap = new HashMap();
			map.put(new Integer(rowNumber), tempMap);
		}
		tempMap.put(new Integer(columnNumber),tableAccessibilityDataModel);	
	}
	
	/**
	 * @param i 行番号
	 * @return 列番号
	 * 指定された行の次回列番号を取得します。
	 */
	public int getNextColumnNumber(int i) {
		HashMap tempMap = (HashMap) map.get(new Integer(i));
		int j = 1;
		// A row with no entries yet starts at column 1.
		if ( tempMap == null ) {
			return j;
		} else {
			// Returns the first free column counting up from 1, so gaps are reused: columns 1, 2
			// and 4 give 3. A column holding null counts as free, and columns below 1 are never
			// looked at.
			for ( j = 1; ;j++) {
				if ( tempMap.get(new Integer(j)) == null )
					break;
			}
			return j;
		}
	}

	/**
	 * @param rowNumber 行番号
	 * @param rowKind 行属性
	 * 行番号と行属性を保持します。
	 * 行属性には HEADER または VALUE が入ります。
	 */
	public void setRowKind(int rowNumber,String rowKind) {
		this.rowKind.put(new Integer(rowNumber), rowKind);	
	}

	/**
	 * @param rowNumber 行番号
	 * @return 行属性
	 * 行番号に対応する行属性を取得します。
	 * 行属性には HEADER または VALUE が入ります。
	 */
	public String getRowKind(int rowNumber) {
		return (String) this.rowKind.get(new Integer(rowNumber));
	}

	/**
	 * 行情報を取得します。
	 */
	public String putTraceMap() {
		StringBuffer traceMsg = new StringBuffer();
		Set keySet = map.keySet();
		
		Iterator keyIterator = keySet.iterator(); 
		// Rows and columns come out in HashMap iteration order, not numeric order.
		while ( keyIterator.hasNext() ) {
			Integer rowKey = (Integer)keyIterator.next();
			HashMap tempMap = (HashMap) map.get(rowKey);
			traceMsg.append(" - rowNumber= " + rowKey );
			Set setSet = tempMap.keySet();
			Iterator setIterator = setSet.iterator();
			while ( setIterator.hasNext() ) {
				Integer setKey = (Integer)setIterator.next();
				TableAccessibilityDataModel tadm = (TableAccessibilityDataModel) tempMap.get(setKey);
				traceMsg.append(", columnNumber= " + setKey );
				traceMsg.append( tadm.putTrace() );
			}
		}
		return traceMsg.toString();
	}

	public String putTraceRowKind() {
		StringBuffer traceMsg = new StringBuffer();
		Set set = rowKind.keySet();
		Iterator i = set.iterator();
		// Entries come out in HashMap iteration order, not by row number.
		while ( i.hasNext() ) {
			Integer id = (Integer) i.next();
			String ids = (String) rowKind.get (id);
			traceMsg.append( "rowNumber " + id + "=" + ids );
		}
		return traceMsg.toString();
	}		
}
