/*
 * Acts as the console's RMI client, forwarding each request to one of two remote objects and
 * turning failures into HsmException values that carry numeric codes. init looks up the login
 * object in the RMI registry and stores it in login_. loginGateway then takes the gateway object
 * from the login reply and stores it in gateway_, so calls that use gateway_ need both steps to
 * have run first. Most forwarding methods share one shape: an HsmException passes through as it
 * came; a RemoteException is printed and mapped by transrateRemoteException using a base offset
 * chosen per operation; any other exception is printed and wrapped with a fixed code.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoInitReplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmStatusCheckReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf;

import java.net.URL;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.MarshalException;
import java.rmi.Naming;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.ServerError;
import java.rmi.ServerException;
import java.rmi.StubNotFoundException;
import java.rmi.UnexpectedException;
import java.rmi.UnknownHostException;
import java.rmi.UnmarshalException;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.util.Vector;

import javax.swing.JApplet;

/**
 * HsmRmiCommunicationManager
 * RMI(Remote Method Invoke)を介してHsmGatewayを操作する際の通信を司るクラス
 */
public class HsmRmiCom extends HsmCom
{
    ///////////////////////
    // メンバー変数
    protected HsmLoginIf     login_ = null;
    /**
     * gateway_ stays null until loginGateway stores the gateway from a login reply, and login_ is
     * set only by init. Until then, a method that dereferences gateway_ gets a
     * NullPointerException, which its catch-all clause wraps with that method's fallback code.
     */
    protected HsmGatewayIf   gateway_ = null;

    /**
     * レポートスケジュール設定データの登録
     *
     * @param sessionId   セッションID
     * @param nodeId      ノードID
     * @param hrsd        レポート設定データ
     * @return 処理結果
     * @throws HsmException エラーが発生した場合
     */
    public boolean SetReportScheduleSettingData( int sessionId, int nodeId, HsmReportSettingData hrsd )
        throws HsmException {
        // Sends the report settings for nodeId to the gateway and returns its boolean unchanged;
        // the three catch clauses below are the pattern nearly every gateway method repeats.
        try {
            return gateway_.SetReportScheduleSettingData( sessionId, nodeId, hrsd );
        } catch (HsmException e) {
            // This clause comes first so an HsmException raised by the call reaches the caller
            // with its own code instead of reaching the catch-all below.
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // The base 0x6A0000 is added to the per-type code chosen inside
            // transrateRemoteException, so a ConnectException becomes 0x18008018 + 0x6A0000 =
            // 0x186A8018. The helper returns the exception rather than throwing it, hence the
            // explicit throw.
            throw transrateRemoteException(r, 0x6A0000);
        }catch (Exception e) {
            System.out.println( e );
            // Reached for non-remote failures such as a NullPointerException while gateway_ is
            // still null; the code is fixed and does not depend on the exception type.
            throw new HsmException(476745732, e);
        }
    }

    /**
     * CSVファイル追加
     * CSVファイルにデータを一括追加するメソッド
     *
     * @param sessionId   セッションID
     * @param fileName    CSV出力ファイル名
     * @param v           追加する行データ
     * @return 処理結果のURLデータ
     * @throws HsmException エラーが発生した場合
     */
    HsmUrlData addCsvRows(int sessionId, String fileName, Vector v)
        throws HsmException {
        try {
            // Appends the rows in v to fileName on the gateway side and returns the gateway's URL
            // data. The base offset and the fallback code here are the same ones createCsvFile
            // uses.
            return ( gateway_.addCsvRows(sessionId, fileName, v) );

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A MarshalException here maps to 0x18008008 + 0x5B0000 = 0x185B8008.
            throw transrateRemoteException(r, 0x5B0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475762692, e);
        }

    }
    
