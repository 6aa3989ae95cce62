/*
 * Declares the Java RMI remote contract for calling the gateway: every method declares
 * RemoteException for transport failures and also HsmException for errors the application reports,
 * and every method takes nVmid first. Calls pass data to one another through shared types. The
 * HsmFuncIdData from getFunctionId goes into the node-browsing and control calls. The
 * HsmHostSerchData read from a query file is what the search and write calls accept. Most other
 * methods come as get/set, lock/unlock or list/delete groups keyed by the same identifiers.
 */
package JP.co.Elbelio.soft.System_Manager.gateway;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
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

import java.util.Vector;

/**
 * Any method added here must also declare java.rmi.RemoteException, as RMI requires of every
 * method in a Remote interface.
 */
public interface HsmGatewayIf extends java.rmi.Remote {
    public HsmTreeData getManagedTreeData(int nVmid, int nNodeId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Its HsmFuncIdData result is the type that getChildNodesData, getManagedData and
     * controlManagedNode take as oFuncId, so a caller fetches it for a node before using those
     * calls.
     */
    public HsmFuncIdData getFunctionId(int nVmid, int nNodeId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * The Vector is raw, so its elements come back as Object and the caller must cast them; the
     * same holds for every Vector passed or returned in this interface.
     */
    public Vector getChildNodesData(int nVmid, int nNodeId, HsmFuncIdData oFuncId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Declared as Object, so callers must check the result's actual type with instanceof before
     * using it.
     */
    public Object getManagedData(int nVmid, int nNodeId, HsmFuncIdData oFuncId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * oHostSerchCond has the type that getQueryFileReadData returns, so a loaded query can be
     * passed straight in as the search condition.
     */
    public HsmHostSerchResultListData getSerchInfoData(int nVmid, int nHostId,
                                                       HsmHostSerchData oHostSerchCond)
        throws HsmException, java.rmi.RemoteException;

    public boolean isGroupingData(int nVmid, int nNodeId, int nFileId)
        throws HsmException, java.rmi.RemoteException;

    public HsmTreeData getTreeFileData(int nVmid, int nTreeFileVer)
        throws HsmException, java.rmi.RemoteException;

    public HsmListData getServerAlertLogData(int nVmid, int nHostId, int nReqId, int nReqRow)
        throws HsmException, java.rmi.RemoteException;

    public HsmListData getServerAlertLogFiles(int nVmid, int nHostId)
        throws HsmException, java.rmi.RemoteException;

    public HsmListData getBiosPostLogData(int nVmid, int nHostId)
        throws HsmException, java.rmi.RemoteException;

    public HsmListData getSvpLogData(int nVmid, int nTargetId)
        throws HsmException, java.rmi.RemoteException;

    public HsmUrlData getHelpUrl(int nVmid, int nNodeId)
        throws HsmException, java.rmi.RemoteException;

    public HsmListData getGatewayAlertLog(int nVmid)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Returns an int rather than a boolean, so callers must compare it against the values the
     * implementation defines instead of treating it as a flag.
     */
    public int isConenctedNode(int nVmid, int nNodeId)
        throws HsmException, java.rmi.RemoteException;

    public boolean keepAliveGi(int nVmid)
        throws HsmException, java.rmi.RemoteException;

    public boolean executeGiMenu(int nVmid, int nHostId, HsmGetInfoToolData oGiToolData)
        throws HsmException, java.rmi.RemoteException;

    public HsmGetInfoInitReplyData getGiMenu(int nVmid, int nHostId)
        throws HsmException, java.rmi.RemoteException;

    public int clearGiDir(int nVmid, int nHostId)
        throws HsmException, java.rmi.RemoteException;

    public boolean completeGi(int nVmid, int nHostId, int nResult)
        throws HsmException, java.rmi.RemoteException;

    public Vector getGiFileInfo(int nVmid, int nHostId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Returns only a boolean; sData cannot carry data back, because Java passes the String
     * reference by value and String is immutable.
     */
    public boolean getGiFile(int nVmid, int nHostId, String sFileName, String sData, int nSize)
        throws HsmException, java.rmi.RemoteException;

    public boolean controlManagedNode(int nVmid, int nNodeId, HsmControlData oData, HsmFuncIdData oFuncId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Works with getQueryFileWriteData, getQueryFileNameData and deleteQueryFileData, all keyed by
     * nVmid and nNodeId; the read and delete calls each name a single file through sFileName.
     */
    public HsmHostSerchData getQueryFileReadData(int nVmid, int nNodeId, String sFileName)
        throws HsmException, java.rmi.RemoteException;

    public boolean getQueryFileWriteData(int nVmid, int nNodeId, HsmHostSerchData oHostSerchCond)
        throws HsmException, java.rmi.RemoteException;

    public Vector getQueryFileNameData(int nVmid, int nNodeId)
        throws HsmException, java.rmi.RemoteException;

    public boolean deleteQueryFileData(int nVmid, int nNodeId, String sFileName)
        throws HsmException, java.rmi.RemoteException;

    public boolean registerHostNode(int nVmid, int nNodeId, int nHostId, HsmRegistHostParam oParam)
        throws HsmException, java.rmi.RemoteException;

    public boolean setGroupData(int nVmid, int nHostId, HsmFuncNodeData oFuncNode)
        throws HsmException, java.rmi.RemoteException;

    /**
     * lockGroupData and unlockGroupData take the same nGroupId, but nothing here ties them
     * together. A caller that locks must make sure it also unlocks, including when a call in
     * between throws.
     */
    public boolean lockGroupData(int nVmid, int nGroupId)
        throws HsmException, java.rmi.RemoteException;

    public boolean unlockGroupData(int nVmid, int nGroupId)
        throws HsmException, java.rmi.RemoteException;

    public void releaseGatewayAlertLog(int nVmid)
        throws HsmException, java.rmi.RemoteException;

    public HsmStatusCheckReply poleChangeStatus(int nVmid)
        throws HsmException, java.rmi.RemoteException;

    /**
     * This report setter is keyed by nTargetKind, whereas getReportSettingData reads by nId, so
     * the two calls do not share their key parameters.
     */
    public boolean SetReportScheduleSettingData(int nVmid, int nTargetKind, HsmReportSettingData oReportScheduleSetting)
        throws HsmException, java.rmi.RemoteException;

    public boolean SendDBReload(int nVmid, int nDomainId)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Gateway settings are read and written by nVmid alone; the manager and agent pairs add nId,
     * and the schedule pair adds nKind and nMsg.
     */
    public HsmGatewaySettingData getGatewaySettingData(int nVmid)
        throws HsmException, java.rmi.RemoteException;
    public boolean setGatewaySettingData(int nVmid, HsmGatewaySettingData oData)
        throws HsmException, java.rmi.RemoteException;
    public HsmManagerSettingData getManagerSettingData(int nVmid, int nId)
        throws HsmException, java.rmi.RemoteException;
    public boolean setManagerSettingData(int nVmid, int nId, HsmManagerSettingData oData)
        throws HsmException, java.rmi.RemoteException;
    public HsmAgentSettingData getAgentSettingData(int nVmid, int nId)
        throws HsmException, java.rmi.RemoteException;
    public boolean setAgentSettingData(int nVmid, int nId, HsmAgentSettingData oData)
        throws HsmException, java.rmi.RemoteException;
    public HsmReportSettingData getReportSettingData(int nVmid, int nId)
        throws HsmException, java.rmi.RemoteException;
    public HsmScheduleData getScheduleData(int nVmid, int nKind, int nMsg)
        throws HsmException, java.rmi.RemoteException;
    public boolean setScheduleData(int nVmid, int nKind, int nMsg, HsmScheduleData oData)
        throws HsmException, java.rmi.RemoteException;
    /**
     * Among the gateway alert log calls, only this one returns a single HsmAlert and takes a
     * status argument. releaseGatewayAlertLog returns nothing, so its failure shows only as an
     * exception.
     */
    public HsmAlert confirmGatewayAlertLog(int nVmid, int nStus)
        throws HsmException, java.rmi.RemoteException;
    public HsmUrlData getRemoteConservFiles(int nVmid, Vector vLotNoList)
        throws HsmException, java.rmi.RemoteException;
    public boolean deleteGatewayAlertLog(int nVmid, int nEventid)
        throws HsmException, java.rmi.RemoteException;
    /**
     * Its String result has the same type as the sFilehandl argument of addCsvRows, which receives
     * the row data as vList.
     */
    public String createCsvFile(int nVmid, String sFilename)
        throws HsmException, java.rmi.RemoteException;
    public HsmUrlData addCsvRows(int nVmid, String sFilehandl,
                                 Vector vList)
        throws HsmException, java.rmi.RemoteException;

    /**
     * Unlike the query-file deletes, which name a file by String, this delete selects its target
     * by nHostid and nLogKind.
     */
    public boolean deleteServerAlertLogFile(int nVmid, int nHostid, int nLogKind)
        throws HsmException, java.rmi.RemoteException;
}
