package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *CPU基板情報を保持します。 
 */
public class HsmInvHpuxCpuPbData extends HsmInvFormData{

  public int PbNo;/*基板ナンバー*/
  public HsmUrlData PbTempCode;/*基板温度ステータス*/
  public String PbTempValue;/*基板温度*/
  public HsmUrlData PbPowerCode;/*基板電源ステータス*/
  public Vector PbSlotData = null;/*基板スロット情報*/
  /**
   * Read through gethsmInvVolatageList and written through setHsmInvVoltageList, whose spellings
   * differ from the field and from each other.
   */
  public HsmInvVoltageList hsmInvVolatageList;

/**PbSlotDataを取得します。
 * @return PbSlotData PbSlotData
 * */
  public Vector getPbSlotData() {
    // Returns the stored Vector itself, so changes made through it change this board's slot data.
    return PbSlotData;
  }
  
  /*
   *Voltage情報を保持したHsmInvVoltageListを取得します。
   */
  public HsmInvVoltageList gethsmInvVolatageList(){
    return hsmInvVolatageList;
  }

/** 保持されているPbSlotDataを初期化します。 
 *@exception HsmException 
 */
  public void initData() throws HsmException {
    super.initData();
    // Runs after base initialisation and handles the slot vector first. Then the temperature icon,
    // the power icon and the voltage list are initialised in that order, and any of them that is
    // still null is skipped.
    HsmData.initVector(PbSlotData);
    if(PbTempCode != null){
      PbTempCode.initData();
    }
    if(PbPowerCode != null){
      PbPowerCode.initData();
    }
    if(hsmInvVolatageList != null){
      hsmInvVolatageList.initData();
    }
  }

  /*
   *Voltage情報を保持したHsmInvVoltageListを設定します。
   * @param list 
   */
  public void setHsmInvVoltageList(HsmInvVoltageList list){
    hsmInvVolatageList = list;
  }
/**
 * 基板ナンバーを設定します。
 * @param val 基板ナンバー
 */
  public void setPbNo(int val) {
    PbNo = val;
  }
  
/**
 * 基板電源ステータスを設定します。
 * @param val 基板電源ステータス
 */
  public void setPbPowerCode(HsmUrlData val) {
    PbPowerCode = val;
  }

/** PbSlotDataを設定します。
 * @param val 基板PbSlotData
 */
  public void setPbSlotData(Vector val) {
    PbSlotData = val;
  }

/** PbTempCodeを設定します。
 * @param val PbTempCode
 */
  public void setPbTempCode(HsmUrlData val) {
    PbTempCode = val;
  }

/** PbTempValueを設定します。
 * @param val PbTempValue
 */
  public void setPbTempValue(String val) {
    PbTempValue = val;
  }
}
