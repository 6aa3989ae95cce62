package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * HP-UX 画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxMemoryData extends HsmInvFormData{

	/* 実装メモリ */
	public String AllMemorySize;
	
	/* スワップサイズ */
	public String SwapSize;
	
	/* メモリスロットデータ */
	Vector MemorySlotData = null;
	

	/** メモリスロットデータを取得します。
	 * @return MemorySlotData メモリスロットデータ
	 * */
	public Vector getMemorySlotData(){
		return MemorySlotData;
	}


	/** 保持されているMemorySlotDataを初期化します。 
	 * @exception HsmException 
	 */
	public void initData() throws HsmException {
		super.initData();
		// Runs after base initialisation. The slot vector is passed even if it is still null.
		HsmData.initVector(MemorySlotData);
	}
	

	/** AllMemorySizeを設定します。
	 * @param con AllMemorySize
	 */
	public void setAllMemorySize(String con){
		// AllMemorySize and SwapSize have no getters here; they are public fields and are read
		// directly.
		AllMemorySize = con;
	}
	

	/** メモリスロットデータを設定します。 
	 *@param con MemorySlotData
	 */
	public void setMemorySlotData(Vector con){
		MemorySlotData = con;
	}
	

	/** SwapSizeを設定します。 
	 *@param con SwapSize
	 */
	public void setSwapSize(String con){
		SwapSize = con;
	}


}
