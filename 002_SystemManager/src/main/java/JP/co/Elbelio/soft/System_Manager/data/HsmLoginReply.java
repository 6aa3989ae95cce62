/*
 * Carries the login command's reply: an applet ID, a user type and a gateway reference. The
 * two-argument constructor sets the applet ID and the gateway; the user type is set only through
 * setUserType and stays 0 until then.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf;

//ログインコマンド用レプライクラス
public class HsmLoginReply
    extends HsmCommandReply
{
    int             appletId_;//コンポーネントのアプレットID
    int             userType_;//ユーザ権限
    /**
     * Only the reference passed in is stored here.
     */
    HsmGatewayIf    gateway_;//ゲートウェイ情報

    //コンストラクター 
    public HsmLoginReply()
    {
        super();
    }

    //コンストラクター 
    public HsmLoginReply(int appletId, HsmGatewayIf gateway)
    {
        super();
        appletId_ = appletId;
        gateway_ = gateway;
    }

    public int getAppletId()
    {
        return appletId_;
    }

    public HsmGatewayIf getGateway()
    {
        return gateway_;
    }

    public int getUserType()
    {
        return userType_;
    }

    public void setAppletId(int appletId)
    {
        appletId_ = appletId;
    }

    public void setGateway(HsmGatewayIf gateway)
    {
        gateway_ = gateway;
    }

    public void setUserType(int utype)
    {
        userType_ = utype;
    }
}
