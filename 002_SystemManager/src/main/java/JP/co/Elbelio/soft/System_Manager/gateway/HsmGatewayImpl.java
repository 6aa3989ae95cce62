/*
 * Exposes a set of remote operations over RMI, each of which forwards its arguments to a matching
 * private native method and turns that method's failure signal into a thrown HsmException. Almost
 * every public method builds a fresh HsmException with code 0 and an empty message, passes it to
 * the native call as a plain Object, and then checks the result. A false boolean, a null reference
 * or a negative int counts as failure, and that same exception object is thrown. Most successful
 * object results go through initData, or HsmData.initVector for Vectors, before they reach the
 * remote caller. The class has no fields, so calls share no Java-side state, and nothing on the
 * Java side imposes an order between calls.
 */
package JP.co.Elbelio.soft.System_Manager.gateway;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoInitReplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmStatusCheckReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * Extending UnicastRemoteObject exports each instance for remote calls as soon as it is
 * constructed, which is why the package-private constructor declares RemoteException; the
 * constructor body does nothing else.
 */
public class HsmGatewayImpl extends UnicastRemoteObject implements HsmGatewayIf {

	// constractor
	HsmGatewayImpl() throws RemoteException {}
	
	///////////////////////////////////////////////////////////////////////
	// instance method
	///////////////////////////////////////////////////////////////////////
	public boolean SendDBReload(int logSeq, int home) throws RemoteException, HsmException {
		// The exception is created before the native call, with code 0 and an empty message.
		// Whatever it holds when thrown is what the native call left in the object passed to it,
		// or those initial values.
		HsmException error = new HsmException(0, "");
		boolean flag = nativeSendDBReload(logSeq, home, error);
		// A false result is the failure signal, so whenever this method returns, it returns true;
		// the thrown object is the same instance that was handed to the native call.
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * Follows the same boolean pattern as SendDBReload: the report settings object is passed
	 * through unchanged, and a false result is thrown as the prepared exception.
	 */
	public boolean SetReportScheduleSettingData(int logSeq, int home, HsmReportSettingData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeSetReportScheduleSettingData(logSeq, home, data, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * Builds an HsmUrlData from the target name and the Vector of rows; only a null result counts
	 * as failure.
	 */
	public HsmUrlData addCsvRows(int logSeq, String target, Vector rows) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmUrlData ret = nativeAddCsvRows(logSeq, target, rows, error);
		if (ret == null) throw error;
		// initData runs only after the null check passes, so no returned object has skipped it and
		// no null is ever dereferenced here.
		ret.initData();
		return ret;
	}
	/**
	 * Integer variant of the pattern: only negative values mean failure. A native return of -1
	 * throws, while 0 or 3 is returned as is, so zero counts as success.
	 */
	public int clearGiDir(int logSeq, int mode) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		int ret = nativeClearGiDir(logSeq, mode, error);
		if (ret < 0) throw error;
		return ret;
	}
	/**
	 * The err argument is only forwarded; the Java side throws on a false result whatever value
	 * err had.
	 */
	public boolean completeGi(int logSeq, int home, int err) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeCompleteGi(logSeq, home, err, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * Both arguments go straight to the native call. A null HsmAlert is the failure signal, and a
	 * non-null one is initialized before it is returned.
	 */
	public HsmAlert confirmGatewayAlertLog(int flag, int count) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmAlert ret = nativeConfirmGatewayAlertLog(flag, count, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Sends a control request together with the function id it applies to; as in the other boolean
	 * wrappers, a successful call always returns true.
	 */
	public boolean controlManagedNode(int logSeq, int flag, HsmControlData req, HsmFuncIdData fnid) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeControlManagedNode(logSeq, flag, req, fnid, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * The String result is returned without any init step. Only null counts as failure, so an
	 * empty string comes back normally.
	 */
	public String createCsvFile(int logSeq, String query) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		String ret = nativeCreateCsvFile(logSeq, query, error);
		if (ret == null) throw error;
		return ret;
	}
	/**
	 * Boolean wrapper: a false result throws, so a normal return is always true.
	 */
	public boolean deleteGatewayAlertLog(int nodeId, int count) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeDeleteGatewayAlertLog(nodeId, count, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * The string argument is forwarded unchanged, with no null or empty check on the Java side.
	 */
	public boolean deleteQueryFileData(int logSeq, int home, String str) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeDeleteQueryFileData(logSeq, home, str, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * All three int arguments are forwarded as is; a false result throws the prepared exception.
	 */
	public boolean deleteServerAlertLogFile(int detail, int id, int tmp) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeDeleteServerAlertLogFile(detail, id, tmp, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * The HsmGetInfoToolData parameter object goes to the native call together with the two int
	 * selectors.
	 */
	public boolean executeGiMenu(int mode, int flag, HsmGetInfoToolData param) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeExecuteGiMenu(mode, flag, param, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * Returns the agent settings for the given node id, initialized with initData, or throws when
	 * the native call returns null.
	 */
	public HsmAgentSettingData getAgentSettingData(int logSeq, int nodeId) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmAgentSettingData ret = nativeGetAgentSettingData(logSeq, nodeId, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns a list for the given snmpId and nodeId pair; a null result throws.
	 */
	public HsmListData getBiosPostLogData(int snmpId, int nodeId) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmListData ret = nativeGetBiosPostLogData(snmpId, nodeId, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Although the variable is named flag, it holds the returned Vector. On success
	 * HsmData.initVector is applied to the whole Vector, and an empty Vector is not null, so it
	 * passes the check.
	 */
	public Vector getChildNodesData(int id, int logSeq, HsmFuncIdData target) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		Vector flag = nativeGetChildNodesData(id, logSeq, target, error);
		if (flag == null) throw error;
		HsmData.initVector(flag);
		return flag;
	}
	/**
	 * Unlike the other object getters, this one returns its HsmFuncIdData without calling
	 * initData; only the null check applies.
	 */
	public HsmFuncIdData getFunctionId(int logSeq, int fmt) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmFuncIdData ret = nativeGetFunctionId(logSeq, fmt, error);
		if (ret == null) throw error;
		return ret;
	}
	/**
	 * The count argument is the only input; a null HsmListData throws, and a non-null one is
	 * initialized.
	 */
	public HsmListData getGatewayAlertLog(int count) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmListData ret = nativeGetGatewayAlertLog(count, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns gateway settings after initData, or throws on a null result.
	 */
	public HsmGatewaySettingData getGatewaySettingData(int count) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmGatewaySettingData ret = nativeGetGatewaySettingData(count, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Both path strings and the mode go to the native call unchecked; the result is only a success
	 * flag.
	 */
	public boolean getGiFile(int id, int logSeq, String from, String to, int mode) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeGetGiFile(id, logSeq, from, to, mode, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * Vector getter: null throws, and otherwise initVector is applied before the Vector is
	 * returned.
	 */
	public Vector getGiFileInfo(int snmpId, int nodeId) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		Vector ret = nativeGetGiFileInfo(snmpId, nodeId, error);
		if (ret == null) throw error;
		HsmData.initVector(ret);
		return ret;
	}
	/**
	 * The menu reply object is initialized before return; a null reply throws.
	 */
	public HsmGetInfoInitReplyData getGiMenu(int mode, int detail) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmGetInfoInitReplyData ret = nativeGetGiMenu(mode, detail, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns an HsmUrlData selected by mode, with the same null check and initData step as
	 * addCsvRows.
	 */
	public HsmUrlData getHelpUrl(int logSeq, int mode) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmUrlData ret = nativeGetHelpUrl(logSeq, mode, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * The native call may return a single HsmData or a Vector, so the type is tested at run time.
	 * An HsmData gets initData, a Vector gets HsmData.initVector, and any other non-null object is
	 * returned untouched.
	 */
	public Object getManagedData(int logSeq, int nodeId, HsmFuncIdData target) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		Object flag = nativeGetManagedData(logSeq, nodeId, target, error);
		if (flag == null) throw error;
		if (flag instanceof HsmData) ((HsmData)flag).initData();
		else if (flag instanceof Vector) HsmData.initVector((Vector)flag);
		return flag;
	}
	/**
	 * Tree data getter: null throws, and otherwise initData runs first.
	 */
	public HsmTreeData getManagedTreeData(int logSeq, int flag) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmTreeData ret = nativeGetManagedTreeData(logSeq, flag, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns manager settings for the flag given, initialized, or throws on null.
	 */
	public HsmManagerSettingData getManagerSettingData(int logSeq, int flag) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmManagerSettingData ret = nativeGetManagerSettingData(logSeq, flag, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns a Vector of query file names, passed through initVector; null throws.
	 */
	public Vector getQueryFileNameData(int logSeq, int mode) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		Vector ret = nativeGetQueryFileNameData(logSeq, mode, error);
		if (ret == null) throw error;
		HsmData.initVector(ret);
		return ret;
	}
	/**
	 * Reads search data for the given string; a null result throws, and a non-null one is
	 * initialized.
	 */
	public HsmHostSerchData getQueryFileReadData(int logSeq, int flag, String str) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmHostSerchData ret = nativeGetQueryFileReadData(logSeq, flag, str, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Passes a search data object into the native call and returns only the success flag, which is
	 * true whenever the method returns.
	 */
	public boolean getQueryFileWriteData(int logSeq, int _type, HsmHostSerchData _hsmHostSerchData) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeGetQueryFileWriteData(logSeq, _type, _hsmHostSerchData, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * The Vector of file entries is forwarded unchanged, and the resulting HsmUrlData is
	 * initialized before return.
	 */
	public HsmUrlData getRemoteConservFiles(int code, Vector files) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmUrlData ret = nativeGetRemoteConservFiles(code, files, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Report settings getter with the same null check and initData step as the other object
	 * getters.
	 */
	public HsmReportSettingData getReportSettingData(int logSeq, int home) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmReportSettingData ret = nativeGetReportSettingData(logSeq, home, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * The flag1 selector is forwarded alongside logSeq and home; a null schedule throws.
	 */
	public HsmScheduleData getScheduleData(int logSeq, int home, int flag1) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmScheduleData ret = nativeGetScheduleData(logSeq, home, flag1, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Sends the search criteria and returns the result list after initData.
	 */
	public HsmHostSerchResultListData getSerchInfoData(int logSeq, int home, HsmHostSerchData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmHostSerchResultListData ret = nativeGetSerchInfoData(logSeq, home, data, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * The length and idx arguments are forwarded unchanged; the Java side applies no range check
	 * to either.
	 */
	public HsmListData getServerAlertLogData(int logSeq, int home, int length, int idx) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmListData ret = nativeGetServerAlertLogData(logSeq, home, length, idx, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns a list of alert log files for the given flag, or throws on null.
	 */
	public HsmListData getServerAlertLogFiles(int logSeq, int flag) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmListData ret = nativeGetServerAlertLogFiles(logSeq, flag, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * List getter with the usual null check and initData step.
	 */
	public HsmListData getSvpLogData(int logSeq, int home) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmListData ret = nativeGetSvpLogData(logSeq, home, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Returns tree data for the given home value, initialized, or throws on null.
	 */
	public HsmTreeData getTreeFileData(int logSeq, int home) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmTreeData ret = nativeGetTreeFileData(logSeq, home, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * Here the int result is not the failure signal and is returned whatever its value, negatives
	 * included. Failure is read from the error object instead: a nonzero getError().getCode()
	 * throws, and the initial code of 0 lets the result through.
	 */
	public int isConenctedNode(int logSeq, int home) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		int ret = nativeIsConenctedNode(logSeq, home, error);
		if (error.getError().getCode() != 0) throw error;
		return ret;
	}
	/**
	 * A false result is a valid answer here, not a failure, so the method throws only when
	 * getErrorCode() is nonzero. Otherwise it returns whichever boolean the native call gave.
	 */
	public boolean isGroupingData(int logSeq, int home, int flag) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeIsGroupingData(logSeq, home, flag, error);
		if (error.getErrorCode() != 0) throw error;
		return ret;
	}
	/**
	 * The timeout is forwarded as given; a false result throws, so a normal return is always true.
	 */
	public boolean keepAliveGi(int timeout) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeKeepAliveGi(timeout, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * lockGroupData and unlockGroupData are separate remote calls with no Java-side link between
	 * them; each throws its own exception on a false result.
	 */
	public boolean lockGroupData(int logSeq, int tmp) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeLockGroupData(logSeq, tmp, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * Returns an initialized status reply for logSeq, or throws when the native call returns null.
	 */
	public HsmStatusCheckReply poleChangeStatus(int logSeq) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		HsmStatusCheckReply ret = nativePoleChangeStatus(logSeq, error);
		if (ret == null) throw error;
		ret.initData();
		return ret;
	}
	/**
	 * All four arguments, including the thread id, go to the native call; the method returns true
	 * or throws.
	 */
	public boolean registerHostNode(int threadId, int logSeq, int queryId, HsmRegistHostParam param) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeRegisterHostNode(threadId, logSeq, queryId, param, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * This is the only wrapper with no error object and no result check. Its native call returns
	 * void, so nothing is thrown from the Java side even though the signature declares
	 * HsmException.
	 */
	public void releaseGatewayAlertLog(int code) throws RemoteException, HsmException {
		nativeReleaseGatewayAlertLog(code);
	}
	/**
	 * Agent settings setter: the data object is forwarded unchanged, and a false result throws.
	 */
	public boolean setAgentSettingData(int logSeq, int nodeId, HsmAgentSettingData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeSetAgentSettingData(logSeq, nodeId, data, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * The where selector and settings object are forwarded; a false result throws the prepared
	 * exception.
	 */
	public boolean setGatewaySettingData(int where, HsmGatewaySettingData param) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeSetGatewaySettingData(where, param, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * The HsmFuncNodeData argument goes to a native parameter typed Object, so its type is checked
	 * only at this wrapper's signature.
	 */
	public boolean setGroupData(int logSeq, int home, HsmFuncNodeData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeSetGroupData(logSeq, home, data, error);
		if (ret == false) throw error;
		return ret;
	}
	/**
	 * The local variable is named dat but holds the boolean success flag, which follows the same
	 * throw-on-false rule.
	 */
	public boolean setManagerSettingData(int logSeq, int home, HsmManagerSettingData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean dat = nativeSetManagerSettingData(logSeq, home, data, error);
		if (dat == false) throw error;
		return dat;
	}
	/**
	 * Schedule setter: the id and data are forwarded together, and the method returns true or
	 * throws.
	 */
	public boolean setScheduleData(int logSeq, int home, int id, HsmScheduleData data) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean flag = nativeSetScheduleData(logSeq, home, id, data, error);
		if (flag == false) throw error;
		return flag;
	}
	/**
	 * Mirrors lockGroupData: a false result throws, and otherwise the method returns true.
	 */
	public boolean unlockGroupData(int logSeq, int flag) throws RemoteException, HsmException {
		HsmException error = new HsmException(0, "");
		boolean ret = nativeUnlockGroupData(logSeq, flag, error);
		if (ret == false) throw error;
		return ret;
	}
	///////////////////////////////////////////////////////////////////////
	// native method
	///////////////////////////////////////////////////////////////////////
	private native HsmUrlData nativeAddCsvRows(int logSeq, String target, Vector rows, Object error);
	/**
	 * Each native method takes the error holder typed as Object and receives the HsmException its
	 * wrapper created. Their implementations must be loaded into the JVM before any wrapper is
	 * called, or the call fails with UnsatisfiedLinkError.
	 */
	private native int nativeClearGiDir(int logSeq, int mode, Object error);
	private native boolean nativeCompleteGi(int logSeq, int home, int err, Object error);
	private native HsmAlert nativeConfirmGatewayAlertLog(int flag, int count, Object error);
	private native boolean nativeControlManagedNode(int logSeq, int flag, HsmControlData req, HsmFuncIdData fnid, Object error);
	private native String nativeCreateCsvFile(int logSeq, String query, Object error);
	private native boolean nativeDeleteGatewayAlertLog(int nodeId, int count, Object error);
	private native boolean nativeDeleteQueryFileData(int logSeq, int home, String str, Object error);
	private native boolean nativeDeleteServerAlertLogFile(int detail, int id, int tmp, Object error);
	private native boolean nativeExecuteGiMenu(int mode, int flag, HsmGetInfoToolData param, Object error);
	private native HsmAgentSettingData nativeGetAgentSettingData(int logSeq, int nodeId, Object error);
	private native HsmListData nativeGetBiosPostLogData(int snmpId, int nodeId, Object error);
	private native Vector nativeGetChildNodesData(int id, int logSeq, HsmFuncIdData target, Object error);
	private native HsmFuncIdData nativeGetFunctionId(int logSeq, int fmt, Object error);
	private native HsmListData nativeGetGatewayAlertLog(int count, Object error);
	private native HsmGatewaySettingData nativeGetGatewaySettingData(int count, Object error);
	private native boolean nativeGetGiFile(int id, int logSeq, String from, String to, int mode, Object error);
	private native Vector nativeGetGiFileInfo(int snmpId, int nodeId, Object error);
	private native HsmGetInfoInitReplyData nativeGetGiMenu(int mode, int detail, Object error);
	private native HsmUrlData nativeGetHelpUrl(int logSeq, int mode, Object error);
	/**
	 * The Object return type is what lets getManagedData receive either an HsmData or a Vector.
	 */
	private native Object nativeGetManagedData(int logSeq, int nodeId, HsmFuncIdData target, Object error);
	private native HsmTreeData nativeGetManagedTreeData(int logSeq, int flag, Object error);
	private native HsmManagerSettingData nativeGetManagerSettingData(int logSeq, int flag, Object error);
	private native Vector nativeGetQueryFileNameData(int logSeq, int mode, Object error);
	private native HsmHostSerchData nativeGetQueryFileReadData(int logSeq, int flag, String str, Object error);
	private native boolean nativeGetQueryFileWriteData(int logSeq, int _type, HsmHostSerchData _hsmHostSerchData, Object error);
	private native HsmUrlData nativeGetRemoteConservFiles(int code, Vector files, Object error);
	private native HsmReportSettingData nativeGetReportSettingData(int logSeq, int home, Object error);
	private native HsmScheduleData nativeGetScheduleData(int logSeq, int home, int flag1, Object error);
	private native HsmHostSerchResultListData nativeGetSerchInfoData(int logSeq, int home, HsmHostSerchData data, Object error);
	private native HsmListData nativeGetServerAlertLogData(int logSeq, int home, int length, int idx, Object error);
	private native HsmListData nativeGetServerAlertLogFiles(int logSeq, int flag, Object error);
	private native HsmListData nativeGetSvpLogData(int logSeq, int home, Object error);
	private native HsmTreeData nativeGetTreeFileData(int logSeq, int home, Object error);
	/**
	 * The int result and the outcome travel separately; the wrapper judges the outcome only from
	 * the error object.
	 */
	private native int nativeIsConenctedNode(int logSeq, int home, Object error);
	/**
	 * As with nativeIsConenctedNode, the boolean is an answer rather than a status, and the
	 * outcome is carried in error.
	 */
	private native boolean nativeIsGroupingData(int logSeq, int home, int flag, Object error);
	private native boolean nativeKeepAliveGi(int timeout, Object error);
	private native boolean nativeLockGroupData(int logSeq, int tmp, Object error);
	private native HsmStatusCheckReply nativePoleChangeStatus(int logSeq, Object error);
	private native boolean nativeRegisterHostNode(int threadId, int logSeq, int queryId, HsmRegistHostParam param, Object error);
	/**
	 * This is the only native method without an error parameter, so failures cannot reach the
	 * caller through an HsmException.
	 */
	private native void nativeReleaseGatewayAlertLog(int code);
	private native boolean nativeSendDBReload(int logSeq, int home, Object error);
	private native boolean nativeSetAgentSettingData(int logSeq, int nodeId, HsmAgentSettingData data, Object error);
	private native boolean nativeSetGatewaySettingData(int where, HsmGatewaySettingData param, Object error);
	/**
	 * Unlike the other setters, data is typed Object here rather than with its data class.
	 */
	private native boolean nativeSetGroupData(int logSeq, int home, Object data, Object error);
	private native boolean nativeSetManagerSettingData(int logSeq, int home, HsmManagerSettingData data, Object error);
	private native boolean nativeSetReportScheduleSettingData(int logSeq, int home, HsmReportSettingData data, Object error);
	private native boolean nativeSetScheduleData(int logSeq, int home, int id, HsmScheduleData data, Object error);
	private native boolean nativeUnlockGroupData(int logSeq, int flag, Object error);
}
