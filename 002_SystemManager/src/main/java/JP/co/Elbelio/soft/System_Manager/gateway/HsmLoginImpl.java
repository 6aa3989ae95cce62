/*
 * Publishes native gateway login operations as an RMI remote object. The constructor creates a
 * gateway object, installs an RMI security manager, creates a registry on the RMIPort port and
 * binds this object there as "HsmLogin". Each remote method hands its work to a native method.
 * Calls that can fail pass in a blank HsmException for the native side to fill, and throw it when
 * the native result is false or null. Login replies get the gateway attached before initData runs.
 */
package JP.co.Elbelio.soft.System_Manager.gateway;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

//
//===========================================================
// サービス側
//===========================================================
//
public class HsmLoginImpl
	extends UnicastRemoteObject 
	implements  HsmLoginIf
{
	/**
	 * Set once in the constructor and attached to each successful login reply.
	 */
	HsmGatewayImpl    gateway_ = null;
	//
	// コンストラクタ
	//
	HsmLoginImpl() throws RemoteException
	{
		//
		try {
	         // Created before the security manager and registry, so if it fails, neither of those
	         // is touched.
	         gateway_ = new HsmGatewayImpl();

	         // Create and install a security manager
	            Integer hsmregport = Integer.getInteger("RMIPort",1099);
	            // Replaces the process-wide security manager; a SecurityException here is caught
	            // below like any other failure.
	            System.setSecurityManager(new RMISecurityManager());
// リモート参照を登録
				java.rmi.registry.Registry registry
									 = LocateRegistry.createRegistry(hsmregport.intValue());
				// Binding happens last, so clients only find this object once every earlier step
				// has succeeded.
				registry.rebind( "HsmLogin", this );
	        } catch (Exception e) {
				// 初期化の失敗を呼び出し元に通知する
				throw new RemoteException("HsmLogin service initialization failed", e);
	        }
	}
	//
	// メッセージをロギングする
	//
	public boolean errorLogging(int level, int msgid, String msg)
		throws RemoteException, HsmException
	{
		// Out-parameter for the native call; its code and message are whatever the native side
		// stores when it reports failure.
		HsmException hsmerror = new HsmException(0,"");
		//
		boolean ok = nativeErrorLogging( level, msgid, msg, hsmerror);
		if (!ok) {
				throw hsmerror;
		}
		// Only reached on success, so this is always true.
		return ok;
	}
	//
	// ゲートウェイの種篭めデータを獲得する
	//
	public HsmGetSeedReply getGatewaySeedData( int mode )
		throws RemoteException, HsmException
	{
		HsmException hsmerror = new HsmException(0,"");
		//
		HsmGetSeedReply seed = nativeGetGatewaySeedData( mode, hsmerror);
		//
		if (seed == null) {
			throw hsmerror;
		}
			// Reached only for a non-null reply, so initData always runs on a native result.
			seed.initData();
		//
		return seed;
	}
	//
	// Simple Loginの可否を獲得する
	//
    public boolean isSimpleLogin()
		throws RemoteException
	{
		return nativeIsSimpleLogin();
	}
	//
	// ゲートウェイにログインする
	//
	public HsmLoginReply loginGateway( HsmLoginParam param )
		throws RemoteException, HsmException
	{
		HsmException hsmerror = new HsmException(0,"");
		//
		HsmLoginReply reply = nativeLoginGateway( param, hsmerror );
		//
		if (reply == null) {
			throw hsmerror;
		}
		// The reply gets the gateway before initData is called on it.
		if( gateway_ != null ){
			reply.setGateway( gateway_ );
		}
			reply.initData();
		//
		return reply;
	}
	//
	// ゲートウェイからログアウトする
	//
	public void logoutGateway( int repid )
		throws RemoteException
	{
		// No error object is passed, so a native failure cannot surface as an HsmException.
		nativeLogoutGateway( repid );
	}
	// -------------------------------------------------------------
    // ネイティブインタフェース
    // -------------------------------------------------------------
    private native void            nativeLogoutGateway( int repid );
    private native HsmLoginReply   nativeLoginGateway( HsmLoginParam param, Object hsmerror );
    private native boolean         nativeIsSimpleLogin();
    private native boolean         nativeErrorLogging( int level, int msgid, String message, Object hsmerror );
    private native HsmGetSeedReply nativeGetGatewaySeedData( int mode, Object hsmerror );
}
