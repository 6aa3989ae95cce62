/*
 * Stores two int settings, an event suppression level and a link enable value, with a getter and
 * setter for each; isEnalbe returns the int, not a boolean.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//JP1設定情報を管理するクラス

public class HsmJp1SettingData extends HsmSettingData {
	
	int eventMask_; //API接続イベント抑止レベル
	int enable_;	//JPI/SES2連携設定情報
	
	//eventMaskのゲッター
	public int getEventMask() {
		return eventMask_;
	}
	
	//enableのゲッター
	public int isEnalbe() {
		return enable_;
	}
	
	//enableのセッター
	public void setEnalbe(int enable) {
		enable_ = enable;
	}
	
	//eventMaskのセッター
	public void setEventMask(int eventMask) {
		eventMask_ = eventMask;
	}

}
