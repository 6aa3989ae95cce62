package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * メモリ画面に表示するデータを保持します。
 *
 */
public class HsmInvMemoryData extends HsmInvFormData{

	/* 実装メモリ */
	public String AllMemorySize;
	
	/* 最大ページファイルサイズ */
	public String MaxPageFileSize;

	/* ECC訂正回数 */
	public String EccBitMissCorrectTimes;

	/* ECC訂正可能アドレス */
	public String CanCorrectEccErrorAddress;

	/* ECC訂正不可アドレス */
	public String CanNotCorrectEccErrorAddress;

	/* メモリアレイデータ */
	Vector MemoryArrayData = null;
	

	/** メモリアレイデータを取得します。
	 * @return MemoryArrayData メモリアレイデータ
	 * */
	public Vector getMemoryArrayData(){
		// Returns the stored Vector itself, which is null until setMemoryArrayData is called.
		return MemoryArrayData;
	}


	/** 保持されているMemoryArrayDataを初期化します。 
	 * @exception HsmException 
	 */
	public void initData() throws HsmException {
		super.initData();
		// Runs after base initialisation. HsmInvMemoryArrayData calls this before it handles its
		// own slot vector.
		HsmData.initVector(MemoryArrayData);
	}
	

	/** AllMemorySizeを設定します。
	 * @param con AllMemorySize
	 */
	public void setAllMemorySize(String con){
		// The size and ECC fields are public strings with no getters here. They are stored as
		// given and never parsed.
		AllMemorySize = con;
	}
	

	/** メモリアレイデータを設定します。 
	 *@param con MemoryArrayData
	 */
	public void setMemoryArrayData(Vector con){
		MemoryArrayData = con;
	}


	/** MaxPageFileSizeを設定します。 
	 *@param con MaxPageFileSize
	 */
	public void setMaxPageFileSize(String con){
		MaxPageFileSize = con;
	}


	/** EccBitMissCorrectTimesを設定します。 
	 *@param con EccBitMissCorrectTimes
	 */
	public void setEccBitMissCorrectTimes(String con){
		EccBitMissCorrectTimes = con;
	}


	/** CanCorrectEccErrorAddressを設定します。 
	 *@param con CanCorrectEccErrorAddress
	 */
	public void setCanCorrectEccErrorAddress(String con){
		CanCorrectEccErrorAddress = con;
	}


	/** CanNotCorrectEccErrorAddressを設定します。 
	 *@param con CanNotCorrectEccErrorAddress
	 */
	public void setCanNotCorrectEccErrorAddress(String con){
		CanNotCorrectEccErrorAddress = con;
	}
}
