/*
 * Holds a node ID and six Vectors of per-device usage-rate threshold settings that a caller fills
 * through the setters. Each getter returns the very Vector it was given, so changes the caller
 * makes later also show in this request. toString renders everything as tagged text for tests. The
 * node ID is always written, and then either all six Vectors go through CommonUtil.populateBuffer
 * or a fixed set of empty tags is written instead. Which of these two happens depends only on
 * whether the device-name Vector is set.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.Vector;

/**
 * リクエストクラス(設定データ登録・変更)<BR>
 * 【定義概要】<BR>
 * 使用率閾値設定、一覧更新情報を保持するリクエストを定義する<BR>
 * <BR>
 */
public class AgentUsageRateSettingSetActionRequest extends Request {

    // ノードID
    private int m_iNodeId = 0;

    /** デバイスID */
    private Vector m_vtDeviceID = null;
    /** デバイス名 */
    private Vector m_vtThresholdDevice = null;
    /** 使用率監視 */
    private Vector m_vtUsageRateCheck = null;
    /** ポーリングインターバル */
    private Vector m_vtPollInterval = null;
    /** 使用率参照回数 */
    private Vector m_vtSamplingCount = null;
    /** 閾値リスト */
    private Vector m_vtThresholdParam = null;

    /**
     * ノードID取得メソッド<BR>
     * 
     * @return ノードID
     */
    public int getNodeId() {
        return m_iNodeId;
    }

    /**
     * ノードID設定メソッド<BR>
     * 
     * @param nodeID
     */
    public void setNodeId(int nodeID) {
        this.m_iNodeId = nodeID;
    }
    
    /**
     * デバイスID.getter
     * @return デバイスID
     */
    public Vector getDeviceID() {
        // Returns the stored reference itself. This getter pattern holds for all six Vector
        // getters in this class.
        return m_vtDeviceID;
    }

    /**
     * デバイスID.setter
     * @param arg デバイスID
     */
    public void setDeviceID(Vector arg) {
        this.m_vtDeviceID = arg;
    }

    /**
     * デバイス名.getter
     * @return デバイス名
     */
    public Vector getDeviceName() {
        return m_vtThresholdDevice;
    }

    /**
     * デバイス名.setter
     * @param arg デバイス名
     */
    public void setDeviceName(Vector arg) {
        this.m_vtThresholdDevice = arg;
    }

    /**
     * 使用率監視.getter
     * @return 使用率監視
     */
    public Vector getUsageRateCheck() {
        return m_vtUsageRateCheck;
    }

    /**
     * 使用率監視.setter
     * @param arg 使用率監視
     */
    public void setUsageRateCheck(Vector arg) {
        this.m_vtUsageRateCheck = arg;
    }

    /**
     * ポーリングインターバル.getter
     * @return ポーリングインターバル
     */
    public Vector getPollInterval() {
        return m_vtPollInterval;
    }

    /**
     * ポーリングインターバル.setter
     * @param arg ポーリングインターバル
     */
    public void setPollInterval(Vector arg) {
        this.m_vtPollInterval = arg;
    }

    /**
     * 使用率参照回数.getter
     * @return 使用率参照回数
     */
    public Vector getSamplingCount() {
        return m_vtSamplingCount;
    }

    /**
     * 使用率参照回数.setter
     * @param arg 使用率参照回数
     */
    public void setSamplingCount(Vector arg) {
        this.m_vtSamplingCount = arg;
    }

    /**
     * 閾値リスト.getter
     * @return 閾値リスト
     */
    public Vector getThresholdParam() {
        return m_vtThresholdParam;
    }

    /**
     * 閾値リスト.setter
     * @param arg 閾値リスト
     */
    public void setThresholdParam(Vector arg) {
        this.m_vtThresholdParam = arg;
    }

    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <AgentUsageRateSettingSetActionRequest><BR>
     * <NodeID>ノードID</NodeID><BR>
     * </AgentUsageRateSettingSetActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        
        buf.append("<AgentUsageRateSettingSetActionRequest>");

        // The node ID is an int, so it is always written, and it is 0 when setNodeId was never
        // called.
        CommonUtil.populateData(buf, "NodeID", String.valueOf(this.m_iNodeId), 0);

        // 値がセットされている場合
        if (this.m_vtThresholdDevice != null){
            // The order of this array sets the output order: device ID, device name, usage-rate
            // check, sampling count, poll interval, threshold list. Sampling count comes before
            // poll interval here, unlike the field order, and the empty branch below follows the
            // same order.
            Vector allVector[] = {m_vtDeviceID, m_vtThresholdDevice, m_vtUsageRateCheck, m_vtSamplingCount, m_vtPollInterval, m_vtThresholdParam};
            CommonUtil.populateBuffer(allVector, buf);
        }
        else{
            // 値がセットされていない場合は、空の項目を追加
            CommonUtil.populateData(buf, "DeviceID", null, 0);
            CommonUtil.populateData(buf, "DeviceName", null, 0);
            CommonUtil.populateData(buf, "UsageRateCheck", null, 0);
            CommonUtil.populateData(buf, "SamplingCount", null, 0);
            CommonUtil.populateData(buf, "PollingInterval", null, 0);

            // Threshold is nested inside a ThresholdParam wrapper, so the empty form keeps the
            // nesting that the threshold list has.
            buf.append("<ThresholdParam>");    
            CommonUtil.populateData(buf, "Threshold", null, 0);
            buf.append("</ThresholdParam>");    
        }

        buf.append("</AgentUsageRateSettingSetActionRequest>");
        
        return buf.toString();
    }

}
