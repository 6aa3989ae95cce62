package JP.co.Elbelio.soft.System_Manager.data;

/**
 * サーバアラートログの１行（ログファイル）。datas[0] が日付、datas[1] がサイズ。
 */
public class HsmServerAlertData extends HsmRowData {
    /** ログファイルの時刻 */
    int time_ = 0;

    public HsmServerAlertData() {
    }
    public int getTime() {
        return time_;
    }
    public void setTime(int time_) {
        this.time_ = time_;
    }
    /**
     * The date text, the first column of the row.
     */
    public String toString() {
        return String.valueOf(getDatas().get(0));
    }
}
