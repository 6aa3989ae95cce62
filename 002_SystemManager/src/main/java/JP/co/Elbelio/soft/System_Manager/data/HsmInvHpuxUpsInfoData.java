package JP.co.Elbelio.soft.System_Manager.data;

/**
 * UPS情報として画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxUpsInfoData extends HsmInvFormData {


	/* UPS名 */
  public String UpsName;
	
	/* 電断時に停止する計算機名 */
  public String UpsConnectOutputMachineName;
	
	/** UpsNameを取得します。
	 * @return UpsName UpsName
	 * */
	public String getUpsName(){
		// This class holds only strings and does not override initData, so only the inherited
		// initialisation runs. Names are stored as given, and null is accepted.
		return UpsName;
	}

/** UpsConnectOutputMachineNameを取得します。
 * @return UpsConnectOutputMachineName UpsConnectOutputMachineName
 * */
	public String getUpsConnectOutputMachineName(){
		return UpsConnectOutputMachineName;
	}

	/** UpsNameを設定します。
	 * @param con UPS名
	 */
	public void setUpsName(String con){
		UpsName = con;
	}


	/** UpsConnectOutputMachineNameを設定します。 
	 *@param con 電断時に停止する計算機名
	 */
	public void setUpsConnectOutputMachineName(String con){
		UpsConnectOutputMachineName = con;
	}
}
