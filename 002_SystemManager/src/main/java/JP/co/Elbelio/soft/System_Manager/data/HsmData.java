package JP.co.Elbelio.soft.System_Manager.data;

import java.io.Serializable;
import java.util.Vector;

/**
 * System Manager in Java：すべてのデータクラスの親クラス。
 */
public class HsmData implements Serializable {

    protected int status_;
    protected String statusStr = new String();

    /**
     * constructor.
     */
    public HsmData()
    {
    }

    /**
     * constructor.
     */
    public HsmData( HsmData data )
    {
        status_ = data.status_;
        // Copies the status and makes a new string from statusStr. A source whose statusStr is
        // null makes this throw NullPointerException.
        statusStr = new String(data.statusStr);
    }

    /**
     * 文字列を出力する。
     * @param str 文字列。
     */
    public static void DbgPrintln( String str )
    {
        nativeDbgPrintln( str );
    }

    /**
     * ステータスを返す。
     * @return 状態
     */
    public int getStatus()
    {
        return status_;
    }

    /**
     * ステータス文字列を返す。
     * @return 状態
     */
    public String getStatusStr()
    {
        return statusStr;
    }

    /**
     * ベクトルを取得する。
     * @param vec ベクトル。
     * @param type データ種別。
     * @param index インデックス。
     * @param num 件数。
     * @return 処理の成否。
     * @exception HsmException
     */
    public static boolean getVector(Vector vec, int type, int index, int num) throws HsmException
    {
        // The native call reports failure by setting a code in this exception. A non-zero code
        // means it is thrown; code 0 means the boolean result is returned.
        HsmException e = new HsmException( 0, "");
        boolean ret = nativeGetVector(vec, type, index, num, e );
        if ( e.getError().getCode() != 0 )
        {
            throw e;
        }
        return ret;
    }

    /**
     * データを初期化する
     * @exception HsmException
     */
    public void initData() throws HsmException
    {
    }

    /**
     * ベクトルを初期化する。
     * @param vec ベクトル
     * @exception HsmException
     */
    public static void initVector(Vector vec) throws HsmException
    {
        int i;
        if (vec == null) {
            return;
        }

        // Only a vector holding exactly one Integer, the data type, is expanded. A null vector or
        // any other content is left unchanged.
        if (vec.size() == 1) {
            Object obj = vec.get(0);
            if (!(obj instanceof Integer)) {
                return;
            }
            int type = ((Integer)obj).intValue();
            vec.removeAllElements();
            boolean flag = true;
            // Fetches in pages of 50 (index 0, 50, 100, ...) until getVector returns false. The
            // page from that last call is still added.
            for (int index = 0; flag; index += 50) {
                Vector v = new Vector();
                flag = getVector(v, type, index, 50);
                vec.addAll(v);
            }
            // Fetched elements are initialized in turn, and nested vectors recursively, so the
            // whole tree is loaded.
            for (i = 0; i < vec.size(); i++) {
                obj = vec.get(i);
                if (obj instanceof HsmData) {
                    ((HsmData)obj).initData();
                } else if (obj instanceof Vector) {
                    initVector( (Vector)obj );
                }
            }
        }
    }

    /**
     * 文字列を出力する。
     * @param str 文字列。
     */
    private static native void nativeDbgPrintln(String str);

    /**
     * ベクトルを取得する。
     * @param vec ベクトル。
     * @param type データ種別。
     * @param index インデックス。
     * @param num データの数。
     * @param e HsmException
     * @return 処理の成否。
     */
    private static native boolean nativeGetVector(Vector vec, int type, int index, int num, Object e );

    /**
     * ステータスを設定する。
     * @param status ステータス。
     */
    public void setStatus( int status )
    {
        status_ = status;
    }

    /**
     * ステータス文字列を設定する。
     * @param status ステータス文字列。
     */
    public void setStatusStr( String status )
    {
        statusStr = status;
    }
}
