/*
 * Serves the alert attribute setting screen for one agent node. execute sends a get request to
 * getAlertAttributeData and a set request to setAlertAttributeData, and turns every failure into a
 * WcException thrown from its finally block. A get reads the agent's settings through the gateway,
 * flattens each alert attribute into a row of display values with the extract helpers, and adds
 * the host type found by getHostType. A set reads the same settings, swaps in the request's alert
 * attributes and writes the whole settings object back. The client address and the pending
 * exception live in instance fields shared by all methods.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertActionSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.apache.struts.util.MessageResources;

/** 
 * AgentAlertAttributeActionCommandクラス<BR>
 * アラート属性設定画面のActionクラス。<BR>
 * リクエストからDB関連情報を取得し、ビーンにセットし、レスポンスを返す。
 */
public class AgentAlertAttributeActionCommand implements Command
{
	// 変数定義
    private String m_stClientIPAddress = null;      //クライアントIPアドレス
    /**
     * Set by execute or by a helper before a failure propagates. execute's finally block throws
     * whatever this holds, so a failure recorded here surfaces even when nothing is thrown at that
     * point, as in the unknown-request branch.
     */
    private WcException m_objException = null;      //プライベート例外クラス
    
    /** リクエスト処理メソッド。
     
        @return Response
                  レスポンス
    */
	public Response execute(Request i_objRequest, WebGatewayCommunicator i_objWebGatewayCommunicator) throws WcException
	{
    	// 変数宣言
    	MessageResources resourceBundle = null;

        Response objResponse = null;
        
		try {
	        // パラメータチェック
	        if ((i_objRequest == null) || (i_objWebGatewayCommunicator == null)) {
                // Checked before any logging, because the entry trace itself reads the client
                // address from the communicator. This exception is caught below and rethrown from
                // finally.
                m_objException = new WcException("KASM18044-E");
                throw m_objException;
	        }
	
	        // 関数指定でログ（トレース）
	        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, i_objWebGatewayCommunicator.getClientIPAddress());   
	
	        // Stored for every later trace call in this class, including those made inside the
	        // helpers.
	        m_stClientIPAddress = i_objWebGatewayCommunicator.getClientIPAddress();
	        
	        resourceBundle = ResourceBundler.getResourceBundle("messageResources");
	        
	        // Check if the object is typeof AgentAlertAttributeSettingGetActionRequest or 
	        //	    AgentAlertAttributeSettingSetActionRequest or not
	        if (i_objRequest instanceof AgentAlertAttributeSettingGetActionRequest) {
	            // Dispatch is by the request's runtime class; a request of neither class falls to
	            // the else branch and is answered by an exception rather than a response.
	            objResponse = getAlertAttributeData(i_objRequest, i_objWebGatewayCommunicator);
	        } else if (i_objRequest instanceof AgentAlertAttributeSettingSetActionRequest) {
	            objResponse = setAlertAttributeData(i_objRequest, i_objWebGatewayCommunicator);
	        } else {
	        	// 未定義のリクエストが受信されました。
            	// Undefined request is received.
	            String stMessageID = "KASM18029-E";
		    	String stMessage = resourceBundle.getMessage(stMessageID);
	            String stCurrentDateTime = CommonUtil.getCurrentDateTime(i_objWebGatewayCommunicator.getLocale());
	            // Nothing is thrown here: setting the field is enough because finally throws it,
	            // so the null response below is not returned on this path.
	            m_objException = new WcException(stMessageID, stCurrentDateTime);
	            
	            // エラーログ（トレース）
	            ErrorLog.getErrorLog().writeErrorTrace(stMessageID, stMessage, m_stClientIPAddress);
	        }
		} catch(WcException wce) {
	    	// re-throw logged earlier on in the methods
            m_objException = wce;
	    } catch (HsmException hsme) {
            // HsmException can come from the gateway calls in either helper. The message ID is
            // chosen by request type and, for a get, also by its search flag.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, hsme);
            if (i_objRequest instanceof AgentAlertAttributeSettingGetActionRequest) {
            	String stSearchFlag = ((AgentAlertAttributeSettingGetActionRequest)i_objRequest).getSearchFlag();
		        // A flag of "true" in any letter case, for example "TRUE", selects the search
		        // failure KASM18097-E; any other value selects KASM18076-E.
		        if (stSearchFlag.equalsIgnoreCase("true"))	{
		        	// アラート属性の検索に失敗しました。
			    	m_objException = new WcException("KASM18097-E");
		        } else {
	    			// アラート属性の取得に失敗しました。
			    	m_objException = new WcException("KASM18076-E");
		        }
            } else {
    			// アラート属性の設定に失敗しました。
		    	m_objException = new WcException("KASM18079-E");
            }
	    } catch(RemoteException remoteException)   {
            // A RemoteException comes from a failed call to the gateway over RMI.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, remoteException);
            
            String stMessageID = "KASM18029-E";
            String stCurrentDateTime = CommonUtil.getCurrentDateTime(i_objWebGatewayCommunicator.getLocale());
            m_objException = new WcException(stMessageID, stCurrentDateTime);
            // The exception built just above is passed to CommonUtil.getGatewayConnectError
            // together with the cause, and whatever that returns is what finally throws.
            m_objException = CommonUtil.getGatewayConnectError(remoteException, m_objException, m_stClientIPAddress);   
	    } catch(Exception exce) {
	        // Any other exception ends as KASM18044-E, for example a NumberFormatException when
	        // the request's node ID is not a decimal integer.
	        ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientIPAddress, exce);
	        m_objException = new WcException("KASM18044-E");
	    } finally {
        	// 関数指定でログ（トレース）
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);    
	        
	        // The exit trace is written before any rethrow, so it appears on failing calls as well
	        // as successful ones.
	        if (m_objException != null) {
	            throw m_objException;
	        }
	    }
	    
	    return objResponse;
	}
	
    /** アラート属性情報取得メソッド
     
        @return Response
                  レスポンス
    */
	private Response getAlertAttributeData(Request i_objRequest,
	                                       WebGatewayCommunicator i_objWebGatewayCommunicator) throws RemoteException,
                                                                                                  HsmException, WcException
	{
    	// 変数宣言
        Response objResponse = null;
        
        HsmAgentSettingData objHsmAgentSettingData = null;

        AgentAlertAttributeSettingGetActionRequest objTemp = null;

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        // 変数初期化
        objHsmAgentSettingData = null;

        // The whole request is written to the debug trace through its toString before the gateway
        // is asked for anything.
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Get alert attribute request", m_stClientIPAddress);
        objTemp = (AgentAlertAttributeSettingGetActionRequest)i_objRequest;

        String stTemp = objTemp.toString();
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,stTemp, m_stClientIPAddress);

        // Get the agent attribute information for initialising the bean object
        objHsmAgentSettingData = i_objWebGatewayCommunicator.getAgentSettingData(Integer.parseInt(objTemp.getNodeID()));
        
        // A null settings object is treated as a gateway failure: the else branch throws
        // KASM18029-E, stamped with the current date and time in the client's locale.
        if (objHsmAgentSettingData != null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getAgentSettingData success", m_stClientIPAddress);
            
            // Get alert action setting data for populating server alert attribute information
            HsmAlertActionSettingData objHsmAlertActionSettingData = objHsmAgentSettingData.getAlertActionSettingData();
            
            // Populate alert attribute information
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating Server data to Response", m_stClientIPAddress);
            // Rows are built from the alert action settings nested inside the agent settings.
            AgentAlertAttributeSettingGetActionResponse objAgentAlertAttributeSettingGetActionResponse = 
                                    getAlertAttributeGetResponse(objTemp, objHsmAlertActionSettingData);
            
            // The node ID is parsed a second time for getHostType, which makes its own gateway
            // call for the managed tree; a failure there aborts the whole get.
            objAgentAlertAttributeSettingGetActionResponse.setHostType(getHostType(Integer.parseInt(objTemp.getNodeID()), 
                                                                                   i_objWebGatewayCommunicator));
            objResponse = (Response)objAgentAlertAttributeSettingGetActionResponse;
        } else {
	        String stCurrentDateTime = CommonUtil.getCurrentDateTime(i_objWebGatewayCommunicator.getLocale());
	        m_objException = new WcException("KASM18029-E", stCurrentDateTime);
	        // The exit trace is written before throwing, so this method's entry trace is matched
	        // on the error path too.
	        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress); 

            throw m_objException;
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        
        return objResponse;
	}
	
    /** アラート属性ビーンセットメソッド
     
        @return AgentAlertAttributeSettingGetActionResponse
                  AgentAlertAttributeSettingGetActionResponse
    */
    private AgentAlertAttributeSettingGetActionResponse getAlertAttributeGetResponse(AgentAlertAttributeSettingGetActionRequest i_objTemp,
                                                                                     HsmAlertActionSettingData i_objHsmAlertActionSettingData)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
        
        // 変数宣言
        Vector vcTemp = new Vector();
        // Collects one row list per alert attribute, in the order the settings' vector is
        // iterated.
        ArrayList arData = new ArrayList();
        Iterator itData = null;
        AgentAlertAttributeSettingGetActionResponse objAgentAlertAttributeSettingGetActionResponse = null;
        HsmAlertAttributeData objHsmAlertAttributeData = null;

        // 変数初期化
        vcTemp = i_objHsmAlertActionSettingData.getAlertAttribute();
        objAgentAlertAttributeSettingGetActionResponse = new AgentAlertAttributeSettingGetActionResponse();
        
        // Each row holds 13 entries whose position alone tells the screen what they are: the event
        // ID twice, then category, level, message, threshold enabled, threshold, power control
        // enabled, power operation, process termination, failover enabled, failover execution and
        // alert level ID.
        itData = vcTemp.iterator();
        while (itData.hasNext()) {
            ArrayList temp = new ArrayList();
            objHsmAlertAttributeData = (HsmAlertAttributeData)itData.next();
            
            // 処理
            StringBuffer stbTempEventID = new StringBuffer();
            stbTempEventID.append("0x");
            // The event ID is shown as upper-case hex with an 0x prefix.
            String stTemp = Integer.toHexString(objHsmAlertAttributeData.getEventId()).toUpperCase();
            stbTempEventID.append(stTemp);
            // Pad the event ID with zeros to six characters including "0x"
            if (stbTempEventID.toString().length() < 6) {
                StringBuffer eventId = new StringBuffer();
                eventId.append("0x");

                int iLenth = eventId.toString().length();
                while (iLenth + Integer.toHexString(objHsmAlertAttributeData.getEventId()).length() < 6) {
                    eventId.append("0");
                    iLenth = iLenth + 1;
                }
                eventId.append(stTemp);
                // The same padded string is added twice and fills the first two positions of the
                // row.
                temp.add(eventId.toString());
                temp.add(eventId.toString());
            } else {
                temp.add(stbTempEventID.toString());
                temp.add(stbTempEventID.toString());
            }
            
            temp.add(objHsmAlertAttributeData.getCategory());
            temp.add(objHsmAlertAttributeData.getLevel());
            temp.add(objHsmAlertAttributeData.getMessage());
            
            StringBuffer thresholdEnable = new StringBuffer();
            // Booleans and the threshold become text through StringBuffer.append, so the row holds
            // "true", "false" or the number in decimal.
            thresholdEnable.append(objHsmAlertAttributeData.isThresholdEnable());
            temp.add(thresholdEnable.toString());
            StringBuffer threshold = new StringBuffer();
            threshold.append(objHsmAlertAttributeData.getThreshold());
            temp.add(threshold.toString());
            
            StringBuffer PowerControlEnable = new StringBuffer();
            PowerControlEnable.append(objHsmAlertAttributeData.isPowerControlEnable());
            temp.add(PowerControlEnable.toString());
            // One power control code feeds two entries: the operation name and whether processes
            // are terminated.
            temp.add(extractPowerOperationFlag(objHsmAlertAttributeData.getPowerControlCode()));
            temp.add(extractProcessTerminationFlag(objHsmAlertAttributeData.getPowerControlCode()));
            
            StringBuffer failoverEnable = new StringBuffer();
            failoverEnable.append(objHsmAlertAttributeData.isFailoverEnable());
            temp.add(failoverEnable.toString());
            StringBuffer failoverExecution = new StringBuffer();
            failoverExecution.append(objHsmAlertAttributeData.isFailoverExecution());
            temp.add(failoverExecution.toString());
            StringBuffer alertLevelID = new StringBuffer();
            alertLevelID.append(extractAlertLevelID(objHsmAlertAttributeData.getAlertLevel()));
            temp.add(alertLevelID.toString());
            
            arData.add(temp);
        }
        
        // Add to the Response
        objAgentAlertAttributeSettingGetActionResponse.setAlertAttribute(arData);
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        
        return objAgentAlertAttributeSettingGetActionResponse;
    }

    /**
     * Writes the request's alert attributes to the agent. It reads the agent's current settings,
     * replaces only the alert attribute part of the alert action settings, and sends the whole
     * settings object back, so every other setting is written back as it was read. A false result
     * from setAgentSettingData throws KASM18079-E, and a null settings object throws KASM18029-E
     * with the current time. On success it returns a response carrying message ID KASM1804B-I and
     * its text from the message bundle.
     */
    private Response setAlertAttributeData(Request i_objRequest,
                                           WebGatewayCommunicator i_objWebGatewayCommunicator) throws RemoteException, 
                                                                                                      HsmException, WcException 
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        MessageResources resourceBundle = ResourceBundler.getResourceBundle("messageResources");

        // 変数宣言
        AgentAlertAttributeSettingSetActionResponse response = null; 
        AgentAlertAttributeSettingSetActionRequest objTemp = null;
        HsmAlertActionSettingData objHsmAlertActionSettingData = null;

        // 変数初期化
        response = new AgentAlertAttributeSettingSetActionResponse();

        String stTemp = null;

        HsmAgentSettingData objHsmAgentSettingData = null;

        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Set alert attribute request", m_stClientIPAddress);
        objTemp = (AgentAlertAttributeSettingSetActionRequest)i_objRequest;
        stTemp = objTemp.toString();

        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stTemp, m_stClientIPAddress);
 
        // Populate the alert attribute setting to server
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Populating alert attribute setting to server", m_stClientIPAddress);

        // Get the agent attribute information for populating the AlertActionSettingData
        int iTarget = Integer.parseInt(objTemp.getNodeID());
        // The node ID is parsed once here, and the same target is used for both the read and the
        // write.
        objHsmAgentSettingData = i_objWebGatewayCommunicator.getAgentSettingData(iTarget);

        if (objHsmAgentSettingData != null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getAgentSettingData success", m_stClientIPAddress);
            
            objHsmAlertActionSettingData = objHsmAgentSettingData.getAlertActionSettingData();
            // The request's alert attributes are stored into the settings object that came from
            // the gateway, before that object is handed back through setAgentSettingData.
            objHsmAlertActionSettingData.setAlertAttribute(objTemp.getAlertAttribute());
            
            objHsmAgentSettingData.setAlertActionSettingData(objHsmAlertActionSettingData);
            if (i_objWebGatewayCommunicator.setAgentSettingData(iTarget, objHsmAgentSettingData)) {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "setAgentSettingData success", m_stClientIPAddress);
            } else {
                m_objException = new WcException("KASM18079-E");
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

                // This is a WcException, so execute only stores and rethrows it rather than
                // mapping it again in its HsmException branch.
                throw m_objException;
            }

            // アラート属性の設定が完了しました。
            // Setting alert attribute is completed
            String stMessageID = "KASM1804B-I";
	   	    String stMessage = resourceBundle.getMessage(stMessageID);
            response.setMessageId(stMessageID);
            response.setMessage(stMessage);
		} else {
            String stCurrentDateTime = CommonUtil.getCurrentDateTime(i_objWebGatewayCommunicator.getLocale());
            m_objException = new WcException("KASM18029-E", stCurrentDateTime);
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

            throw m_objException;
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

        return response;
    }
    
    /**
     * 転送処理種別値整形。<BR>
     * 
     * @param i_iCode 転送処理種別値 
     * @return 整形後転送処理種別値 
     */
    private String extractPowerOperationFlag(int i_iCode) 
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        String stResult = new String();
        
        // 処理
        if ((i_iCode == 0x30000) || (i_iCode == 0x30001)) {
            // Codes 0x30000 and 0x30001 map to "Reboot" and 0x20000 and 0x20001 to "PowerOFF";
            // every other code, 0x0 and 0x1 included, maps to "DoNothing". For example, 0x20001
            // yields "PowerOFF".
            stResult = "Reboot";
        } else if ((i_iCode == 0x20000) || (i_iCode == 0x20001)) {
            stResult = "PowerOFF";
        } else if ((i_iCode == 0x0) || (i_iCode == 0x1)) {
            stResult = "DoNothing";
        } else {
            stResult = "DoNothing";
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        
        return stResult;
    }
    
    /**
     * プロセス強制終了フラグ値整形。<BR>
     * 
     * @param i_iCode 転送処理種別値 
     * @return 整形後プロセス強制終了フラグ値 
     */
    private String extractProcessTerminationFlag(int i_iCode)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        StringBuffer stbProcessTermination = new StringBuffer();
        
        // 処理
        if ((i_iCode == 0x20001) || (i_iCode == 0x30001) || (i_iCode == 0x1)) {
            // Only 0x1, 0x20001 and 0x30001 give "true"; 0x0, 0x20000, 0x30000 and any other code
            // give "false". Together with extractPowerOperationFlag, 0x30001 becomes the pair
            // "Reboot" and "true".
            stbProcessTermination.append("true");
        } else {
            stbProcessTermination.append("false");
        }
       
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        
        return stbProcessTermination.toString();
    }
    
    /*
     * 接続ホストタイプ取得処理。<BR>
     * 
     * @param i_iNodeID ノードID
     */
    private int getHostType(int i_iNodeID, WebGatewayCommunicator i_objWebGatewayCommunicator) throws RemoteException, HsmException, WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        // 変数
        WcException excException = null;
        Vector vcHostList = null;
        int iNodeType = 0;
        
        HsmTreeData objHsmTreeData = null;

        // Asks the gateway for the managed tree with the argument 0x2. A null tree counts as a
        // gateway failure and throws KASM18029-E with the current time.
        objHsmTreeData = i_objWebGatewayCommunicator.getManagedTreeData(0x2);
    
        if (objHsmTreeData == null) {
            // Error
            String stCurrentDateTime = CommonUtil.getCurrentDateTime(i_objWebGatewayCommunicator.getLocale());
            excException = new WcException("KASM18029-E", stCurrentDateTime);

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
                
            throw excException;
        }
        
        // ホストリスト取得
        vcHostList = objHsmTreeData.searchHosts();
        
        // A tree that returns no host list throws KASM18044-E.
        if (vcHostList == null) {
            // Error
            excException = new WcException("KASM18044-E");

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
                
            throw excException;
        }
        
        // 変数宣言
        HsmHostNodeData hsmHostNodeData = null;
        
        // Scans the hosts in order and stops at the first whose node ID matches; if none matches,
        // the type stays 0 and 0 is returned.
        for (int i = 0; i < vcHostList.size(); i++) {
            hsmHostNodeData = (HsmHostNodeData)vcHostList.get(i);
            
            if (hsmHostNodeData.getNodeId() == i_iNodeID) {
                iNodeType = hsmHostNodeData.getNodeType();
                
                break;
            }
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
         
        return iNodeType;
    }
    
    /**
     * アラートレベルID値整形。<BR>
     * 
     * @param i_iAlertLevelID アラートレベルID値 
     * @return 整形後アラートレベルID値 
     */
    private String extractAlertLevelID(int i_iAlertLevelID) 
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        StringBuffer stbAlertLevelID = new StringBuffer();
        
        // 処理
        if (i_iAlertLevelID == 0xc) {
            // Only 0xc, 0xa, 0x8, 0x2 and 0x0 are recognised and written as their decimal values,
            // so 0xc becomes "12"; any other level, such as 5, becomes "-1".
            stbAlertLevelID.append("12");
        } else if (i_iAlertLevelID == 0xa) {
            stbAlertLevelID.append("10");
        } else if (i_iAlertLevelID == 0x8) {
            stbAlertLevelID.append("8");
        } else if (i_iAlertLevelID == 0x2) {
            stbAlertLevelID.append("2");
        } else if (i_iAlertLevelID == 0x0) {
            stbAlertLevelID.append("0");
        } else {
            stbAlertLevelID.append("-1");
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        
        return stbAlertLevelID.toString();
    }
}
