package JP.co.Elbelio.soft.System_Manager.data;

/**
 * Permission flags. All start false, so a default instance grants none of them.
 */
public class HsmCapacityData extends HsmData {
    /**
     * Only these two flags are protected; the other three are package-private.
     */
    protected boolean canAgentSetting_ = false;
    protected boolean canPowerCtrlForce_ = false;
    boolean canScheduleSetting_ = false;
	boolean isClusterAgent_ = false;
	boolean canRemoteConserv_ = false;

	/**
	 * デフォルトコンストラクタです
	 */
    public HsmCapacityData() {
    }
    /**
     * コピーコンストラクタ
     * @param data コピー元
     */
    public HsmCapacityData(HsmCapacityData data) {
        // The base part is copied first. data must not be null, because its fields are read
        // directly. The flags are primitives, so the copy shares no state with the source.
        super(data);
        canAgentSetting_ = data.canAgentSetting_;
        canPowerCtrlForce_ = data.canPowerCtrlForce_;
        canScheduleSetting_ = data.canScheduleSetting_;
		isClusterAgent_ = data.isClusterAgent_;
		canRemoteConserv_ = data.canRemoteConserv_;
    }
	/**
	 * Agent 設定権限を返却します。<br/>
	 * @return Agent設定権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
    public boolean canAgentSetting() {return canAgentSetting_;}
	/**
	 * 強制電源制御権限を返却します。<br/>
	 * @return 電源制御権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
    public boolean canPowerCtrlForce() {return canPowerCtrlForce_;}

	/**
	 * Remote Conservation権限を返却します。<br/>
	 * @return Remote Conservation権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public boolean canRemoteConserv() {
		return   canRemoteConserv_;
	}
	
	/**
	 * Schedule設定権限を返却します。<br/>
	 * @return Schedule設定権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public boolean canScheduleSetting() {
		return canScheduleSetting_;
	}
	/**
	 * クラスタAgentかどうかを返却します。<br/>
	 * @return クラスタAgent判定結果
	 */
	public boolean isClusterAgent() {
		return isClusterAgent_;
	}
	/**
	 * Agent 設定権限を設定します。<br/>
	 * @param canAgentSetting_ Agent設定権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public void setCanAgentSetting(boolean canAgentSetting_) {
		this.canAgentSetting_ = canAgentSetting_;
	}
	/**
	 * 強制電源制御権限を設定します。<br/>
	 * @param canPowerCtrlForce_ 電源制御権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public void setCanPowerCtrlForce(boolean canPowerCtrlForce_) {
		this.canPowerCtrlForce_ = canPowerCtrlForce_;
	}

	/**
	 * Remote Conservation権限を設定します。<br/>
	 * @param canRemoteConserv_ Remote Conservation権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public void setCanRemoteConserv(boolean canRemoteConserv_) {
		this.canRemoteConserv_ = canRemoteConserv_;
	}
	
	/**
	 * Schedule設定権限を設定します。<br/>
	 * @param canScheduleSetting_ Schedule設定権限
	 * <li>true   権限あり</li>
	 * <li>false 権限なし</li>
	 */
	public void setCanScheduleSetting(boolean canScheduleSetting_) {
		this.canScheduleSetting_ = canScheduleSetting_;
	}
	
	/**
	 * クラスタAgentかどうかを設定します。<br/>
	 * @param isClusterAgent_ クラスタAgent判定結果
	 */
	public void setClusterAgent(boolean isClusterAgent_) {
		this.isClusterAgent_ = isClusterAgent_;
	}
	
}
