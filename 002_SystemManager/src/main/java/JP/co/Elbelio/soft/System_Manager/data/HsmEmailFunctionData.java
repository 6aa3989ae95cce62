package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * System Manager in Java：Eメール機能設定関連データクラス。
 */
public class HsmEmailFunctionData extends HsmData
{

    /**
     * Eメール送信機能のID。
     */
    int functionId_;

    /**
     * Eメール送信機能の名前。
     */
    String functionName_ = null;

    /**
     * Eメールを送信するトリガとなるアラートの属性（アラート種別、アラートレベル、重要業務区分）。
     */
    Vector alertAttribute_ = null;

    /**
     * Eメール送信機能のパラメータ。
     */
    Vector emailParam_ = null;

    /**
     * テストフラグ
     */
    int testFlag_;


    /**
     * constructor.
     */
    public HsmEmailFunctionData()
    {
    }

    /**
     * Eメールを送信するトリガとなるアラートの属性（アラート種別、アラートレベル、重要業務区分）。
     * @return Vector Eメールを送信するトリガとなるアラートの属性
     */
    public Vector getAlertAttribute()
    {
        return alertAttribute_;
    }

    /**
     * Eメール送信機能のパラメータ。
     * @return Vector Eメール送信機能パラメータ。
     */
    public Vector getEmailParam()
    {
        return emailParam_;
    }

    /**
     * Eメール送信機能のID。
     * @return int Eメール送信機能のID。
     */
    public int getFunctionId()
    {
        return functionId_;
    }

    /**
     * Eメール送信機能の名前。
     * @return String Eメール送信機能の名前。
     */
    public String getFunctionName()
    {
        return functionName_;
    }

    /**
     * テストフラグ。
     * @return int テストフラグ。
     */
    public int getTestFlag()
    {
        return testFlag_;
    }

    /**
     * データを初期化する
     * @exception HsmException
     */
    public void initData() throws HsmException
    {
        // The base initData does nothing, but calling it first keeps the chain intact.
        super.initData();

        // Unset (null) vectors are skipped by initVector. A vector holding only an Integer type is
        // replaced by the fetched records.
        initVector( alertAttribute_ );
        initVector( emailParam_ );
    }

    /**
     * Eメールを送信するトリガとなるアラートの属性（アラート種別、アラートレベル、重要業務区分）。
     * @param alertAttributes Eメールを送信するトリガとなるアラートの属性。
     */
    public void setAlertAttribute( Vector alertAttributes )
    {
        // Stores the caller's vector directly. initData may later refill it in place.
        alertAttribute_ = alertAttributes;
    }

    /**
     * Eメール送信機能パラメータ。
     * @param emailParams Eメール送信機能パラメータ。
     */
    public void setEmailParam( Vector emailParams )
    {
        // Same sharing rule as setAlertAttribute; initData may refill this vector.
        emailParam_ = emailParams;
    }

    /**
     * Eメール送信機能のID。
     * @param functionId Eメール送信機能のID。
     */
    public void setFunctionId( int functionId )
    {
        functionId_ = functionId;
    }

    /**
     * Eメール送信機能の名前。
     * @param functionName Eメール送信機能の名前。
     */
    public void setFunctionName( String functionName )
    {
        functionName_ = functionName;
    }

    /**
     * テストフラグ。
     * @param testFlag テストフラグ。
     */
    public void setTestFlag( int testFlag )
    {
        testFlag_ = testFlag;
    }

}
