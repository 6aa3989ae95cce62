package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEmailParamData;

import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * 電子メール設定リストモデルクラス
 */
class HsmEmailListModel extends AbstractListModel {
	/**
	 * @uml.property  name="paramData"
	 * @uml.associationEnd  
	 */
	Vector paramData = null;

	/**
	 * 宛先アドレス取得
	 * @param arg0   引数０
	 * @return   宛先アドレス
	 */
	public String getDestinationAddress(int arg0) {
		// Until setData is called, paramData is null. Every getter then returns null and getSize
		// returns 0 instead of failing.
		if( paramData == null ){
			return null;
		}

		return ((HsmEmailParamData)paramData.elementAt(arg0)).getDestinationAddress();
	}

	/**
	 * オブジェクト取得
	 * @param arg0   引数０
	 * @return   オブジェクト（宛先アドレス）
	 */
	public Object getElementAt(int arg0) {
		if( paramData == null ){
			return null;
		}

		// The list shows each entry by its destination address.
		return ((HsmEmailParamData)paramData.elementAt(arg0)).getDestinationAddress();
	}

	/**
	 * サーバアドレス取得
	 * @param arg0   引数０
	 * @return   サーバアドレス
	 */
	public String getMailServer(int arg0) {
		if( paramData == null ){
			return null;
		}

		return ((HsmEmailParamData)paramData.elementAt(arg0)).getMailServer();
	}

	/**
	 * リスト数取得
	 * @return   リスト数
	 */
	public int getSize() {
		if( paramData == null ){
			return 0;
		}
		
		return paramData.size();
	}

	/**
	 * 送信アドレス取得
	 * @param arg0   引数０
	 * @return   送信アドレス
	 */
	public String getSourceAddress(int arg0) {
		if( paramData == null ){
			return null;
		}

		return ((HsmEmailParamData)paramData.elementAt(arg0)).getSourceAddress();
	}

	/**
	 * 件名取得
	 * @param arg0   引数０
	 * @return   件名
	 */
	public String getSubject(int arg0) {
		if( paramData == null ){
			return null;
		}

		return ((HsmEmailParamData)paramData.elementAt(arg0)).getSubject();
	}

	/**
	 * データセット
	 * @param v   リスト
	 */
	public void setData(Vector v){
		paramData = v;
		// v must not be null, because its size is read here to announce the change.
		fireContentsChanged(this,0,paramData.size());
	}
}
