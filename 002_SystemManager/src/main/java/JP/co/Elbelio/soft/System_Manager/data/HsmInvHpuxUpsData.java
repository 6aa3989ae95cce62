/*
 * Holds one UPS entry: its number plus three child objects for the UPS info, the UPS status and
 * the alarm list, each set and read through plain accessors. initData first runs the inherited
 * initialization and then cascades to whichever children are present, so the alarm list in turn
 * initializes its own alarm vector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * HsmInvHpuxUpsDeviceList 画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxUpsData extends HsmInvFormData{

	/* UPSナンバー */
    int UpsNum;

	/**
	 * Each child object stays null until its setter is called, so initData checks each one before
	 * using it.
	 */
	HsmInvHpuxUpsInfoData hsmInvHpuxUpsInfoData;
	
	HsmInvHpuxUpsStatusData hsmInvHpuxUpsStatusData;

    HsmInvHpuxUpsAlarmList hsmInvHpuxUpsAlarmList;

	/**
	 * The parent's state is initialized first, then the info, status and alarm list in that order.
	 * A null child is skipped instead of failing, so a partly filled entry can still be
	 * initialized.
	 */
	public void initData() throws HsmException {
		super.initData();
		if( hsmInvHpuxUpsInfoData != null ){
			hsmInvHpuxUpsInfoData.initData();
		}
		if( hsmInvHpuxUpsStatusData != null ){
			hsmInvHpuxUpsStatusData.initData();
		}
		if( hsmInvHpuxUpsAlarmList != null){
			hsmInvHpuxUpsAlarmList.initData();
		}
	}


	/** UpsNumを取得します。
	 * @return UpsNum UpsNum
	 * */
	public int getUpsNum(){
		return UpsNum;
	}


	/** hsmInvHpuxUpsInfoDataを取得します。
	 * @return hsmInvHpuxUpsInfoData hsmInvHpuxUpsInfoData
	 * */
	public HsmInvHpuxUpsInfoData getHsmInvHpuxUpsInfoData(){
		return hsmInvHpuxUpsInfoData;
	}

	/** hsmInvHpuxUpsStatusDataを取得します。
	 * @return hsmInvHpuxUpsStatusData hsmInvHpuxUpsStatusData
	 * */
	public HsmInvHpuxUpsStatusData getHsmInvHpuxUpsStatusData(){
		return hsmInvHpuxUpsStatusData;
	}
	

	/** hsmInvHpuxUpsAlarmListを取得します。
	 * @return hsmInvHpuxUpsAlarmList hsmInvHpuxUpsAlarmList
	 * */
	public HsmInvHpuxUpsAlarmList getHsmInvHpuxUpsAlarmList(){
		return hsmInvHpuxUpsAlarmList;
	}

	/** UpsNumを設定します。
	 * @param con UpsNum
	 */
	public void setUpsNum(int con){
		UpsNum = con;
	}


	/** hsmInvHpuxUpsInfoDataを設定します。 
	 *@param con hsmInvHpuxUpsInfoData
	 */
	public void setHsmInvHpuxUpsInfoData(HsmInvHpuxUpsInfoData con){
		hsmInvHpuxUpsInfoData = con;
	}


	/** hsmInvHpuxUpsStatusDataを設定します。 
	 *@param con hsmInvHpuxUpsStatusData
	 */
	public void setHsmInvHpuxUpsStatusData(HsmInvHpuxUpsStatusData con){
		hsmInvHpuxUpsStatusData = con;
	}


	/** hsmInvHpuxUpsAlarmListを設定します。 
	 *@param con HsmInvHpuxUpsAlarmList
	 */
	public void setHsmInvHpuxUpsAlarmList(HsmInvHpuxUpsAlarmList con){
		hsmInvHpuxUpsAlarmList = con;
	}
}
