package JP.co.Elbelio.soft.System_Manager.data;

/**
 * HsmInvHpuxUpsAlarmlist 画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxUpsAlarmData extends HsmInvFormData {
	
    /** 
	* アラーム番号 
	*/
    String AlarmNum;
	
	/** 
	* アラーム名 
	*/
   
    String AlarmName;

	/** AlarmNameを取得します。
	 * @return AlarmName AlarmName
	 * */
	public String getAlarmName(){
		return AlarmName;
	}


	/** AlarmNumを取得します。
	 * @return AlarmNum AlarmNum
	 * */
	public String getAlarmNum(){
		// The alarm number is held as a string. When compared as text, "10" comes before "9".
		return AlarmNum;
	}

	/** AlarmNameを設定します。
	 * @param con AlarmName
	 */
	public void setAlarmName(String con){
		AlarmName = con;
	}
	

	/** AlarmNumを設定します。 
	 *@param con AlarmNum
	 */
	public void setAlarmNum(String con){
		AlarmNum = con;
	}
}
