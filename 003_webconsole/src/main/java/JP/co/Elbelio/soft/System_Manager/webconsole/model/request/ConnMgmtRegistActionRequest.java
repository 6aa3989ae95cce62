package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(リモートエントリー登録)<BR>
 * 【定義概要】<BR>
 * リモートエントリー登録のリクエストを定義する<BR>
 * <BR>
 */
public class ConnMgmtRegistActionRequest extends Request {

	/** 登録する予定のホスト名あるいはIPアドレス */
	private String m_stHostData;
	
	/**
	 * 登録する予定のホスト名あるいはIPアドレスを取得
	 * 
	 * @return hostData 登録する予定のホスト名あるいはIPアドレス
	 */
	public String getHostData() {
		return m_stHostData;
	}
	
	/**
	 * 登録する予定のホスト名あるいはIPアドレスを設定
	 * 
	 * @param hostData setする hostData: 登録する予定のホスト名あるいはIPアドレス
	 */
	public void setHostData(String hostData) {
		this.m_stHostData = hostData;
	}
	
	/**
	 * 文字列化.<BR>
	 *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
	 * <ConnMgmtRegistRequest><BR>
	 * <Host Data (IP Address or Host Name)> ホスト名あるいはIPアドレス<BR>
	 * </ConnMgmtRegistRequest><BR>
	 * @return String 文字列化した本クラスの情報
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<ConnMgmtRegistRequest> ");

	//■登録する予定のホスト名
		buf.append("<Host Data (IP Address or Host Name)>  ");
		// There is no null check, so an unset host prints as the text null rather than the marker
		// the other requests use.
		buf.append(this.m_stHostData);

		buf.append(" </ConnMgmtRegistRequest>");
		
		return buf.toString();
	}

}
