package JP.co.Elbelio.soft.System_Manager.gateway;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 *
 * <p>タイトル: JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf</p>
 *
 * <p>説明:<BR/>
 * サーバーログイン・ログアウト関連のIFクラスです。
 */
public abstract interface HsmLoginIf extends Remote {

	/**
	 * エラーログを出力します。
	 * @param seqNum Sequence Number
	 * @param logResourceId Resource ID
	 * @param logText ログ文字列
	 * @throws RemoteException RMI過程での例外
	 * @throws HsmException HSM制御中に発生した例外
	 */
	public abstract boolean errorLogging(int seqNum, int logResourceId, String logText) throws RemoteException, HsmException;

	/**
	 * GatewayサーバーのSeedデータを取得します。
	 * @param type GatewayサーバのタイプID
	 * @throws RemoteException RMI過程での例外
	 * @throws HsmException HSM制御中に発生した例外
	 */
	public abstract HsmGetSeedReply getGatewaySeedData(int type) throws RemoteException, HsmException;

	/**
	 * シンプルログインするかどうか真偽値を返します。
	 * @throws RemoteException RMI過程での例外
	 */
	public abstract boolean isSimpleLogin() throws RemoteException;

	/**
	 * Gatewayサーバー部に、ログインしに行くため。
	 * @param param LoginPram
	 * @throws RemoteException RMI過程での例外
	 * @throws HsmException HSM制御中に発生した例外
	 */
	public abstract HsmLoginReply loginGateway(HsmLoginParam param) throws RemoteException, HsmException;

	/**
	 * 指定したユーザーIDのログアウトを行います。
	 * @param loginUserSeq 指定ユーザID
	 * @throws RemoteException RMI過程での例外
	 */
	public abstract void logoutGateway(int loginUserSeq) throws RemoteException;
}
