/*
 * Component setting data that bundles an optional network setting and an optional poll setting.
 * initData initializes the base part first and then each sub-setting that has been set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 統合管理CMDサーバの設定パラメータ受信用クラス
 */
public class HsmGatewaySettingData extends HsmComponentSettingData
{
	HsmNetworkSettingData networkSetting_ = null;

	HsmPollSettingData pollSetting_ = null;

	/**
	 * Creates a new HsmGatewaySettingData object.
	 */
	public HsmGatewaySettingData()
	{
		super();
	}

	public HsmNetworkSettingData getNetworkSettingData()
	{
		return networkSetting_;
	}

	public HsmPollSettingData getPollSettingData()
	{
		return pollSetting_;
	}

	public void initData() throws HsmException
	{
		super.initData();

		// Either sub-setting may still be null when it was never supplied, so each is initialized
		// only if present.
		if( networkSetting_ != null )
		{
			networkSetting_.initData();
		}

		if( pollSetting_ != null )
		{
			pollSetting_.initData();
		}
	}

	public void setNetworkSettingData(
			HsmNetworkSettingData networkSetting )
	{
		networkSetting_ = networkSetting;
	}

	public void setPollSettingData(
			HsmPollSettingData pollSetting )
	{
		pollSetting_ = pollSetting;
	}
}
