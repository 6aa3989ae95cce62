/*
 * Groups the manager's settings: network, client timeout, e-mail, alert timer, JP1 link and report
 * timer objects, each null until its setter stores one. initData first initializes the component
 * base, then each sub-setting in field order, skipping any that are null, so a partly filled
 * object can still be initialized.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//マネージャ固有設定情報を管理するクラス
public class HsmManagerSettingData extends HsmComponentSettingData {

    /**
     * The getters return these stored references directly, so a caller that changes a returned
     * object changes this settings object's data.
     */
    HsmNetworkSettingData       networkSetting_ = null;//ネットワーク設定情報
    HsmClientSettingData        clientSetting_  = null;//クライアント連携のタイムアウト設定情報
    HsmEmailSettingData         emailSetting_   = null;//e-Mail設定情報
    HsmPagerSettingData         pagerSetting_   = null;//アラートタイマ設定情報
    HsmJp1SettingData           jp1Setting_     = null;//JP/SES2連携設定情報
    HsmReportSettingData        reportSetting_  = null;//レポータイマ設定情報
    
    //コンストーラ
    public HsmManagerSettingData(){}
    
    //クライアント連携設定情報のゲッター
    public HsmClientSettingData getClientSettingData() {
		return clientSetting_;
	}
	
	//E-Mail設定情報のゲッター
	public HsmEmailSettingData getEmailSettingData() {
		return emailSetting_;
	}
	
	//JP1設定情報のゲッター
	public HsmJp1SettingData getJp1SettingData() {
		return jp1Setting_;
	}

	//ネットワーク設定情報のゲッター
	public HsmNetworkSettingData getNetworkSettingData() {
		return networkSetting_;
	}
	
	//Pagerのゲッター
	public HsmPagerSettingData getPagerSettingData() {
		return pagerSetting_;
	}
	
	//レポータイマのゲッター
	public HsmReportSettingData getReportSettingData() {
		return reportSetting_;
	}
		
	public void initData()
		    throws HsmException
		{
		    super.initData();
		    // The null checks let any subset of the six settings be present; an unset one is
		    // skipped rather than causing a failure.
		    if (networkSetting_ != null) networkSetting_.initData();
		    if (clientSetting_ != null) clientSetting_.initData();
		    if (emailSetting_ != null) emailSetting_.initData();
		    if (pagerSetting_ != null) pagerSetting_.initData();
		    if (jp1Setting_ != null) jp1Setting_.initData();
		    if (reportSetting_ != null) reportSetting_.initData();
		}

	//クライアント連携設定情報のセッター
	public void setClientSettingData(HsmClientSettingData settingData) {
		// Each setter replaces the stored reference; passing null removes that setting, and
		// initData then skips it.
		clientSetting_ = settingData;
	}

	//E-Mail設定情報のセッター
	public void setEmailSettingData(HsmEmailSettingData settingData) {
		emailSetting_ = settingData;
	}

	//JP1設定情報のセッター
	public void setJp1SettingData(HsmJp1SettingData settingData) {
		jp1Setting_ = settingData;
	}

	//ネットワーク設定情報のセッター
	public void setNetworkSettingData(HsmNetworkSettingData settingData) {
		networkSetting_ = settingData;
	}

	//Pagerのセッター
	public void setPagerSettingData(HsmPagerSettingData settingData) {
		pagerSetting_ = settingData;
	}

	//レポータイマのセッター
	public void setReportSettingData(HsmReportSettingData reportSetting) {
		reportSetting_ = reportSetting;
	}

	
}
