package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * System Manager in Java：Eメール設定関連クラス。
 */
public class HsmEmailSettingData extends HsmSettingData
{

    /**
     * Eメール機能
     */
    Vector emailFunction_ = null;

    /**
     * 最大ファイルサイズ。
     */

    int maxFileSize_;

    /**
     * constructor.
     */
    public HsmEmailSettingData()
    {
        super();
    }

    /**
     * Eメール機能。
     * @return Vector Eメール機能。
     */
    public Vector getEmailFunction()
    {
        return emailFunction_;
    }

    /**
     * 最大ファイルサイズ。
     * @return int 最大ファイルサイズ。
     */
    public int getMaxFileSize()
    {
        return maxFileSize_;
    }

    /**
     * データを初期化する。
     * @exception HsmException
     */
    public void initData() throws HsmException
    {
        // Parent setting data is loaded first, then the function list. A null list is skipped.
        super.initData();

        // Each fetched HsmData element gets its own initData, so nested vectors are loaded too.
        initVector( emailFunction_ );
    }

    /**
     * Eメール機能。
     * @param emailFunction Eメール機能。
     */
    public void setEmailFunction( Vector emailFunction )
    {
        // Keeps the caller's vector, not a copy.
        emailFunction_ = emailFunction;
    }

    /**
     * 最大ファイルサイズ。
     * @param maxFileSize 最大ファイルサイズ。
     */
    public void setMaxFileSize( int maxFileSize )
    {
        maxFileSize_ = maxFileSize;
    }

}
