/*
 * Holds one flag per host operation, true for success and false for failure, and writes them out
 * as XML-like text. setStatus must be given a non-null array before toString is called, because
 * toString reads the array's length.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * 構成定義更新処理アクションレスポンスデータクラス
 *******************************************/

public class HostOperationActionResponse extends Response {

	/**
	 * 結果リスト
	 * 結果はboolean値（true=成功、false:失敗）の配列
	 */
	private boolean[] m_blarrStatus;
	
    /**
     * 結果リストを取得する
     * @return 結果リスト
     */
    public boolean[] getStatus(){
    	return m_blarrStatus;
    }
    
    /**
     * 結果リストを設定する
     * @param blarrStatus 結果リスト
     */
    public void setStatus(boolean[] blarrStatus){
    	m_blarrStatus = blarrStatus;
    }
    
	/**
	 * 内容をXML化した文字列を返す
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		// 全体のタグ
		sb.append("<HostOperationActionResponse>");
		// 各結果のタグ
		for(int i = 0; i < m_blarrStatus.length; i++){
			// Each tag carries the array index in brackets, so the flags {true, false} produce
			// <OperationStatus[0]>true</OperationStatus[0]><OperationStatus[1]>false</OperationStatus[1]>.
			sb.append("<OperationStatus[" + String.valueOf(i) + "]>");
			sb.append(m_blarrStatus[i]);
			sb.append("</OperationStatus[" + String.valueOf(i) + "]>");
		}
		sb.append("</HostOperationActionResponse>");
		
		return sb.toString();
	}

}
