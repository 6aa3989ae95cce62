package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * DiskArray画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxDiskArrayLogicalUnitData extends HsmInvFormData{

	/* 論理ユニットナンバー */
	int LogicalUnitNo;
	/* 論理ユニット状態*/
	String LogicalUnitState;
	/* コントローラーナンバー*/
	int Controler;	
	/* 論理ブロック数*/
	String LogicalBlockNum;	
    /* データストライピング数*/    
	String DataStripingNum;
	/* ステージング数*/
	String StagingNum;
	/* 物理ディスクのデータ*/
	Vector DiskData = null;


	/** コントローラーナンバーを取得します。
	 * @return Controler コントローラーナンバー
	 * */
	public int getControler(){
		// Unit and controller numbers are ints, so an unset value reads as 0, never null.
		return Controler;
	}


    /** データストライピング数を取得します。
     * @return DataStripingNum データストライピング数
     * */
	public String getDataStripingNum(){
		// The counts are kept as strings exactly as set. Nothing here parses or checks them, so
		// null or non-numeric text passes through unchanged.
		return DataStripingNum;
	}


    /** 物理ディスクのデータを取得します。
     * @return DiskData 物理ディスクのデータ
     * */
	public Vector getDiskData(){
		// Returns the stored Vector itself, not a copy.
		return DiskData;
	}


    /** 論理ブロック数を取得します。
     * @return LogicalBlockNum 論理ブロック数
     * */
	public String getLogicalBlockNum(){
		return LogicalBlockNum;
	}


    /** 論理ユニットナンバーを取得します。
     * @return LogicalUnitNo 論理ユニットナンバー
     * */
	public int getLogicalUnitNo(){
		return LogicalUnitNo;
	}


    /** 論理ユニット状態を取得します。
     * @return LogicalUnitState 論理ユニット状態
     * */
	public String getLogicalUnitState(){
		return LogicalUnitState;
	}


    /** ステージング数を取得します。
     * @return StagingNum ステージング数
     * */
	public String getStagingNum(){
		return StagingNum;
	}


    /** 保持されているDiskDataを初期化します。 
     * @exception HsmException
     */
	public void initData() throws HsmException {
		super.initData();
		// Runs after base initialisation. DiskData is handed over even if setDiskData was never
		// called and it is still null.
		HsmData.initVector(DiskData);
	}

	/** コントローラーナンバーを設定します。
	 * @param con コントローラーナンバー
	 */
	public void setControler(int con){
		Controler = con;
	}
    
/** データストライピング数を設定します。 
 *@param con データストライピング数
 */
	public void setDataStripingNum(String con){
		DataStripingNum = con;
	}
    
 /** DiskDataを設定します。 
  *@param con DiskData
  */
	public void setDiskData(Vector con){
		DiskData = con;
	}

/** 論理ブロック数を設定します。 
 *@param con 論理ブロック数
 */
	public void setLogicalBlockNum(String con){
		LogicalBlockNum = con;
	}
    
/** 論理ユニットナンバーを設定します。 
 *@param con 論理ユニットナンバー
 */
	public void setLogicalUnitNo(int con){
		LogicalUnitNo = con;
	}
    
/** 論理ユニットの状態を設定します。
 * @param con 論理ユニットの状態
 */
	public void setLogicalUnitState(String con){
		LogicalUnitState = con;
	}

/** ステージング数を設定します。 
 *@param con ステージング数
 */
	public void setStagingNum(String con){
		StagingNum = con;
	}

}
