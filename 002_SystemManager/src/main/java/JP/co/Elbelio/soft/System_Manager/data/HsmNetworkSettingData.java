/*
 * Holds connection settings: the target server name, a timeout, whether keep-alive checks are on,
 * and their interval. Each field is set and read on its own, and nothing here checks ranges or
 * links the interval to the flag.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//ネットワーク設定情報を管理するクラス
public class HsmNetworkSettingData extends HsmSettingData {

    String  host_       = null;//接続先のサーバ名を格納
    int     timeOut_;		   //タイム･アウトまでの時間
    boolean keepAliveFlag_;	   //接続チェック有無
    /**
     * The ints and the flag default to 0 and false until set, and the host stays null.
     */
    int     keepAliveInterval_;//接続チェック間隔

    //コンストラクタ
    public HsmNetworkSettingData()
    {
    }

    //ホストのゲッター
    public String getHost()
    {
        return host_;
    }

    //接続チェック間隔のゲッター
    public int getKeepAliveInterval()
    {
        return keepAliveInterval_;
    }

    //時間のゲッター
    public int getTimeOut()
    {
        return timeOut_;
    }

    //接続チェック有無を確認するゲッター
    public boolean isKeeAliveEnable()
    {
        return keepAliveFlag_;
    }

    //ホストのセッター
    public void setHost(String host)
    {
        host_ = host;
    }

    //接続チェック有無のセッター
    public void setKeeAliveFlag(boolean KeepAlive)
    {
        keepAliveFlag_ = KeepAlive;
    }

    //接続チェック間隔のセッター
    public void setKeepAliveInterval(int i)
    {
        keepAliveInterval_ = i;
    }

    //タイム・アウトまでの時間のセッター
    public void setTimeOut(int i)
    {
        timeOut_ = i;
    }
}