    /**
     * Giディレクトリのクリアを行う
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @throws HsmException エラーが発生した場合
     * @return 処理結果
     */
    int clearGiDir( int sessionId, int nodeId ) throws HsmException{
        try {
            // Returns the gateway's int result as is; no value is interpreted here.
            return gateway_.clearGiDir( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A NoSuchObjectException, raised when the remote object is no longer exported, maps
            // to 0x18008009 + 0x5F0000 = 0x185F8009.
            throw transrateRemoteException(r, 0x5F0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476024836, e);
        }
    }
    
    /**
     * ツール実行終了通知を行う
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param index ダイアログのインデックス
     * @throws HsmException エラーが発生した場合
     * @return 処理結果を表すboolean
     */
    boolean completeGi( int sessionId, int nodeId, int index )
        throws HsmException{
        try {
            // nodeId and the dialog index are passed through untouched; no range check happens on
            // this side.
            return gateway_.completeGi( sessionId, nodeId, index );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerException maps to 0x1800800B + 0x630000 = 0x1863800B.
            throw transrateRemoteException(r, 0x630000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476286980, e);
        }
    }


    /**
     * ゲートウェイアラートログの確認を行う
     * @throws HsmException
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return ゲートウェイアラート
     */
    HsmAlert confirmGatewayAlert( int sessionId, int nodeId )
        throws HsmException {
        try {
            // The remote method called is confirmGatewayAlertLog, and the HsmAlert it returns is
            // handed back directly.
            return gateway_.confirmGatewayAlertLog( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnmarshalException, raised when the reply cannot be decoded, maps to 0x1800800F +
            // 0x450000 = 0x1845800F.
            throw transrateRemoteException(r, 0x450000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474320900, e);
        }
    }

    /**
     * 管理対象ノード観測値操作メソッド
     * 対象ノードに対して指定されたファンクション名で操作コントロール要求を行う
     * @param sessionId セッションID
     * @param nodeId 対象ノードＩＤ
     * @param funcId 対象ファンクションＩＤ
     * @param hcd 操作コントロールデータ
     * @throws HsmException エラーが発生した場合
     * @return 処理結果
     */
    public boolean controlManagedNode( int sessionId, int nodeId, HsmFuncIdData funcId, HsmControlData hcd )
        throws HsmException {
        try {
            // The remote method takes the control data before the function ID, so hcd and funcId
            // appear swapped relative to this method's own parameters. Keep that order if either
            // signature changes.
            return ( gateway_.controlManagedNode(sessionId,
                                 nodeId,
                                 hcd,
                                 funcId ) );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectIOException maps to 0x18008019 + 0x430000 = 0x18438019.
            throw transrateRemoteException(r, 0x430000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474189828, e);
        }
    }

    /**
     * CSVファイル生成
     *
     * @param sessionId   セッションID
     * @param fileName    CSV出力ファイル名
     * @return 生成結果
     * @throws HsmException エラーが発生した場合
     */
    String createCsvFile(int sessionId, String fileName)
        throws HsmException {
        try {
            // Asks the gateway to create the CSV file and returns its string result.
            return ( gateway_.createCsvFile(sessionId, fileName) );

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // Shares the base 0x5B0000 with addCsvRows, so a ConnectException gives 0x185B8018
            // from either method.
            throw transrateRemoteException(r, 0x5B0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475762692, e);
        }

    }
    

    /**
     * ゲートウェイアラートログの削除
     * @throws HsmException
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return result [out]処理結果
     */
    boolean deleteGatewayAlert( int sessionId, int nodeId )
        throws HsmException{
        try {
            // Calls deleteGatewayAlertLog. Unlike confirmGatewayAlert, which returns the alert,
            // this returns only a success flag.
            return gateway_.deleteGatewayAlertLog( sessionId, nodeId );
        } catch( HsmException e ) {
            throw e;
        } catch( RemoteException r ) {
            System.out.println( r );
            // An AccessException maps to 0x18008017 + 0x460000 = 0x18468017.
            throw transrateRemoteException( r, 0x460000 );
        } catch( Exception e ) {
            System.out.println( e );
            throw new HsmException( 474386436, e );
        }
    }

    /**
     * クエリーファイル削除
     * 引き数で指定されたノードIDに含まれるクエリーファイルを削除
     * する
     *
     * @param sessionId    セッションID
     * @param nodeId       ノードID
     * @param fileName     ファイル名
     * @return 処理結果
     * @throws HsmException エラーが発生した場合
     */
    public boolean deleteQueryFileData( int sessionId, int nodeId, String fileName)
        throws HsmException{
        try {
            // fileName is forwarded without any null or empty check.
            return gateway_.deleteQueryFileData(sessionId, nodeId, fileName);

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // The base 0xCD0000 sits outside the 0x3B0000 to 0x6C0000 span most methods use, as
            // does 0xCF0000 in keepAliveGi. A RemoteException of no listed subtype yields
            // 0x18008002 + 0xCD0000 = 0x18CD8002.
            throw transrateRemoteException(r, 0xCD0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(483233796, e);
        }
    }

    /**
     * サーバーアラートログを削除
     * 引数で指定されたノードIDのサーバーアラートログを削除する
     *
     * @param sessionId    セッションID
     * @param nodeId       ノードID
     * @param index        ログファイルインデクス
     * @return 処理結果
     * @throws HsmException          エラーが発生した場合
     */
    boolean deleteServerAlertLogFile( int sessionId, int nodeId, int index)
        throws HsmException {
        try {
            // index selects the log file on the gateway side and is passed through without
            // validation.
            return gateway_.deleteServerAlertLogFile( sessionId, nodeId, index );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerError maps to 0x1800800A + 0x4B0000 = 0x184B800A.
            throw transrateRemoteException(r, 0x4B0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474714116, e);
        }
    }

    ///////////////////////////////////////////
    /**
     * エラーロギング
     *
     * @param sessionId セッションID
     * @param logLevel コンソール側でのログレベル
     * @param message ログに出力するエラーメッセージ
     * @return 書き込み結果  エラーの場合無条件にfalse
     */
    public synchronized boolean errorLogging( int sessionId, int logLevel,
                                              String message ) {
        try {
            // Unlike the forwarding methods, this one never throws. A null login_, or any
            // exception from the call (which is printed), ends in the false below, so false covers
            // both a failed write and a missing connection.
            if(login_ != null){
                // Goes through login_, so logging works after init even before loginGateway has
                // supplied a gateway.
                return login_.errorLogging( sessionId, logLevel, message );
            }
        } catch( Exception e ) {
            System.out.println(e);
        }
        // Reached when login_ is null or the remote call threw.
        return false;
    }

    /**
     * Gi実行通知を行う
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param node ダイアログのGi情報
     * @throws HsmException エラーが発生した場合
     * @return 処理結果を表すboolean
     */
    boolean executeGiMenu(int sessionId, int nodeId, HsmGetInfoToolData node )
        throws HsmException{
        try {
            // The tool information in node is sent as given; the boolean comes straight back from
            // the gateway.
            return gateway_.executeGiMenu(sessionId, nodeId, node );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A StubNotFoundException maps to 0x1800800C + 0x600000 = 0x1860800C.
            throw transrateRemoteException(r, 0x600000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476090372, e);
        }
    }

    /**
     * 管理対象エージェント設定取得
     * エージェント設定情報取得
     * @param sessionId	セッションID
     * @param nodeId	ノードID
     * @return エージェント設定データ
     * @throws HsmException エラーが発生した場合
     */
    HsmAgentSettingData getAgentSettindData( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Calls getAgentSettingData on the gateway. setAgentSettindData sends the same data
            // type back using the next base up, 0x510000.
            return gateway_.getAgentSettingData( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnexpectedException maps to 0x1800800D + 0x500000 = 0x1850800D.
            throw transrateRemoteException(r, 0x500000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475041796, e);
        }
    }

    /**
     * サービスプロセッサBIOS-POSTログデータの取得を行う
     * @throws HsmException
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return リスト構造
     */
    synchronized HsmListData getBiosPostLog( int sessionId, int nodeId )
        throws HsmException{
        try {
            // Synchronized like the other log readers, so on one instance these calls run one at a
            // time.
            return gateway_.getBiosPostLogData(sessionId, nodeId);
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An ExportException maps to 0x18008007 + 0x470000 = 0x18478007.
            throw transrateRemoteException(r, 0x470000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474451972, e);
        }
    }

    /**
     * 子ノードデータ取得
     * 指定されたノードの子ノードデータを指定されたファンクションで取得する
     *
     * @param sessionId セッションID
     * @param nodeId    ノードID
     * @param funcId    ファンクションID
     * @return       子ノードデータ
     * @throws HsmException エラーが発生した場合
     */
    public synchronized Vector getChildNodesData( int sessionId, int nodeId, HsmFuncIdData funcId)
        throws HsmException{
        try {
            // Returns the gateway's Vector as is, without checking its element types.
            return gateway_.getChildNodesData(sessionId, nodeId, funcId);
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // With base 0x410000, a ConnectException becomes 0x18418018.
            throw transrateRemoteException(r, 0x410000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474058756, e);
        }
    }

    /**
     * ファンクションのＩＤ取得
     * ノードにアタッチされたファンクションIDを取得する
     *
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return HsmFuncIdData
     * @throws HsmException
     */
    HsmFuncIdData getFunctionId(int sessionId, int nodeId) throws HsmException {
        try {
            // Fetches the function ID attached to nodeId. The HsmAlert overload below funnels into
            // this call, so both report base 0x5A0000.
            return gateway_.getFunctionId(sessionId, nodeId);

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A NoSuchObjectException maps to 0x18008009 + 0x5A0000 = 0x185A8009.
            throw transrateRemoteException(r, 0x5A0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475697156, e);
        }
    }

    /**
     * ファンクションのＩＤ取得
     * アラートIDに対応するファンクションIDを取得する
     *
     * @param sessionId セッションID
     * @param alert  アラートオブジェクト
     * @return 処理結果
     * @throws HsmException     エラーが発生した場合
     */
    HsmFuncIdData getFunctionId(int sessionId, HsmAlert alert) throws HsmException {
        // Passes the alert's ID in the node ID position of the other overload. A null alert throws
        // NullPointerException here, outside any try, so it reaches the caller unwrapped.
        return( getFunctionId(sessionId, alert.getAlertId()) );
    }


    /**
     *  ゲートウェイアラートログデータの取得を行う
     * @param sessionId セッションID
     * @throws HsmException
     * @return リスト構造
     */
    synchronized HsmListData getGatewayAlertLog( int sessionId )
        throws HsmException{
        try {
            // Only the session ID is sent; no node is named for this log.
            return gateway_.getGatewayAlertLog(sessionId);
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnmarshalException maps to 0x1800800F + 0x440000 = 0x1844800F.
            throw transrateRemoteException(r, 0x440000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474255364, e);
        }
    }

    /**
     * ゲートウェイシード値取得
     *
     * @param sessionId セッションID
     * @return シード値取得結果
     * @throws HsmException
     */
    HsmGetSeedReply getGatewaySeedData( int sessionId )
        throws HsmException {

        try {
            // Uses login_ rather than gateway_, so this works as soon as init has run, before any
            // gateway login.
            return login_.getGatewaySeedData( sessionId );

        } catch( HsmException e ) {
            throw e;
        } catch( RemoteException r ) {
            System.out.println( r );
            // The login-side calls use bases from 0x3B0000 to 0x3F0000, below all gateway calls.
            // Here a ConnectException becomes 0x183D8018.
            throw transrateRemoteException( r, 0x3D0000 );
        } catch( Exception e ) {
            System.out.println( e );
            throw new HsmException( 473796612, e );
        }
    }

    /**
     *ゲートウェイ設定情報取得
     * @param sessionId セッションID
     * @throws HsmException
     * @return hcsd HsmGatewaySettingData
     */
    HsmGatewaySettingData getGatewaySettingData( int sessionId )
        throws HsmException {
        try {
            // Reads the settings that setGatewaySettingData writes back.
            return gateway_.getGatewaySettingData( sessionId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // The writer uses the next base, 0x4D0000, so read and write failures carry distinct
            // codes; a ConnectException here is 0x184C8018.
            throw transrateRemoteException(r, 0x4C0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474779652, e);
        }
    }

    /**
     * 指定したノードのGiファイルをディレクトリ・ファイル単位で取得する
     * @param sessionId セッションID
     * @param nodeId 添字ノードId
     * @param path Giファイルのパス
     * @param filename 取得ファイル名
     * @param size 取得パート
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean getGiFile(int sessionId, int nodeId, String path, String filename, int size )
        throws HsmException{
        try {
            // path, filename and size are forwarded as given, and the gateway's boolean is
            // returned unchanged.
            return gateway_.getGiFile( sessionId, nodeId, path, filename, size );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A NoSuchObjectException maps to 0x18008009 + 0x620000 = 0x18628009.
            throw transrateRemoteException(r, 0x620000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476221444, e);
        }
    }

    /**
     * 指定したノードのGiファイル一覧を取得する
     * @param sessionId セッションID
     * @param nodeId 添字ノードId
     * @return Vector HsmList
     * @throws HsmException エラーが発生した場合
     */
    Vector getGiFileInfo( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Returns the gateway's Vector of file entries without inspecting it.
            return gateway_.getGiFileInfo( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A RemoteException of no listed subtype maps to 0x18008002 + 0x610000 = 0x18618002.
            throw transrateRemoteException(r, 0x610000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476155908, e);
        }
    }

    /**
     * Giメニューの取得
     * 指定したノードのGi情報を取得する
     *
     * @param sessionId セッションID
     * @param nodeId nodeId
     * @return HsmGetInfoInitReplyData
     * @throws HsmException
     */
    HsmGetInfoInitReplyData getGiMenu( int sessionId, int nodeId )
        throws HsmException {

        try {
            // Returns the Gi menu data for nodeId exactly as the gateway built it.
            return gateway_.getGiMenu( sessionId, nodeId );

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnmarshalException maps to 0x1800800F + 0x5E0000 = 0x185E800F.
            throw transrateRemoteException(r, 0x5E0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475959300, e);
        }
    }

    /**
     * ノードのHelpURLの取得
     * ノードが含むHsmUrlDataオブジェクトを取得する
     *
     * @param sessionId セッションID
     * @param nodeId  ノードID
     * @return HsmUrlData
     * @throws HsmException
     */
    HsmUrlData getHelpUrl(int sessionId, int nodeId)
        throws HsmException {
        try {
            // Returns the help URL data held by the node.
            return gateway_.getHelpUrl(sessionId, nodeId);

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An AccessException maps to 0x18008017 + 0x5D0000 = 0x185D8017.
            throw transrateRemoteException(r, 0x5D0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475893764, e);
        }
    }

    /**
     * 管理対象データ取得
     * 指定されたノードのデータを指定されたファンクションで取得する
     * @param sessionId セッションID
     * @param nodeId 対象ノードＩＤ
     * @param funcId 対象ファンクションＩＤ
     * @return 処理結果
     * @throws HsmException エラーが発生した場合
     */
    public synchronized Object getManagedData( int sessionId, int nodeId, HsmFuncIdData funcId )
        throws HsmException{
        try {
            // The result is typed Object, so callers must cast it to whatever the gateway returns
            // for funcId.
            return gateway_.getManagedData( sessionId,
                        nodeId,
                        funcId
                  );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A MarshalException maps to 0x18008008 + 0x420000 = 0x18428008.
            throw transrateRemoteException(r,  0x420000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474124292, e);
        }
    }

    /**
     * 管理対象ツリー情報取得
     * 管理対象ノードのツリー構造を返す
     * @param sessionId	セッションID
     * @param nodeId	ノードID
     * @return 管理対象のツリー構造
     */
    public synchronized HsmTreeData getManagedTreeData( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Returns the tree rooted at nodeId as built by the gateway.
            return gateway_.getManagedTreeData( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // 0x400000 is the lowest base among gateway calls; a ConnectIOException becomes
            // 0x18408019.
            throw transrateRemoteException(r, 0x400000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(473993220, e);
        }

    }

    /**
     * マネージャ設定情報の取得
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return hmsd HsmManagerSettingData
     * @throws HsmException
     */

    HsmManagerSettingData getManagerSettingData( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Reads the settings that setManagerSettingData stores with base 0x4F0000.
            return gateway_.getManagerSettingData( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerException maps to 0x1800800B + 0x4E0000 = 0x184E800B.
            throw transrateRemoteException(r, 0x4E0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474910724, e);
        }
    }

    /**
     * クエリーファイル名取得
     * 引き数で指定されたノードIDに含まれるクエリーファイル名を閲覧
     * する
     *
     * @param sessionId セッションID
     * @param nodeId  ノードID
     * @throws HsmException    エラーが発生した場合
     * @return ファイル名一覧
     */
    public Vector getQueryFileNameData( int sessionId, int nodeId )
        throws HsmException{
        try {
            // Returns the gateway's Vector of query file names unchanged.
            return gateway_.getQueryFileNameData( sessionId, nodeId );

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnexpectedException maps to 0x1800800D + 0x660000 = 0x1866800D.
            throw transrateRemoteException(r, 0x660000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476483588, e);
        }
    }

    /**
     * クエリーファイルデータ取得
     * 引き数で指定されたノードIDに含まれるクエリーファイルを閲覧
     * する
     *
     * @param sessionId    セッションID
     * @param nodeId       ノードID
     * @param filename     ファイル名
     * @throws HsmException     エラーが発生した場合
     * @return hbed  クエリーファイルの検索条件
     */
    public HsmHostSerchData getQueryFileReadData( int sessionId, int nodeId, String filename)
        throws HsmException{
        try {
            // filename is forwarded as given; the search conditions come back as an
            // HsmHostSerchData.
            return gateway_.getQueryFileReadData( sessionId, nodeId, filename );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerError maps to 0x1800800A + 0x670000 = 0x1867800A.
            throw transrateRemoteException(r, 0x670000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476549124, e);
        }
    }

    /**
     * クエリーファイルデータ書き込み
     * クエリーファイルデータに書き込みを行う
     *
     * @param sessionId    セッションID
     * @param nodeId       ノードID
     * @param hcd  クエリーファイルの書き込み条件
     * @throws HsmException     エラーが発生した場合
     * @return boolの結果
     */
     public boolean getQueryFileWriteData( int sessionId, int nodeId, HsmHostSerchData hcd)
        throws HsmException {
        try {
            // Sends hcd to the gateway method of the same name and returns the boolean it reports.
            return gateway_.getQueryFileWriteData(sessionId, nodeId, hcd);

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x680000 = 0x18688018.
            throw transrateRemoteException(r, 0x680000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476614660, e);
        }
    }

    /**
     * 指定したファイルリストを取得する
     * @param sessionId セッションID
     * @param filelist ファイル名一覧
     * @throws HsmException エラーが発生した場合
     * @return url
     */
    HsmUrlData getRemoteConservFiles( int sessionId, Vector filelist )throws HsmException {
        try {
            // The Vector of file names is sent as given, and the gateway answers with URL data for
            // them.
            return gateway_.getRemoteConservFiles( sessionId, filelist );
        } catch( HsmException e ) {
            throw e;
        } catch( RemoteException r ) {
            System.out.println( r );
            // A NoSuchObjectException maps to 0x18008009 + 0x5C0000 = 0x185C8009.
            throw transrateRemoteException( r, 0x5C0000 );
        } catch( Exception e ) {
            System.out.println( e );
            throw new HsmException(475828228, e);
        }
    }

    /**
     * レポート設定データ取得
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return データ
     * @throws HsmException
     */
     public HsmReportSettingData getReportSettingData( int sessionId, int nodeId)
         throws HsmException {
         try {
             // Reads the report settings whose schedule part SetReportScheduleSettingData writes
             // with base 0x6A0000.
             return gateway_.getReportSettingData( sessionId, nodeId);
         } catch (HsmException e) {
             throw e;
         } catch (RemoteException r) {
             System.out.println( r );
             // A RemoteException of no listed subtype maps to 0x18008002 + 0x690000 = 0x18698002.
             throw transrateRemoteException(r, 0x690000);
         }catch (Exception e) {
             System.out.println( e );
             throw new HsmException(476680196, e);
         }
     }

    /**
     * スケジュールデータを取得する
     * 添字で指定されたダイアログのスケジュールデータを取得する
     * @param sessionId セッションID
     * @param nodeId  添字ノードID
     * @param index   ダイアログインデクス
     * @return HsmScheduleData
     * @throws HsmException
     */
    HsmScheduleData getScheduleData( int sessionId, int nodeId, int index )
        throws HsmException {
        try {
            // Reads what setScheduleData stores for the same nodeId and index.
            return gateway_.getScheduleData( sessionId, nodeId, index );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A StubNotFoundException maps to 0x1800800C + 0x520000 = 0x1852800C.
            throw transrateRemoteException(r, 0x520000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475172868, e);
        }
    }

    /**
     * 検索情報取得
     * 指定された検索条件でホストを検索する
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @param hsd 検索条件
     * @return 検索結果リスト
     * @throws HsmException
     */

    public HsmHostSerchResultListData getSerchInfoData( int sessionId, int nodeId, HsmHostSerchData hsd )
        throws HsmException {
        try {
            // The search conditions in hsd go to the gateway, which runs the search and returns
            // the result list.
            return gateway_.getSerchInfoData( sessionId, nodeId, hsd );

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An AccessException maps to 0x18008017 + 0x640000 = 0x18648017.
            throw transrateRemoteException(r, 0x640000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476352516, e);
        }
    }

    /**
     * サーバーアラートログデータを取得
     * 指定したノードのサーバーアラートログデータを取得する
     * 開始インデクス・取得数指定による分割取得が可能
     * @param sessionId セッションID
     * @param nodeId  添字ノードID
     * @param index   ログファイルインデクス
     * @param count   取得数
     * @return リスト構造
     * @throws HsmException
     */
    synchronized HsmListData getServerAlertLog( int sessionId, int nodeId, int index, int count )
        throws HsmException {
        try {
            // index and count are forwarded without any check, so any partial-read arithmetic lies
            // with the caller and the gateway.
            return gateway_.getServerAlertLogData( sessionId, nodeId, index, count );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnmarshalException maps to 0x1800800F + 0x4A0000 = 0x184A800F.
            throw transrateRemoteException(r, 0x4A0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474648580, e);
        }
    }

    /**
     * サーバーアラートログバックアップファイル一覧の取得
     * 指定したノードのサーバーアラートログのバックアップファイル一覧を取得する
     * @param sessionId セッションID
     * @param nodeId  添字ノードID
     * @return HsmList
     * @throws HsmException
     */
    synchronized HsmListData getServerAlertLogFiles( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Synchronized with the other log readers; returns the gateway's file list unchanged.
            return gateway_.getServerAlertLogFiles( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x490000 = 0x18498018.
            throw transrateRemoteException(r, 0x490000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474583044, e);
        }
    }

    /**
     * サービスプロセッサログデータの取得を行う
     * @throws HsmException
     * @param sessionId セッションID
     * @param nodeId ノードID
     * @return リスト構造
     */
    synchronized HsmListData getSvpLog( int sessionId, int nodeId )
        throws HsmException{
        try {
            // Calls getSvpLogData on the gateway and returns its list.
            return gateway_.getSvpLogData(sessionId, nodeId);
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A MarshalException maps to 0x18008008 + 0x480000 = 0x18488008.
            throw transrateRemoteException(r, 0x480000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474517508, e);
        }
    }

    ////////////////////////////////////////////////////////////////////
    /**
     * 編集用ツリーファイル取得
     * 指定したノードのツリーファイルデータを取得する
     *
     * @param sessionId  セッションID
     * @param nodeId     ノードID
     *
     * @throws HsmException
     * @return ツリーファイルデータ
     */
    public HsmTreeData getTreeFileData( int sessionId, int nodeId)
        throws HsmException{
        try {
            // Returns the editable tree file data for nodeId, as distinct from getManagedTreeData.
            return gateway_.getTreeFileData(sessionId, nodeId);

        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnknownHostException maps to 0x1800801A + 0x650000 = 0x1865801A.
            throw transrateRemoteException(r, 0x650000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476418052, e);
        }
    }

    /**
     * ＲＭＩ接続初期化メソッド
     * (RMIレジストリに登録されたサービスに対する接続はこのメソッドだけ)
     *
     * @param url 接続するマネージャのURL
     * @param ji RMIポート番号パラメータの取得元アプレット
     * @throws HsmException
     */
    public void init(URL url, JApplet ji)
        throws HsmException{
        try{
            // Only the host part of url is used; its scheme and port play no role in the RMI
            // address.
            String host = url.getHost();
            // The applet supplies the registry port; a null ji throws NullPointerException, which
            // the last clause wraps.
            String rmiPort = ji.getParameter( "rmi_port" );
            if( rmiPort == null ) {
                // With no rmi_port parameter, the standard registry port from
                // Registry.REGISTRY_PORT, 1099, is used.
                rmiPort = Integer.toString(Registry.REGISTRY_PORT);
            }

            String rmiURL  = new StringBuffer("rmi://")
                                        .append(host)
                                        .append(":")
                                        .append(rmiPort)
                                        .append("/")
                                        .append("HsmLogin")
                                        .toString();

            // The cast fails with ClassCastException if the bound object is not an HsmLoginIf;
            // that falls to the catch-all. gateway_ is not touched here.
            login_ = (HsmLoginIf)Naming.lookup(rmiURL);

        } catch (AccessException a) {
            // These four RemoteException subtypes must be caught before RemoteException itself.
            // They get fixed codes rather than going through transrateRemoteException, so their
            // numbers differ from the ones the helper would produce.
            System.out.println( a );
            throw new HsmException(406552579, a);
        } catch (ConnectException c) {
            System.out.println( c );
            throw new HsmException(406552581, c);
        } catch (ConnectIOException c) {
            System.out.println( c );
            throw new HsmException(406552582, c);
        } catch (UnknownHostException r) {
            System.out.println( r );
            throw new HsmException(406552590, r);
        } catch (RemoteException r) {
            System.out.println( r );
            // Any other remote failure during lookup goes through the helper; an
            // UnmarshalException becomes 0x183B800F.
            throw transrateRemoteException(r, 0x3B0000);
        } catch (Exception e) {
            System.out.println( e );
            // Naming.lookup's NotBoundException and MalformedURLException are not
            // RemoteExceptions, so they land here with the fixed code.
            throw new HsmException(473665539, e);
        }
    }

    /**
     * ノード接続確認メソッド
     * 対象ノードが管理マネージャに接続済か確認する
     * @param sessionId	セッションID
     * @param nodeId	ノード識別子
     * @return result [out]処理結果
     */
    public synchronized int isConenctedNode( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Returns the gateway's int status for nodeId without interpreting it.
            return gateway_.isConenctedNode( sessionId, nodeId );
        } catch( HsmException e ) {
            throw e;
        } catch( RemoteException r ) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x6C0000 = 0x186C8018.
            throw transrateRemoteException( r, 0x6C0000 );
        } catch( Exception e ) {
            System.out.println( e );
            throw new HsmException(476876804, e);
        }
    }

    /**
     * Groupingデータの存在確認
     * 指定したノードに設定済みのGroupingデータが存在するかを確認する
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param index ダイアログのインデックス
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean isGroupingData( int sessionId, int nodeId, int index )
        throws HsmException{
        try {
            // Asks whether grouping data exists for this node and dialog index.
            return gateway_.isGroupingData( sessionId, nodeId, index );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerException maps to 0x1800800B + 0x570000 = 0x1857800B.
            throw transrateRemoteException(r, 0x570000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475500548, e);
        }
    }

    ///////////////////////////////////////////////////
    /**
     * ログイン画面表示種類を調べる
     *
     * @throws HsmException
     * @return true:簡単、false:詳細
     */
    public boolean isSimpleLogin()
        throws HsmException{
        try {
            // Uses login_, so it can run right after init. There is no separate HsmException
            // clause, so any non-remote exception, including one from a null login_, is wrapped
            // with the fixed code below.
            return login_.isSimpleLogin();

        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x3C0000 = 0x183C8018.
            throw transrateRemoteException(r, 0x3C0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(473731076, e);
        }

    }
    /**
     * Gi生存通知を行う
     * @param sessionId セッションID
     * @throws HsmException エラーが発生した場合
     * @return 処理結果を表すboolean
     */
    boolean keepAliveGi( int sessionId )
        throws HsmException{
        try {
            // Takes only the session ID; no node is named in this notice.
            return gateway_.keepAliveGi( sessionId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // Like deleteQueryFileData, this uses a base above 0xC00000; an unlisted
            // RemoteException gives 0x18008002 + 0xCF0000 = 0x18CF8002.
            throw transrateRemoteException(r, 0xCF0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(483364868, e);
        }
    }

    /**
     * グループ表単位でロックをする
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean lockGroupData( int sessionId, int nodeId )
        throws HsmException{
        try {
            // Paired with unlockGroupData, which uses the next base 0x560000.
            return gateway_.lockGroupData( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x550000 = 0x18558018.
            throw transrateRemoteException(r, 0x550000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475369476, e);
        }
        
    }

    /**
     * ゲートウェイにログインする
     * Login画面からのログイン情報を引数とし、ログイン結果と
     * ゲートウェイオブジェクトを格納するログインレプライを戻り値とする
     *
     * @param loginParam ログインパラメータ
     * @return ログインレプライ
     * @throws HsmException
     */
    HsmLoginReply loginGateway(HsmLoginParam loginParam )
        throws HsmException{
        try {
            // Requires init to have set login_; otherwise the NullPointerException is wrapped with
            // code 473862148.
            HsmLoginReply replay =  login_.loginGateway( loginParam );
            // This is the only place gateway_ is assigned, and it replaces any previous gateway. A
            // null reply throws NullPointerException before the assignment, which the catch-all
            // wraps.
            gateway_ = replay.getGateway();
            return replay;
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectIOException maps to 0x18008019 + 0x3E0000 = 0x183E8019.
            throw transrateRemoteException(r, 0x3E0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(473862148, e);
        }

    }

    /**
     * ログアウトする
     *
     * @param sessionId セッションID
     * @throws HsmException
     */
    public void logoutGateway( int sessionId )
        throws HsmException {
        try {
            // With no login object, logout silently does nothing. gateway_ is left as it was.
            if( login_ != null ){
                login_.logoutGateway( sessionId );
            }
        } catch (RemoteException r) {
            System.out.println( r );
            // Only RemoteException is translated, here to 0x183F8018 for a ConnectException.
            // Anything unchecked propagates unchanged, and nothing is printed for it.
            throw transrateRemoteException(r, 0x3F0000);
        }
    }

    /**
     * 状態変化ポーリング
     *
     * @param sessionId セッションID
     * @throws HsmException
     * @return 状態チェック結果
     */
    synchronized HsmStatusCheckReply poleChangeStatus( int sessionId )
        throws HsmException {
        try {
            // Synchronized, so a status poll never overlaps another synchronized call on this
            // instance.
            return gateway_.poleChangeStatus( sessionId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnmarshalException maps to 0x1800800F + 0x590000 = 0x1859800F.
            throw transrateRemoteException(r, 0x590000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475631620, e);
        }
    }
    
    /**
     * ホスト情報をノードに登録する
     * 指定したノードにホスト情報を登録する
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param dialog ダイアログインデクス
     * @param host ホスト情報
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean registerHostNode(int sessionId, int nodeId, int dialog, HsmRegistHostParam host )
        throws HsmException{
        try {
            // Sends the host information for the given node and dialog index; the gateway's
            // boolean is returned unchanged.
            return gateway_.registerHostNode( sessionId, nodeId, dialog, host );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerException maps to 0x1800800B + 0x580000 = 0x1858800B.
            throw transrateRemoteException(r, 0x580000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475566084, e);
        }
        


    }

    /**
     * アラートDB再構築要求処理
     *
     * @param sessionId セッションID
     * @param nodeId  ノードID
     * @throws HsmException     エラーが発生した場合
     * @return 開始:true,そのほか:false
     */
    public boolean sendDBReload( int sessionId, int nodeId )
        throws HsmException {
        try {
            // Calls SendDBReload on the gateway; true is returned only as the gateway reports it.
            return gateway_.SendDBReload( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x6B0000 = 0x186B8018.
            throw transrateRemoteException(r, 0x6B0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(476811268, e);
        }
    }

    /**
     * 管理対象エージェント設定コントロール
     *
     * Manager側のエージェント設定情報登録
     *
     * @param sessionId	セッションID
     * @param nodeId	ノードID
     * @param hasd	エージェント設定データ
     * @return result [out]処理結果
     */
    boolean setAgentSettindData(int sessionId, int nodeId, HsmAgentSettingData hasd)
        throws HsmException {

        try {
            // Sends hasd for nodeId; the counterpart reader getAgentSettindData uses base
            // 0x500000.
            return gateway_.setAgentSettingData( sessionId, nodeId, hasd  );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // An UnexpectedException maps to 0x1800800D + 0x510000 = 0x1851800D.
            throw transrateRemoteException(r, 0x510000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475107332, e);
        }
    }

    /**
     * ゲートウェイ設定情報変更メソッド
     *
     * @param sessionId  セッションID
     * @param hcsd [in]変更したGateWay設定情報
     * @throws HsmException
     * @return result [out]処理結果
     */
    boolean setGatewaySettingData( int sessionId, HsmGatewaySettingData hcsd )
        throws HsmException {

        try {
            // Only the session ID and the settings are sent; no node is named.
            return gateway_.setGatewaySettingData( sessionId, hcsd );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x4D0000 = 0x184D8018.
            throw transrateRemoteException(r, 0x4D0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474845188, e);
        }
    }

    /**
     * グループ表設定データの登録を行う
     * 指定したノードのダイアログの設定値をノードに登録する
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param hfnd グループ表設定データ
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean setGroupData(int sessionId, int nodeId, HsmFuncNodeData hfnd )
        throws HsmException{
        try {
            // Sends the group table data for nodeId; lockGroupData and unlockGroupData use the
            // neighbouring bases 0x550000 and 0x560000.
            return gateway_.setGroupData( sessionId, nodeId, hfnd );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A MarshalException maps to 0x18008008 + 0x540000 = 0x18548008.
            throw transrateRemoteException(r, 0x540000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475303940, e);
        }
        


    }

    /**
     * マネージャ設定情報の登録
     *
     * @param sessionId  セッションID
     * @param nodeId  ノードID
     * @param hmsd マネージャ設定情報
     * @throws HsmException
     * @return result [out]処理結果
     */
    boolean setManagerSettingData( int sessionId, int nodeId, HsmManagerSettingData hmsd )
        throws HsmException {
        try {
            // Writes the settings that getManagerSettingData reads with base 0x4E0000.
            return gateway_.setManagerSettingData(sessionId, nodeId, hmsd );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ServerException maps to 0x1800800B + 0x4F0000 = 0x184F800B.
            throw transrateRemoteException(r, 0x4F0000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(474976260, e);
        }

    }

    /**
     * スケジュールデータの登録
     * 指定したノードのダイアログのスケジュール情報をノードに登録する
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @param index 添字ダイアログインデックス
     * @param hfnd スケジュールデータ
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean setScheduleData(int sessionId, int nodeId, int index, HsmScheduleData hfnd )
        throws HsmException{
        try {
            // Stores hfnd for the dialog index; getScheduleData reads it back using base 0x520000.
            return gateway_.setScheduleData( sessionId, nodeId, index, hfnd );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A StubNotFoundException maps to 0x1800800C + 0x530000 = 0x1853800C.
            throw transrateRemoteException(r, 0x530000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475238404, e);
        }
        
    }

    /**
     * RemoteExceptionの翻訳関数
     * RMIの例外オブジェクトから例外コードを生成し、対応するマネージャ例外を生成する
     *
     * @param re RMI例外クラス
     * @param bSize 例外メッセージ基底オフセット
     * @return HsmException マネージャ型例外発生
     */
    public HsmException transrateRemoteException( RemoteException re, int bSize )  {

        // Assigned on every catch path below, so it is always set by the return.
        HsmException he;

        try {
            // Rethrowing re lets the catch clauses pick a code by its runtime type. If re is null,
            // the throw raises NullPointerException, which the final clause maps to 0x18008002 +
            // bSize.
            throw re;
        } catch (AccessException a){
            // Each base code has zero bits 16 to 23, so adding a bSize up to 0xFF0000 cannot
            // carry. For example, 0x18008017 + 0x460000 gives 0x18468017.
            he = new HsmException(0x18008017+bSize, a);
        } catch (ConnectException c ){
            he = new HsmException(0x18008018+bSize, c);
        } catch (ConnectIOException c) {
            he = new HsmException(0x18008019+bSize, c);
        } catch (ExportException e) {
            // Subclasses of ExportException, such as SocketSecurityException, also take this code.
            he = new HsmException(0x18008007+bSize, e);
        } catch (MarshalException m) {
            he = new HsmException(0x18008008+bSize, m);
        } catch (NoSuchObjectException n) {
            he = new HsmException(0x18008009+bSize, n);
        } catch (ServerError s) {
            he = new HsmException(0x1800800A+bSize, s);
        } catch (ServerException s) {
            he = new HsmException(0x1800800B+bSize, s);
        } catch (StubNotFoundException s) {
            he = new HsmException(0x1800800C+bSize, s);
        } catch (UnexpectedException u) {
            he = new HsmException(0x1800800D+bSize, u);
        } catch (UnknownHostException u) {
            he = new HsmException(0x1800801A+bSize, u);
        } catch (UnmarshalException u) {
            he = new HsmException(0x1800800F+bSize, u);
        } catch( Exception e ) {
            // Any RemoteException subtype not listed above lands here with the generic low code
            // 0x02.
            he = new HsmException(0x18008002+bSize, e);
        }

        // The exception is returned, not thrown, so each caller writes throw in front of the call.
        return he;
    }
    /**
     * グループ表単位でロック解除をする
     * @param sessionId セッションID
     * @param nodeId 添字ノードID
     * @return 処理結果を表すboolean
     * @throws HsmException エラーが発生した場合
     */
    boolean unlockGroupData( int sessionId, int nodeId ) throws HsmException{
        try {
            // Releases the group lock taken by lockGroupData for the same nodeId.
            return gateway_.unlockGroupData( sessionId, nodeId );
        } catch (HsmException e) {
            throw e;
        } catch (RemoteException r) {
            System.out.println( r );
            // A ConnectException maps to 0x18008018 + 0x560000 = 0x18568018.
            throw transrateRemoteException(r, 0x560000);
        }catch (Exception e) {
            System.out.println( e );
            throw new HsmException(475435012, e);
        }
    }

}
