/*
 * Bundles the login command inputs: two seed objects, two auth objects, a user type and a
 * simple-login flag, all fixed by the constructor because there are no setters. The indexed
 * getters getSeed and getAuth map 1 and 2 to the matching field and return null for any other id.
 * initData initializes the base parameter, then both seeds, then both auths.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//ログインコマンド用パラメータクラス
public class HsmLoginParam
    extends HsmGatewayCmdParam
{
    HsmSeedData     seed1_, seed2_;
    HsmAuthData     auth1_, auth2_;
    int             userType_;//ユーザ権限

    boolean isSimpleLogin_;//SimpleLoginからのログインか

    //コンストラクター 
    public HsmLoginParam
    (
        HsmSeedData seed1, 
        HsmSeedData seed2, 
        HsmAuthData auth1, 
        HsmAuthData auth2, 
        int utype, 
        boolean isSimple
    )
    {
        seed1_  = seed1;
        seed2_  = seed2;
        auth1_  = auth1;
        auth2_  = auth2;
        userType_       = utype;
        isSimpleLogin_  = isSimple;
    }

    //認証データのゲッター
    public HsmAuthData getAuth(int id)
    {
        HsmAuthData auth = null;
        // Example: getAuth(2) returns auth2_, while getAuth(0) or getAuth(3) falls to default and
        // returns null.
        switch(id)
        {
        case 1:
            auth = auth1_;
			break;

        case 2:
            auth = auth2_;
            break;

        default:
			break;
        }
        return auth;
    }

    //認証データのゲッター
    public HsmAuthData getAuth1()
    {
        return auth1_;
    }

    //認証データのゲッター
    public HsmAuthData getAuth2()
    {
        return auth2_;
    }

    //暗号鍵データのゲッター
    public HsmSeedData getSeed(int id)
    {
        HsmSeedData seed = null;
        switch(id)
        {
        case 1:
            seed = seed1_;
			break;

        case 2:
            seed = seed2_;
            break;

        default:
			break;
        }
        return seed;
    }

    //暗号鍵データのゲッター
    public HsmSeedData getSeed1()
    {
        return seed1_;
    }

    //暗号鍵データのゲッター
    public HsmSeedData getSeed2()
    {
        return seed2_;
    }

    //ユーザ権限のゲッター
    public int getUserType()
    {
        return userType_;
    }

	public void initData()
        throws HsmException
    {
        super.initData();
        // Each of the four objects is dereferenced directly, so all must be non-null when initData
        // runs.
        seed1_.initData();
        seed2_.initData();
        auth1_.initData();
        auth2_.initData();
    }

    //SimpleLoginか否かを返す
    public boolean isSimpleLogin()
    {
        return isSimpleLogin_;
    }
}
