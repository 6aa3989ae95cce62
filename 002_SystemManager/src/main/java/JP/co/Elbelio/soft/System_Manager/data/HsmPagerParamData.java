/*
 * Holds one pager destination as four strings: telephone number, pager id, password and service
 * name. Every field starts as null. The getters and setters do no checks, so any string, including
 * null or empty, is stored and returned as given.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * System Manager in Java：Pager通知先データクラス。
 */
public class HsmPagerParamData extends HsmData
{

    /**
     * 電話番号。
     */
    String telephoneNumber_ = null;

    /**
     * ポケットベル番号。
     */
    String pocketBellId_ = null;

    /**
     * パスワード。
     */
    String password_ = null;

    /**
     * サービス名。
     */
    String serviceName_ = null;

    /**
     * constructor.
     */
    public HsmPagerParamData()
    {
    }

    public String getPassword()
    {
        return password_;
    }

    public String getPocketBellId()
    {
        return pocketBellId_;
    }

    public String getServiceName()
    {
        return serviceName_;
    }

    public String getTelephoneNumber()
    {
        return telephoneNumber_;
    }

    public void setPassword( String password )
    {
        password_ = password;
    }

    public void setPocketBellId( String pocketBellId )
    {
        pocketBellId_ = pocketBellId;
    }

    public void setServiceName( String serviceName )
    {
        serviceName_ = serviceName;
    }

    public void setTelephoneNumber( String telephoneNumber )
    {
        telephoneNumber_ = telephoneNumber;
    }
}
