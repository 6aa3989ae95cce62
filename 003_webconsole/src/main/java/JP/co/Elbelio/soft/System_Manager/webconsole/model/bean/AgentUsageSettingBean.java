package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.Vector;

/**
 * @brief AgentUsageSettingBeanクラス<br>
 *        Agent画面:使用率情報設定
 */
public class AgentUsageSettingBean 
{
    /** ノードID **/
    private int    nodeID          = 0;
    /** デバイス情報（デバイスID） **/
    private Vector deviceID        = null;
    /** 閾値（閾値設定有無） **/
    private Vector thresholdDevice = null;
    /** デバイス情報（情報取得有無） **/
    private Vector usageRateCheck   = null;
    /** デバイス情報（ポーリング間隔） **/
    private Vector pollInterval    = null;
    /** デバイス情報（サンプリング回数） **/
    private Vector samplingCount   = null;
    /** 閾値 **/
    private Vector thresholdParam      = null;

    /**
     * ノードID の取得
     *
     * @return int ノードID
     */
    public int getNodeID()
    {
        return (this.nodeID);
    }

    /**
     * ノードID の設定
     *
     * @param nodeID ノードID
     */
    public void setNodeID(int nodeID)
    {
        this.nodeID = nodeID;
    }

    /**
     * デバイスID の取得
     *
     * @return Vector デバイスID
     */
    public Vector getDeviceID()
    {
        return (this.deviceID);
    }

    /**
     * デバイスID の設定
     *
     * @param deviceID デバイスID
     */
    public void setDeviceID(Vector deviceID)
    {
        // The device vectors are set one by one and are read together by index position in
        // toString.
        this.deviceID = deviceID;
    }

    /**
     * 閾値（閾値設定有無） の取得
     *
     * @return Vector 閾値（閾値設定有無）
     */
    public Vector getThresholdDevice()
    {
        return (this.thresholdDevice);
    }

    /**
     * 閾値（閾値設定有無） の設定
     *
     * @param thresholdDevice 閾値（閾値設定有無）
     */
    public void setThresholdDevice(Vector thresholdDevice)
    {
        this.thresholdDevice = thresholdDevice;
    }

    /**
     * デバイス情報（情報取得有無） の取得
     *
     * @return Vector デバイス情報（情報取得有無）
     */
    public Vector getUsageRateCheck()
    {
        return (this.usageRateCheck);
    }

    /**
     * デバイス情報（情報取得有無） の設定
     *
     * @param usageRateCheck デバイス情報（情報取得有無）
     */
    public void setUsageRateCheck(Vector usageRateCheck)
    {
        this.usageRateCheck = usageRateCheck;
    }

    /**
     * ポーリング間隔 の取得
     *
     * @return Vector ポーリング間隔
     */
    public Vector getPollInterval()
    {
        return (this.pollInterval);
    }

    /**
     * ポーリング間隔 の設定
     *
     * @param pollInterval ポーリング間隔
     */
    public void setPollInterval(Vector pollInterval)
    {
        this.pollInterval = pollInterval;
    }

    /**
     * サンプリング回数 の取得
     *
     * @return Vector サンプリング回数
     */
    public Vector getSamplingCount()
    {
        return (this.samplingCount);
    }

    /**
     * サンプリング回数 の設定
     *
     * @param samplingCount サンプリング回数
     */
    public void setSamplingCount(Vector samplingCount)
    {
        this.samplingCount = samplingCount;
    }

    /**
     * 閾値 の取得
     *
     * @return Vector 閾値
     */
    public Vector getThresholdParam()
    {
        return (this.thresholdParam);
    }

    /**
     * 閾値 の設定
     *
     * @param thresholdParam 閾値
     */
    public void setThresholdParam(Vector thresholdParam)
    {
        this.thresholdParam = thresholdParam;
    }

    /**
     * XML文字列作成
     * @return xmlタグ
     */
    public String toString()
    {
        // Writes the usage settings under the AgentUsageSettingBean root, starting with the node
        // ID.
        StringBuffer buffer = new StringBuffer();

        buffer.append("<AgentUsageSettingBean>");

        // ノードID
        CommonUtil.populateData(buffer, "NodeID", String.valueOf(nodeID), 0);
        
        // Only thresholdDevice decides which branch runs. If it is null, the other five vectors
        // are not written even when they are set.
        if(thresholdDevice != null)
        {
            // デバイス情報部出力
        	Vector[] vector = new Vector[6];
            // The array order is fixed: device ID, threshold device, usage rate check, sampling
            // count, polling interval, threshold. Sampling count comes before polling interval
            // here, the reverse of the field order.
            vector[0] = this.deviceID;
            vector[1] = this.thresholdDevice;
            vector[2] = this.usageRateCheck;
            vector[3] = this.samplingCount;
            vector[4] = this.pollInterval;
            vector[5] = this.thresholdParam;
            CommonUtil.populateBuffer(vector, buffer);
        }
        else {
            // デバイス情報部出力（値なし）
            CommonUtil.populateData(buffer, "DeviceID",      null, 0);
            // Fallback: the same element names are written with null values, and the threshold is
            // nested inside ThresholdParam.
            CommonUtil.populateData(buffer, "DeviceName",    null, 0);
            CommonUtil.populateData(buffer, "UsageRateCheck",null, 0);
            CommonUtil.populateData(buffer, "SamplingCount", null, 0);
            CommonUtil.populateData(buffer, "PollingInterval", null, 0);
            
            buffer.append("<ThresholdParam>");
            CommonUtil.populateData(buffer, "Threshold", null, 0);
            buffer.append("</ThresholdParam>");
        }

        buffer.append("</AgentUsageSettingBean>");
        
        
        return buffer.toString();
    }
}
