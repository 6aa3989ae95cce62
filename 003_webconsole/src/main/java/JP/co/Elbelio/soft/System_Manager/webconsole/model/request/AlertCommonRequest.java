package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

//リクエストクラス<BR>
//  アラートの画面送受信用のクラス<BR>
public class AlertCommonRequest extends Request {
  /** 開始日付 */
  protected String m_stStartDate = null;
  /** 終了日付 */
  protected String m_stEndDate = null;
  /** 発生ホスト */
  protected String m_stOccurrenceHost = null;
  /** 重要度 */
  protected String m_stAlertLevel = null;
  /** 内容 */
  protected String m_stContent = null;
  /** アラートID */
  protected String m_stAlertID = null;
  /** 確認状態 */
  protected String  m_stConfirmationStatus = null;
  /** アラートキー */
  protected String[] m_starrAlertKey = null;
  /** アラートログファイル名 **/
  protected String[] m_starrAlertFileKey = null;
  /** アラートログを保存したノードのID */
  protected String m_stNodeID = null;
  /** アラートログ表示開始日時 */
  protected String m_stAlertLogStartDate = null;
  /** アラートログ表示終了日時 */
  protected String m_stAlertLogEndDate = null;
  

  /**
   * @return アラートログファイル名
   */
  public String[] getAlertFileKey(){
    return m_starrAlertFileKey;
  }
  
  /**
   * The caller's array is kept by reference. AlertLogDeletionRequest writes each entry of it by
   * index in toString.
   */
  public void setAlertFileKey(String[] setStr){
    m_starrAlertFileKey = setStr;
  }
  
  
  
  /**
   * @return アラートキー
   */
  public String[] getAlertKey(){
    return m_starrAlertKey;
  }
  
  
  /**
   * @return アラートログを保存したノードのID
   */
  public String getNodeID(){
	// The node ID is a String here, unlike the int node IDs of the AgentUsageRate requests.
	// Subclasses print the null marker when it is unset.
	return m_stNodeID;
  }
  
  /**
   * @param a_stOpt アラートログを保存したノードのID
   */
  public void setNodeID(String a_stOpt){
	m_stNodeID = a_stOpt;
  }
  
  /**
   * @param setAry アラートキー
   */
  public void setAlertKey(String[] setAry){
    // The array is stored as given, so a null or empty array is kept as it is.
    m_starrAlertKey = setAry;
  }

  /**
   * @return 確認状態
   */
  public String getConfirmationStatus() {
    return m_stConfirmationStatus;
  }
  
  
  /**
   * @param a_stOpt 確認状態
   */
  public void setConfirmationStatus(String a_stOpt) {
    m_stConfirmationStatus = a_stOpt;
  }
  
  
  
  /**
   * @return アラートID
   */
  public String getAlertID() {
    return m_stAlertID;
  }
  
  
  /**
   * @param a_stOpt アラートID
   */
  public void setAlertID(String a_stOpt) {
	  m_stAlertID = a_stOpt ;
  }
  
  
  /**
   * @return 重要度
   */
  public String getAlertLevel() {
    return m_stAlertLevel;
  }
  
  
  /**
   * @param a_stOpt 重要度
   */
  public void setAlertLevel(String a_stOpt) {
	  m_stAlertLevel = a_stOpt ;
  }
  
  
  /**
   * @return 内容
   */
  public String getContent() {
    return m_stContent;
  }
  
  
  /**
   * @param a_stOpt 内容
   */
  public void setContent(String a_stOpt) {
	  m_stContent = a_stOpt ;
  }
  
  /**
   * @return 終了日時
   */
  public String getEndDate() {
    return m_stEndDate;
  }
  
  
  /**
   * @param a_stOpt 終了日時
   */
  public void setEndDate(String a_stOpt) {
	  m_stEndDate = a_stOpt ;
  }
  
  
  /**
   * @return 発生ホスト
   */
  public String getOccurrenceHost() {
    return m_stOccurrenceHost;
  }
  
  
  /**
   * @param a_stOpt 発生ホスト
   */
  public void setOccurrenceHost(String a_stOpt) {
	  m_stOccurrenceHost = a_stOpt ;
  }
  
  
  /**
   * @return 開始日時
   */
  public String getStartDate() {
    return m_stStartDate;
  }
  
  
  /**
   * @param a_stOpt 開始日時
   */
  public void setStartDate(String a_stOpt) {
	  // The value is stored without being parsed or checked against the end date, so any text,
	  // including null, is accepted.
	  m_stStartDate = a_stOpt ;
  }

  /**
   * @return アラートログの開始日時
   */
  public String getAlertLogStartDate() {
    return m_stAlertLogStartDate;
  }

  /**
   * @param a_stOpt アラートログの開始日時
   */
  public void setAlertLogStartDate(String a_stOpt){
    // These alert log dates are separate from the start and end dates.
    // AlertLogDataAcquisitionRequest.toString prints only the start and end dates.
    m_stAlertLogStartDate = a_stOpt ;
  }

  /**
   * @return アラートログの終了日時
   */
  public String getAlertLogEndDate(){
    return m_stAlertLogEndDate;
  }

  /**
   * @param a_stOpt アラートログの終了日時
   */
  public void setAlertLogEndDate(String a_stOpt){
    m_stAlertLogEndDate = a_stOpt;
  }


}
