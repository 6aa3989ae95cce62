package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * HsmInvHpuxUpsAlarmlist 画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxUpsAlarmList extends HsmInvFormData{

	/* UPS名*/
    String UPSName;
	
	/* 発生アラーム数 */    
	String ArisingAlart;
	
	/* Ups状態制御用データ */    	
	Vector UpsAlartInfoData = null;
	
	/** ArisingAlartを取得します。
	 * @return ArisingAlart ArisingAlart
	 * */
	public String getArisingAlart()	{
		// ArisingAlart is set independently of UpsAlartInfoData. The count shown therefore need
		// not equal the size of that vector.
		return ArisingAlart;
	}


	/** UPSNameを取得します。
	 * @return UPSName UPSName
	 * */
	public String getUPSName(){
		return UPSName;
	}

/** UpsAlartInfoDataを取得します。
 * @return UpsAlartInfoData UpsAlartInfoData
 * */
	public Vector getUpsAlartInfoData(){
		return UpsAlartInfoData;
	}


	/** 保持されているUpsAlartInfoDataを初期化します。 
	 * @exception HsmException 
	 */
	public void initData() throws HsmException {
		super.initData();
		// Runs after base initialisation. The alarm vector is passed even if it is still null.
		HsmData.initVector(UpsAlartInfoData);
	}

	/** ArisingAlartを設定します。
	 * @param con ArisingAlart
	 */
	public void setArisingAlart(String con){
		ArisingAlart = con;
	}


	/** UPSNameを設定します。 
	 *@param con UPSName
	 */
	public void setUPSName(String con){
		UPSName = con;
	}


	/** UpsAlartInfoDataを設定します。 
	 *@param con UpsAlartInfoData
	 */
	public void setUpsAlartInfoData(Vector con){
		UpsAlartInfoData = con;
	}
}
