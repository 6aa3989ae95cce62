package jp.co.elbelio.soft.sed.common.component.bean.proptable;

/**
 * <br>
 * <b>概要</b><br>
 * アクセシビリティ機能の表コンポーネント内に保持するデータのクラスです。
 *　<br>
 * <b>詳細</b><br>
 * 
 */
public class TableAccessibilityDataModel {
	private String id = null;
	private String headers = null;
	private String columnKind = null;
	
	/**
	 * @param id 設定する id
	 * Register id to this object.<br>
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @param headers 設定する headers
	 * Register HTML HEADERS tag to this object.<br>
	 */
	public void setHeaders(String headers) {
		this.headers = headers;
	}
	
	/**
	 * @param columnKind 設定する columnKind
	 * Register table column kind to this object.<br>
	 * columnKind property is header or value.
	 *　 
	 */
	public void setColumnKind(String columnKind) {
		this.columnKind = columnKind;
	}
	
	/**
	 * @return id を戻します。
	 * Returns id of this object.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return headers を戻します。
	 * Returns headers of this object.
	 */
	public String getHeaders() {
		return headers;
	}
	/**
	 * @return columnKind を戻します。
	 * Returns columnKind of this object.
	 */
	public String getColumnKind() {
		return columnKind;
	}			
	
	/**
	 * Each part starts with ", " so the result can follow a column number in a trace line. id and
	 * headers are left out when null, but columnKind is always written. For example, only id "c1"
	 * set gives ", id=c1, columnKind=null".
	 */
	public String putTrace() {
		StringBuffer traceMsg = new StringBuffer();
		if ( getId() != null ) {
			traceMsg.append( ", id=" + getId());
		}
		if ( getHeaders() != null ) {
			traceMsg.append( ", headers=" + getHeaders());
		}
		traceMsg.append( ", columnKind=" + getColumnKind());
		return traceMsg.toString();
	}
}
