package JP.co.Elbelio.soft.System_Manager.data;

/**
 * UPS状態として画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxUpsStatusData extends HsmInvFormData{
	
	/* バッテリー電圧*/
	String BatteryVoltageValue;

	/* 入力周波数 */
	String InputFrequency;

	/* 入力電圧値 */
	String InputVoltageValue;

	/* 入力電流値 */    	
	String InputAmpereValue;
	
	/* 出力電圧値*/
    String OutputVoltageValue;

	/* 出力VA*/    
	String OutputVAValue;

	/* バッテリー温度 */    
	String BatteryTemp;

	/* バッテリーステータスコード */    	
	HsmUrlData BatteryStateCode;
	
	/* Outputステータスコード*/
    HsmUrlData OutPutStateCode;


	/**
	 * Only the two status icons have their own initialisation; the measurement strings are left as
	 * they are. Each icon is skipped while it is null.
	 */
	public void initData() throws HsmException {
		super.initData();
		if(BatteryStateCode != null){
			BatteryStateCode.initData();
		}
		if(OutPutStateCode != null){
			OutPutStateCode.initData();
		}
	}
	

	/** BatteryVoltageValueを取得します。
	 * @return BatteryVoltageValue BatteryVoltageValue
	 * */
	public String getBatteryVoltageValue(){
		// Measurements are kept as strings exactly as set, with no parsing or unit conversion. A
		// value such as "230" carries no unit here.
		return BatteryVoltageValue;
	}


	/** InputFrequencyを取得します。
	 * @return InputFrequency InputFrequency
	 * */
	public String getInputFrequency(){
		return InputFrequency;
	}

  /** InputVoltageValueを取得します。
   * @return InputVoltageValue InputVoltageValue
   * */
	public String getInputVoltageValue(){
		return InputVoltageValue;
	}

  /** InputAmpereValueを取得します。
   * @return InputAmpereValue InputAmpereValue
   * */
	public String getInputAmpereValue(){
		return InputAmpereValue;
	}
	

	/** OutputVoltageValueを取得します。
	 * @return OutputVoltageValue OutputVoltageValue
	 * */
	public String getOutputVoltageValue(){
		return OutputVoltageValue;
	}

/** OutputVAValueを取得します。
 * @return OutputVAValue OutputVAValue
 * */
	public String getOutputVAValue(){
		return OutputVAValue;
	}

/** BatteryTempを取得します。
 * @return BatteryTemp BatteryTemp
 * */
	public String getBatteryTemp(){
		return BatteryTemp;
	}
	

	/** BatteryStateCodeを取得します。
	 * @return BatteryStateCode BatteryStateCode
	 * */
	public HsmUrlData getBatteryStateCode(){
		// The status getters return the stored icon objects themselves. Each returns null until
		// its matching setter has been called.
		return BatteryStateCode;
	}


	/** OutPutStateCodeを取得します。
	 * @return OutPutStateCode OutPutStateCode
	 * */
	public HsmUrlData getOutPutStateCode(){
		return OutPutStateCode;
	}

	/** BatteryVoltageValueを設定します。
	 * @param con バッテリー電圧
	 */
	public void setBatteryVoltageValue(String con){
		BatteryVoltageValue = con;
	}


	/** InputFrequencyを設定します。 
	 *@param con 入力周波数
	 */
	public void setInputFrequency(String con){
		InputFrequency = con;
	}


	/** InputVoltageValueを設定します。 
	 *@param con 入力電圧値
	 */
	public void setInputVoltageValue(String con){
		InputVoltageValue = con;
	}


	/** InputAmpereValueを設定します。 
	 *@param con 入力電流値
	 */
	public void setInputAmpereValue(String con){
		InputAmpereValue = con;
	}


	/** OutputVoltageValueを設定します。 
	 *@param con 出力電圧値
	 */
	public void setOutputVoltageValue(String con){
		OutputVoltageValue = con;
	}


	/** OutputVAValueを設定します。 
	 *@param con 出力VA値
	 */
	public void setOutputVAValue(String con){
		OutputVAValue = con;
	}


	/** BatteryTempを設定します。 
	 *@param con バッテリー温度
	 */
	public void setBatteryTemp(String con){
		BatteryTemp = con;
	}


	/** BatteryStateCodeを設定します。 
	 *@param con バッテリーステータスアイコン
	 */
	public void setBatteryStateCode(HsmUrlData con){
		BatteryStateCode = con;
	}


	/** OutPutStateCodeを設定します。 
	 *@param con Outputステータスコード
	 */
	public void setOutPutStateCode(HsmUrlData con){
		// The setter name follows the field's spelling, OutPutStateCode.
		OutPutStateCode = con;
	}
}
