package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

/**
 * @brief AgentAlertSettingBeanクラス<br>
 *        Agent画面 ： アラート定義
 */

public class AgentAlertSettingBean
{
    /** アラートログ出力レベル **/
    private String      alertLevel[];
	/** アプリケーションログ出力フラグ。	「true」：出力する、「false」：出力しない **/
	private boolean		appLogFlag;
	/** アラートログファイルサイズ **/
	private int 		logFileSize;
	/** アラートログファイル保存期間 **/
	private int 		logFileDays;
	/** ノードID **/
	private int 		nodeId;
	/** ホストタイプ **/
	private int         hostType    = 0;
	
    /**
     * アプリケーションログ出力フラグ の取得
     * @return boolean アプリケーションログ出力フラグ
     */
	public boolean isAppLogFlag()
	{
		// The output writes this flag as the literal text true or false.
		return appLogFlag;
	}

    /**
     * アプリケーションログ出力フラグ の設定
     * @param appLogFlag アプリケーションログ出力フラグ
     */
	public void setAppLogFlag(boolean appLogFlag)
	{
		this.appLogFlag = appLogFlag;
	}

    /**
     * アラートログ出力レベル の取得
     * @return String アラートログ出力レベル
     */
    public String[] getAlertLevel()
    {
        return alertLevel;
    }

    /**
     * アラートログ出力レベル の設定
     * @param alertLevel アラートログ出力レベル
     */
    public void setAlertLevel(String[] alertLevel)
    {
        // The array reference is kept as given. No copy is made.
        this.alertLevel = alertLevel;
    }

    /**
     * アラートファイルサイズ の取得
     * @return int アラートファイルサイズ
     */
    public int getLogFileSize()
    {
        return logFileSize;
    }

    /**
     * アラートファイルサイズ の設定
     * @param logFileSize アラートファイルサイズ
     */
    public void setLogFileSize(int logFileSize)
    {
        this.logFileSize = logFileSize;
    }

    /**
     * アラートファイル保存期間 の取得
     * @return int アラートファイル保存期間
     */
    public int getLogFileDays()
    {
        return logFileDays;
    }

    /**
     * アラートファイル保存期間 の設定
     * @param logFileDays  アラートファイル保存期間
     */
    public void setLogFileDays(int logFileDays)
    {
        this.logFileDays = logFileDays;
    }

    /**
     * ノードID の取得
     * @return int ノードID
     */
    public int getNodeId()
    {
        return nodeId;
    }

    /**
     * ノードID の設定
     * @param nodeId ノードID
     */
    public void setNodeId(int nodeId)
    {
        // The node ID is held for callers but never written by toString.
        this.nodeId = nodeId;
    }
    
    /**
     * ホストタイプ の設定
     * @param hostType ホストタイプ
     */
    public void setHostType(int hostType)
    {
        this.hostType = hostType;
    }
    
    /**
     * ホストタイプ の取得
     *
     * @return int ホストタイプ
     */
    public int getHostType()
    {
        return (this.hostType);
    }
    /**
     * クラス（AgentAlertSettingBean）をxml文字列で返す
     */
    public String toString()
    {
        // Writes the alert log settings as tagged text under the root AgentAlertSettingBean. The
        // node ID is left out.
        StringBuffer stringbuffer = new StringBuffer();

        stringbuffer.append("<AgentAlertSettingBean>");

        stringbuffer.append("<AlertLevel>");
            stringbuffer.append( ( ( alertLevel != null ) ? java.util.Arrays.toString( alertLevel ) : "@@@@@NULL_STRING@@@@@" ) );
        stringbuffer.append("</AlertLevel>");

        stringbuffer.append("<LogFileDays>");
            // The size and day values are written as plain decimal integers with no unit.
            stringbuffer.append( ( ( String.valueOf( logFileDays ) != null ) ? String.valueOf( logFileDays ) : "@@@@@NULL_STRING@@@@@" ) );
        stringbuffer.append("</LogFileDays>");

        stringbuffer.append("<LogFileSize>");
            stringbuffer.append( ( ( String.valueOf( logFileSize ) != null ) ? String.valueOf( logFileSize ) : "@@@@@NULL_STRING@@@@@" ) );
        stringbuffer.append("</LogFileSize>");

        stringbuffer.append("<AppLogFlag>");
            // This line appends only the text true or false.
            stringbuffer.append ( (appLogFlag) ? appLogFlag : false );
        stringbuffer.append("</AppLogFlag>");

        stringbuffer.append("<HostType>");
            // Defaults to 0 when it has never been set.
            stringbuffer.append(hostType);
        stringbuffer.append("</HostType>");

        stringbuffer.append("</AgentAlertSettingBean>");

        return stringbuffer.toString();
    }
 }
