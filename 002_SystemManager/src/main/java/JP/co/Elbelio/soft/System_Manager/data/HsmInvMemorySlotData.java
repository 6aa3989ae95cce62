package JP.co.Elbelio.soft.System_Manager.data;

public class HsmInvMemorySlotData extends HsmInvFormData{
	
	/* メモリスロットNo */
	public int MomorySlotNo;

	/* メモリスロットNoステータスアイコン*/
	public HsmUrlData MemorySlotStateIcon;

	/* メモリスロットNoステータス */    
	public String MemorySlotState;
	
	/* メモリスロットサイズ*/
	public String MemorySlotSize;

	/* ソケット名 */
	public String SocketName;

	/* メモリ特性*/    
	public String MemoryCharacteristic;



	/**
	 * Base data is initialised first, then the state icon when one is set. MemorySlotState is a
	 * separate string and is not checked against the icon.
	 */
	public void initData() throws HsmException {
		super.initData();
		if(MemorySlotStateIcon != null){
			MemorySlotStateIcon.initData();
		}
	}
	

	/** MemoryCharacteristicを設定します。
	 * @param con MemoryCharacteristic
	 */
	public void setMemoryCharacteristic(String con){
		MemoryCharacteristic = con;
	}


	/** MemorySlotSizeを設定します。 
	 *@param con MemorySlotSize
	 */
	public void setMemorySlotSize(String con){
		MemorySlotSize = con;
	}


	/** MemorySlotStateを設定します。 
	 *@param con MemorySlotState
	 */
	public void setMemorySlotState(String con){
		MemorySlotState = con;
	}


	/** MemorySlotStateIconを設定します。 
	 *@param con MemorySlotStateIcon
	 */
	public void setMemorySlotStateIcon(HsmUrlData con){
		MemorySlotStateIcon = con;
	}


	/** MomorySlotNoを設定します。 
	 *@param con MomorySlotNo
	 */
	public void setMomorySlotNo(int con){
		// The field is spelled MomorySlotNo, and this setter follows that spelling.
		MomorySlotNo = con;
	}


	/** SocketNameを設定します。 
	 *@param con SocketName
	 */
	public void setSocketName(String con){
		SocketName = con;
	}
}
