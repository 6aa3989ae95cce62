/*
 * Client-side RMI proxy for the HsmGatewayIf remote interface. Each public method puts its
 * arguments into an Object array, sends them through the RemoteRef inherited from RemoteStub, and
 * converts the returned Object back to the type the interface declares. The static initializer
 * runs once, when the class is initialized. It looks up one reflective Method per interface
 * operation and keeps them in static fields that every call then reads; the Class objects it needs
 * come through loadClass and are cached in static Class fields. Every remote method applies the
 * same exception policy: unchecked exceptions, RemoteException and HsmException pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException. The only instance
 * state is the inherited ref, so this side imposes no order on the calls.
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

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Final, so the proxy cannot be subclassed. Implementing HsmGatewayIf lets callers hold it as the
 * interface type, and Remote marks it as a remote reference for RMI.
 */
public final class HsmGatewayImpl_Stub extends RemoteStub implements HsmGatewayIf, Remote
{
    /**
     * RemoteStub is Serializable through RemoteObject, so this value must be equal in the code
     * that writes a stub and the code that reads it. Otherwise deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * One cached Method per remote operation, assigned only in the static initializer. The numeric
     * suffix pairs each field with exactly one stub method below. Class initialization completes
     * only after all 49 fields are assigned, so no method can see a null field here.
     */
    private static Method $method_SendDBReload_0;
    private static Method $method_SetReportScheduleSettingData_1;
    private static Method $method_addCsvRows_2;
    private static Method $method_clearGiDir_3;
    private static Method $method_completeGi_4;
    private static Method $method_confirmGatewayAlertLog_5;
    private static Method $method_controlManagedNode_6;
    private static Method $method_createCsvFile_7;
    private static Method $method_deleteGatewayAlertLog_8;
    private static Method $method_deleteQueryFileData_9;
    private static Method $method_deleteServerAlertLogFile_10;
    private static Method $method_executeGiMenu_11;
    private static Method $method_getAgentSettingData_12;
    private static Method $method_getBiosPostLogData_13;
    private static Method $method_getChildNodesData_14;
    private static Method $method_getFunctionId_15;
    private static Method $method_getGatewayAlertLog_16;
    private static Method $method_getGatewaySettingData_17;
    private static Method $method_getGiFile_18;
    private static Method $method_getGiFileInfo_19;
    private static Method $method_getGiMenu_20;
    private static Method $method_getHelpUrl_21;
    private static Method $method_getManagedData_22;
    private static Method $method_getManagedTreeData_23;
    private static Method $method_getManagerSettingData_24;
    private static Method $method_getQueryFileNameData_25;
    private static Method $method_getQueryFileReadData_26;
    private static Method $method_getQueryFileWriteData_27;
    private static Method $method_getRemoteConservFiles_28;
    private static Method $method_getReportSettingData_29;
    private static Method $method_getScheduleData_30;
    private static Method $method_getSerchInfoData_31;
    private static Method $method_getServerAlertLogData_32;
    private static Method $method_getServerAlertLogFiles_33;
    private static Method $method_getSvpLogData_34;
    private static Method $method_getTreeFileData_35;
    private static Method $method_isConenctedNode_36;
    private static Method $method_isGroupingData_37;
    private static Method $method_keepAliveGi_38;
    private static Method $method_lockGroupData_39;
    private static Method $method_poleChangeStatus_40;
    private static Method $method_registerHostNode_41;
    private static Method $method_releaseGatewayAlertLog_42;
    private static Method $method_setAgentSettingData_43;
    private static Method $method_setGatewaySettingData_44;
    private static Method $method_setGroupData_45;
    private static Method $method_setManagerSettingData_46;
    private static Method $method_setScheduleData_47;
    private static Method $method_unlockGroupData_48;
    /**
     * Lazy cache of the Class objects used in the getMethod lookups. Each field is null until the
     * first lookup that needs it calls loadClass and stores the result; later lookups reuse the
     * stored value. The string passed to loadClass, not the field name, decides which class is
     * loaded.
     */
    static Class class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmReportSettingData;
    static Class class$java$lang$String;
    static Class class$java$util$Vector;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmControlData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmGetInfoToolData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmRegistHostParam;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmAgentSettingData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmGatewaySettingData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncNodeData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmManagerSettingData;
    static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmScheduleData;
    
   
   // Resolves the remote interface methods once; each call below passes the matching RMI method hash.
   static
   {
      // If a signature on the interface changes but its lookup here does not, getMethod throws
      // NoSuchMethodException, which is converted at the end of this block.
      try
      {
         // This first lookup loads and caches the interface Class; every later line finds the
         // field non-null and reuses it. The int parameters are matched with Integer.TYPE rather
         // than Integer.class, because getMethod compares exact parameter types and the interface
         // declares primitive int.
         $method_SendDBReload_0 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("SendDBReload", new Class[] { Integer.TYPE, Integer.TYPE });
         // Reference-type parameters use the same cache-or-load pattern. The report data class is
         // loaded here on first need and stored, so each distinct class is loaded at most once
         // across the whole initializer.
         $method_SetReportScheduleSettingData_1 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("SetReportScheduleSettingData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmReportSettingData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmReportSettingData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmReportSettingData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData")) });
         // String and Vector also go through loadClass. The Vector parameter is raw, so neither
         // this lookup nor the stub method checks what the rows inside it are.
         $method_addCsvRows_2 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("addCsvRows", new Class[] { Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")) });
         $method_clearGiDir_3 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("clearGiDir", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_completeGi_4 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("completeGi", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
         $method_confirmGatewayAlertLog_5 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("confirmGatewayAlertLog", new Class[] { Integer.TYPE, Integer.TYPE });
         // Two ints, then the control and function-id data classes, in the same order the
         // interface declares them. A Class array in a different order would name another
         // signature, and getMethod would fail.
         $method_controlManagedNode_6 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("controlManagedNode", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmControlData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmControlData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmControlData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmControlData")), class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData")) });
         $method_createCsvFile_7 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("createCsvFile", new Class[] { Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
         $method_deleteGatewayAlertLog_8 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("deleteGatewayAlertLog", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_deleteQueryFileData_9 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("deleteQueryFileData", new Class[] { Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
         $method_deleteServerAlertLogFile_10 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("deleteServerAlertLogFile", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
         $method_executeGiMenu_11 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("executeGiMenu", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmGetInfoToolData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmGetInfoToolData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmGetInfoToolData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData")) });
         $method_getAgentSettingData_12 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getAgentSettingData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getBiosPostLogData_13 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getBiosPostLogData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getChildNodesData_14 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getChildNodesData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData")) });
         $method_getFunctionId_15 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getFunctionId", new Class[] { Integer.TYPE, Integer.TYPE });
         // Single-parameter operations still need a one-element Class array, here holding only
         // Integer.TYPE.
         $method_getGatewayAlertLog_16 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getGatewayAlertLog", new Class[] { Integer.TYPE });
         $method_getGatewaySettingData_17 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getGatewaySettingData", new Class[] { Integer.TYPE });
         // String appears twice in this signature. Earlier lookups have already set its cache
         // field, so neither occurrence loads the class again.
         $method_getGiFile_18 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getGiFile", new Class[] { Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
         $method_getGiFileInfo_19 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getGiFileInfo", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getGiMenu_20 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getGiMenu", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getHelpUrl_21 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getHelpUrl", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getManagedData_22 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getManagedData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncIdData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData")) });
         $method_getManagedTreeData_23 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getManagedTreeData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getManagerSettingData_24 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getManagerSettingData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getQueryFileNameData_25 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getQueryFileNameData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getQueryFileReadData_26 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getQueryFileReadData", new Class[] { Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
         $method_getQueryFileWriteData_27 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getQueryFileWriteData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData")) });
         $method_getRemoteConservFiles_28 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getRemoteConservFiles", new Class[] { Integer.TYPE, class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")) });
         $method_getReportSettingData_29 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getReportSettingData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getScheduleData_30 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getScheduleData", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
         $method_getSerchInfoData_31 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getSerchInfoData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmHostSerchData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData")) });
         // Four int parameters give a Class array of four Integer.TYPE entries. The stub method
         // must box exactly four values, in the same order.
         $method_getServerAlertLogData_32 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getServerAlertLogData", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE });
         $method_getServerAlertLogFiles_33 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getServerAlertLogFiles", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getSvpLogData_34 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getSvpLogData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_getTreeFileData_35 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("getTreeFileData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_isConenctedNode_36 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("isConenctedNode", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_isGroupingData_37 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("isGroupingData", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
         $method_keepAliveGi_38 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("keepAliveGi", new Class[] { Integer.TYPE });
         $method_lockGroupData_39 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("lockGroupData", new Class[] { Integer.TYPE, Integer.TYPE });
         $method_poleChangeStatus_40 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("poleChangeStatus", new Class[] { Integer.TYPE });
         // Three ints followed by the registration parameter class. The argument array built in
         // registerHostNode follows this same order.
         $method_registerHostNode_41 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("registerHostNode", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmRegistHostParam != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmRegistHostParam : (class$JP$co$Hitachi$soft$System_Manager$data$HsmRegistHostParam = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam")) });
         $method_releaseGatewayAlertLog_42 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("releaseGatewayAlertLog", new Class[] { Integer.TYPE });
         $method_setAgentSettingData_43 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("setAgentSettingData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmAgentSettingData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmAgentSettingData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmAgentSettingData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData")) });
         $method_setGatewaySettingData_44 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("setGatewaySettingData", new Class[] { Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmGatewaySettingData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmGatewaySettingData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmGatewaySettingData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData")) });
         $method_setGroupData_45 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("setGroupData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncNodeData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncNodeData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmFuncNodeData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData")) });
         $method_setManagerSettingData_46 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("setManagerSettingData", new Class[] { Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmManagerSettingData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmManagerSettingData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmManagerSettingData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData")) });
         $method_setScheduleData_47 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("setScheduleData", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, class$JP$co$Hitachi$soft$System_Manager$data$HsmScheduleData != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmScheduleData : (class$JP$co$Hitachi$soft$System_Manager$data$HsmScheduleData = loadClass("JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData")) });
         // Last assignment: reaching the end of the try means every Method field is non-null.
         $method_unlockGroupData_48 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmGatewayIf = loadClass("JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf"))).getMethod("unlockGroupData", new Class[] { Integer.TYPE, Integer.TYPE });
      }
      catch (NoSuchMethodException e)
      {
         // Turning the checked exception into an Error makes class initialization fail. The JVM
         // then reports NoClassDefFoundError on any later use of this class, so no stub can run
         // with Method fields that are only partly filled.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }
    
   /**
    * Boxes both ints and invokes the remote SendDBReload through ref. For example, (5, 12) is sent
    * as {Integer(5), Integer(12)}. The reply is expected to be a Boolean and is unboxed before
    * returning.
    */
   public boolean SendDBReload(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         // The last argument is the method hash that RemoteRef.invoke sends so the server side can
         // pick the operation. It must equal the hash the server derives for the same interface
         // method, or the server cannot match the call.
         Object result = this.ref.invoke(this, $method_SendDBReload_0, new Object[] { new Integer(userId), new Integer(connectId) }, -3668680704218552215L);
         // Unboxing a null reply throws NullPointerException, and a reply of another type throws
         // ClassCastException. Both are RuntimeExceptions and leave through the first catch clause
         // unchanged.
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         // RuntimeException is caught first so that unchecked failures, including those from
         // converting the result, are rethrown as themselves instead of reaching the final clause
         // that wraps them.
         throw e;
      }
      catch (RemoteException e)
      {
         // RemoteException covers transport and marshalling failures from invoke. The interface
         // declares it, so it passes through as is.
         throw e;
      }
      catch (HsmException e)
      {
         // This clause follows the RuntimeException and RemoteException clauses without being
         // unreachable, so HsmException is a subclass of neither. It is rethrown exactly as
         // received from the remote call.
         throw e;
      }
      catch (Exception e)
      {
         // Any other checked exception is not allowed by the declared throws clause. It is wrapped
         // in UnexpectedException, itself a RemoteException, with the original kept as the cause.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends two boxed ints and the report settings object, which goes into the argument array as
    * given, with no null check on this side. The result is the unboxed Boolean reply.
    */
   public boolean SetReportScheduleSettingData(int userId, int connectId, HsmReportSettingData data)
   throws HsmException, RemoteException
   {
      try
      {
         // Object parameters need no boxing; only the two ints are wrapped before the array is
         // built.
         Object result = this.ref.invoke(this, $method_SetReportScheduleSettingData_1, new Object[] { new Integer(userId), new Integer(connectId), data }, -4849673685507698418L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the connection id, the file name and the raw Vector of rows, and casts the reply to
    * HsmUrlData. Unlike the boolean methods, a null reply simply returns null, because casting
    * null to a reference type succeeds.
    */
   public HsmUrlData addCsvRows(int connectId, String fileName, Vector rowData)
   throws HsmException, RemoteException
   {
      try
      {
         // The element order in the array must follow the looked-up parameter order: int, String,
         // then Vector.
         Object result = this.ref.invoke(this, $method_addCsvRows_2, new Object[] { new Integer(connectId), fileName, rowData }, -2894011342417114575L);
         return (HsmUrlData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * The only constructor. RemoteStub keeps the given reference in the inherited ref field, and
    * every method below dispatches through it, so that RemoteRef decides how each call travels.
    */
   public HsmGatewayImpl_Stub(RemoteRef ref)
   {
      super(ref);
   }
    
   /**
    * Returns an int by casting the reply to Integer and unboxing it. A reply of Integer(0) yields
    * 0, while a Boolean or another wrapper type would fail the cast with ClassCastException, which
    * is rethrown unchanged.
    */
   public int clearGiDir(int connectId, int functionId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_clearGiDir_3, new Object[] { new Integer(connectId), new Integer(functionId) }, 8639282305884267655L);
         return ((Integer)result).intValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * The third parameter already uses the name result, so the reply local here is called reply.
    * For example, (1, 40, 0) becomes three Integer elements in that order, matching the three
    * Integer.TYPE entries looked up for completeGi.
    */
   public boolean completeGi(int connectId, int giHandle, int result)
   throws HsmException, RemoteException
   {
      try
      {
         Object reply = this.ref.invoke(this, $method_completeGi_4, new Object[] { new Integer(connectId), new Integer(giHandle), new Integer(result) }, 122601704173967L);
         return ((Boolean)reply).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two boxed ints go out, and the reply is cast to HsmAlert. A null from the server reaches the
    * caller as null, so callers that use the alert need their own null check.
    */
   public HsmAlert confirmGatewayAlertLog(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_confirmGatewayAlertLog_5, new Object[] { new Integer(userId), new Integer(connectId) }, 4371233968472646510L);
       
         return (HsmAlert)result;
      }
      catch (RuntimeException e){
        throw e;
      }
      catch (RemoteException e){
        throw e;
      }
      catch (HsmException e){
        throw e;
      }
      catch (Exception e)
      {
        throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the two ints and then both data objects, in the same order as the parameter types
    * looked up for controlManagedNode. Changing the order on only one side would send arguments
    * that do not fit the declared signature.
    */
   public boolean controlManagedNode(int userId, int connectId, HsmControlData controlData, HsmFuncIdData funcData)
   throws HsmException, RemoteException
   {
      try
      {
         // controlData and funcData are placed in the array as the caller passed them, nulls
         // included. Whatever checking they receive happens outside this class.
         Object result = this.ref.invoke(this, $method_controlManagedNode_6, new Object[] { new Integer(userId), new Integer(connectId), controlData, funcData }, -3955822527623741844L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns the reply cast to String, so a null reply passes through. The file name is sent as
    * given, with no check here that it is non-null or non-empty.
    */
   public String createCsvFile(int connectId, String fileName)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_createCsvFile_7, new Object[] { new Integer(connectId), fileName }, -6931176930897976092L);
        return (String)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Same argument shape as confirmGatewayAlertLog, but the reply is unboxed as Boolean instead of
    * cast. A null reply therefore ends in NullPointerException rather than a null return.
    */
   public boolean deleteGatewayAlertLog(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_deleteGatewayAlertLog_8, new Object[] { new Integer(userId), new Integer(connectId) }, 2139567881671317637L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two ints and a file name go out; the result is the unboxed Boolean reply. The String is sent
    * unchanged in the third slot, matching the String type looked up for this method.
    */
   public boolean deleteQueryFileData(int userId, int connectId, String fileName)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_deleteQueryFileData_9, new Object[] { new Integer(userId), new Integer(connectId), fileName }, -3032726111784081007L);

         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * All three parameters are ints, so the array holds three Integer objects. For example, (1, 2,
    * 3) is sent as {Integer(1), Integer(2), Integer(3)}. The Boolean reply is unboxed.
    */
   public boolean deleteServerAlertLogFile(int userId, int connectId, int logKind)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_deleteServerAlertLogFile_10, new Object[] { new Integer(userId), new Integer(connectId), new Integer(logKind) }, 1802881822898292080L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the tool data object after the two ints and unboxes the Boolean reply. The object is
    * sent in the third slot as the caller passed it.
    */
   public boolean executeGiMenu(int userId, int connectId, HsmGetInfoToolData data)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_executeGiMenu_11, new Object[] { new Integer(userId), new Integer(connectId), data }, -5368893717734450594L);
         
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns the HsmAgentSettingData the server sends, by cast, so null passes through. The same
    * type is the third parameter of setAgentSettingData, so an object read here can be sent back
    * there.
    */
   public HsmAgentSettingData getAgentSettingData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getAgentSettingData_12, new Object[] { new Integer(userId), new Integer(connectId) }, 5611365764373656525L);
         return (HsmAgentSettingData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two boxed ints out, and the reply is cast to HsmListData. The same return type is used by the
    * gateway alert log, server alert log and SVP log methods.
    */
   public HsmListData getBiosPostLogData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getBiosPostLogData_13, new Object[] { new Integer(userId), new Integer(connectId) }, -6819924463323588306L);
         
         return (HsmListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns the reply as a raw Vector. Its elements are not checked here, so each element must be
    * cast by the caller, and a wrong type shows up only there.
    */
   public Vector getChildNodesData(int userId, int connectId, HsmFuncIdData funcData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getChildNodesData_14, new Object[] { new Integer(userId), new Integer(connectId), funcData }, 5437994685488573832L);
         return (Vector)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns the HsmFuncIdData reply by cast. This type is the parameter accepted by
    * controlManagedNode, getChildNodesData and getManagedData.
    */
   public HsmFuncIdData getFunctionId(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getFunctionId_15, new Object[] { new Integer(userId), new Integer(connectId) }, 4895732234038136142L);
         return (HsmFuncIdData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Only the user id is sent, as a one-element array, matching the single Integer.TYPE looked up
    * for this method. The reply is cast to HsmListData.
    */
   public HsmListData getGatewayAlertLog(int userId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getGatewayAlertLog_16, new Object[] { new Integer(userId) }, -6669504224868370824L);
         return (HsmListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the user id alone and casts the reply to HsmGatewaySettingData. Unlike most setting
    * getters here, it takes no connection id, and setGatewaySettingData likewise takes only the
    * user id and the data.
    */
   public HsmGatewaySettingData getGatewaySettingData(int userId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getGatewaySettingData_17, new Object[] { new Integer(userId) }, 7335351663360601627L);
         return (HsmGatewaySettingData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Five arguments of mixed types. For example, (2, 9, "d", "f", 3) becomes {Integer(2),
    * Integer(9), "d", "f", Integer(3)}, matching the int, int, String, String, int types looked up
    * for getGiFile. The Boolean reply is unboxed.
    */
   public boolean getGiFile(int connectId, int giHandle, String dirName, String filePath, int capNum)
   throws HsmException, RemoteException
   {
      try
      {
         // Both String arguments are sent in place without conversion; only the three ints are
         // boxed.
         Object result = this.ref.invoke(this, $method_getGiFile_18, new Object[] { new Integer(connectId), new Integer(giHandle), dirName, filePath, new Integer(capNum) }, 4096325022792524636L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns the raw Vector reply unchanged apart from the cast. A null reply returns null, and
    * its elements are left for the caller to cast.
    */
   public Vector getGiFileInfo(int connectId, int giHandle)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getGiFileInfo_19, new Object[] { new Integer(connectId), new Integer(giHandle) }, -3073328987903216630L);
         return (Vector)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Casts the reply to HsmGetInfoInitReplyData. The two ints are sent in the order userId,
    * connectId, the same order used by most two-int methods in this class.
    */
   public HsmGetInfoInitReplyData getGiMenu(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getGiMenu_20, new Object[] { new Integer(userId), new Integer(connectId) }, 2839007304883989545L);
         return (HsmGetInfoInitReplyData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Takes connectId then functionId, with no user id, and casts the reply to HsmUrlData.
    * clearGiDir uses the same pair of parameters.
    */
   public HsmUrlData getHelpUrl(int connectId, int functionId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getHelpUrl_21, new Object[] { new Integer(connectId), new Integer(functionId) }, -4138214730691852791L);
         return (HsmUrlData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * The only method that returns the reply without any cast. Whatever type the server sends
    * reaches the caller as Object, so a mismatch cannot fail here and must be handled wherever the
    * result is used.
    */
   public Object getManagedData(int userId, int connectId, HsmFuncIdData funcData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getManagedData_22, new Object[] { new Integer(userId), new Integer(connectId), funcData }, -5252107002794955813L);
         // No conversion step, so neither ClassCastException nor NullPointerException can come
         // from the result in this method.
         return result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Casts the reply to HsmTreeData, the same return type as getTreeFileData. Each is a separate
    * remote call with its own hash.
    */
   public HsmTreeData getManagedTreeData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getManagedTreeData_23, new Object[] { new Integer(userId), new Integer(connectId) }, -5982781540428118338L);
         return (HsmTreeData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns HsmManagerSettingData by cast. The same type is the data parameter of
    * setManagerSettingData.
    */
   public HsmManagerSettingData getManagerSettingData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getManagerSettingData_24, new Object[] { new Integer(userId), new Integer(connectId) }, 6468238838015335914L);
         return (HsmManagerSettingData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns a raw Vector. Its elements are unchecked, and a null reply passes through as null.
    */
   public Vector getQueryFileNameData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getQueryFileNameData_25, new Object[] { new Integer(userId), new Integer(connectId) }, -7011971327919372036L);
         return (Vector)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends a file name after the two ints and casts the reply to HsmHostSerchData. That type is
    * the one getQueryFileWriteData and getSerchInfoData accept.
    */
   public HsmHostSerchData getQueryFileReadData(int userId, int connectId, String fileName)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getQueryFileReadData_26, new Object[] { new Integer(userId), new Integer(connectId), fileName }, 8578512541800337412L);
         return (HsmHostSerchData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Despite the get prefix, this call sends an HsmHostSerchData object to the server and returns
    * only the unboxed Boolean reply. Data flows out, not in.
    */
   public boolean getQueryFileWriteData(int userId, int connectId, HsmHostSerchData data)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getQueryFileWriteData_27, new Object[] { new Integer(userId), new Integer(connectId), data }, 4495354342750572863L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the connection id and a raw Vector of file paths, and casts the reply to HsmUrlData.
    * The Vector's contents are not inspected before sending.
    */
   public HsmUrlData getRemoteConservFiles(int connectId, Vector conservFilePaths)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getRemoteConservFiles_28, new Object[] { new Integer(connectId), conservFilePaths }, 8597180997432301763L);
         return (HsmUrlData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns HsmReportSettingData by cast. That type is the data parameter of
    * SetReportScheduleSettingData.
    */
   public HsmReportSettingData getReportSettingData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getReportSettingData_29, new Object[] { new Integer(userId), new Integer(connectId) }, -7137172680584164543L);
         return (HsmReportSettingData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Three ints, with groupId last, and the reply cast to HsmScheduleData. setScheduleData takes
    * the same three ints followed by that data type.
    */
   public HsmScheduleData getScheduleData(int userId, int connectId, int groupId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getScheduleData_30, new Object[] { new Integer(userId), new Integer(connectId), new Integer(groupId) }, 1204419708788893360L);
         return (HsmScheduleData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends an HsmHostSerchData after the two ints and casts the reply to
    * HsmHostSerchResultListData. A null reply returns null.
    */
   public HsmHostSerchResultListData getSerchInfoData(int userId, int connectId, HsmHostSerchData data)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getSerchInfoData_31, new Object[] { new Integer(userId), new Integer(connectId), data }, 1575207542511849398L);
         return (HsmHostSerchResultListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Four boxed ints in the order userId, connectId, index, curId. For example, (1, 2, 0, 5) is
    * sent as {Integer(1), Integer(2), Integer(0), Integer(5)}. The reply is cast to HsmListData.
    */
   public HsmListData getServerAlertLogData(int userId, int connectId, int index, int curId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getServerAlertLogData_32, new Object[] { new Integer(userId), new Integer(connectId), new Integer(index), new Integer(curId) }, -3097411833528025380L);
         
         return (HsmListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two ints out, HsmListData back by cast; the same shape as getBiosPostLogData but a different
    * remote operation and hash.
    */
   public HsmListData getServerAlertLogFiles(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getServerAlertLogFiles_33, new Object[] { new Integer(userId), new Integer(connectId) }, 5019942281834263357L);
         
         return (HsmListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two ints out, and the reply is cast to HsmListData. A null reply is returned to the caller as
    * null.
    */
   public HsmListData getSvpLogData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getSvpLogData_34, new Object[] { new Integer(userId), new Integer(connectId) }, 432687963495584767L);
         return (HsmListData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Returns HsmTreeData by cast, the same conversion as getManagedTreeData.
    */
   public HsmTreeData getTreeFileData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_getTreeFileData_35, new Object[] { new Integer(userId), new Integer(connectId) }, -835589412457027128L);
         
         return (HsmTreeData)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Despite the is prefix, this returns an int: the reply is cast to Integer and unboxed. A
    * Boolean reply would throw ClassCastException, and a null reply NullPointerException, both
    * rethrown unchanged.
    */
   public int isConenctedNode(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_isConenctedNode_36, new Object[] { new Integer(userId), new Integer(connectId) }, -5083298582994026043L);
         return ((Integer)result).intValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Three ints, ending in groupId, with the Boolean reply unboxed. A null reply ends in
    * NullPointerException.
    */
   public boolean isGroupingData(int userId, int connectId, int groupId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_isGroupingData_37, new Object[] { new Integer(userId), new Integer(connectId), new Integer(groupId) }, -8398352038469858713L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends only the connection id and unboxes the Boolean reply. Each call is a full remote round
    * trip; this class keeps no timer or state of its own.
    */
   public boolean keepAliveGi(int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_keepAliveGi_38, new Object[] { new Integer(connectId) }, 2830617580204496580L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two ints out, Boolean back. The stub keeps no record of the result, so any pairing with
    * unlockGroupData is up to the caller.
    */
   public boolean lockGroupData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_lockGroupData_39, new Object[] { new Integer(userId), new Integer(connectId) }, 3615424127027316728L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends only the user id and casts the reply to HsmStatusCheckReply, passing null through
    * unchanged.
    */
   public HsmStatusCheckReply poleChangeStatus(int userId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_poleChangeStatus_40, new Object[] { new Integer(userId) }, -5913641173026784733L);
         return (HsmStatusCheckReply)result;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Three boxed ints followed by the registration parameter object, in the order looked up in the
    * static initializer. The reply is unboxed as Boolean.
    */
   public boolean registerHostNode(int userId, int connectId, int group, HsmRegistHostParam paramData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_registerHostNode_41, new Object[] { new Integer(userId), new Integer(connectId), new Integer(group), paramData }, 2853745775483731501L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * The only void operation. The value returned by invoke is ignored, so only exceptions tell the
    * caller that the call failed.
    */
   public void releaseGatewayAlertLog(int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         this.ref.invoke(this, $method_releaseGatewayAlertLog_42, new Object[] { new Integer(connectId) }, -7159671051197518376L);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the agent setting object after the two ints and unboxes the Boolean reply. The object
    * is passed as given, null included.
    */
   public boolean setAgentSettingData(int userId, int connectId, HsmAgentSettingData data)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_setAgentSettingData_43, new Object[] { new Integer(userId), new Integer(connectId), data }, 6202863255504067492L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two arguments: the boxed user id and the gateway setting object, with no connection id. The
    * order matches the int, HsmGatewaySettingData signature looked up for this method.
    */
   public boolean setGatewaySettingData(int userId, HsmGatewaySettingData settingData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_setGatewaySettingData_44, new Object[] { new Integer(userId), settingData }, 9131954379264773580L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends an HsmFuncNodeData after the two ints and unboxes the Boolean reply.
    */
   public boolean setGroupData(int userId, int connectId, HsmFuncNodeData nodeData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_setGroupData_45, new Object[] { new Integer(userId), new Integer(connectId), nodeData }, -668454415048157674L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Sends the manager setting object after the two ints and unboxes the Boolean reply. The object
    * passes into the argument array without a check here.
    */
   public boolean setManagerSettingData(int userId, int connectId, HsmManagerSettingData settingData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_setManagerSettingData_46, new Object[] { new Integer(userId), new Integer(connectId), settingData }, -3842520201562157413L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Four arguments: userId, connectId and groupId boxed, then the schedule object. The Boolean
    * reply is unboxed.
    */
   public boolean setScheduleData(int userId, int connectId, int groupId, HsmScheduleData scheduleData)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_setScheduleData_47, new Object[] { new Integer(userId), new Integer(connectId), new Integer(groupId), scheduleData }, 7024931558785591190L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Two ints out, Boolean back; a separate remote call with no link inside this class to an
    * earlier lockGroupData.
    */
   public boolean unlockGroupData(int userId, int connectId)
   throws HsmException, RemoteException
   {
      try
      {
         Object result = this.ref.invoke(this, $method_unlockGroupData_48, new Object[] { new Integer(userId), new Integer(connectId) }, 6170795829234948886L);
         return ((Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (HsmException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
    
   /**
    * Used only by the static initializer's cache-or-load expressions. It turns
    * ClassNotFoundException into NoClassDefFoundError, an Error, so the initializer needs no
    * checked catch for it and a missing class aborts class initialization.
    */
   static Class loadClass(String className)
   {
      try
      {
         // Class.forName with one argument uses the class loader that loaded this stub, so every
         // named class must be visible to that loader.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Only the message of the original exception is kept; the exception itself is not
         // attached as a cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
