/*
 * Extends the memory screen data with a vector of memory slots. initData runs the parent's
 * initialization, which handles the memory array vector, and then passes the slot vector to
 * HsmData.initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmInvMemoryArrayData extends HsmInvMemoryData{
	
	/* メモリスロットデータ */
	public Vector MemorySlotData = null;	

	/** メモリスロットデータを取得します。
	 * @return MemorySlotData メモリスロットデータ
	 * */
	public Vector getMemorySlotData(){
		return MemorySlotData;
	}


	/** 保持されているMemorySlotDataを初期化します。 */
	public void initData()throws HsmException{
		super.initData();
		HsmData.initVector(MemorySlotData);
	}


	/** メモリスロットデータを設定します。 
	 *@param con MemorySlotData
	 */
	public void setMemorySlotData(Vector con){
		MemorySlotData = con;
	}
}
