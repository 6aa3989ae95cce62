/*
 * Routes each web-console request to a result, chosen by its request id and cache policy.
 * getResponse is the entry point. Under the "use" policy it first tries the CacheManager and, on a
 * hit, process() builds the answer from the cached response. On a miss, and always under the
 * "renew" and "none" policies, createCommand picks a Command that runs against the
 * WebGatewayCommunicator. Responses from the "use" and "renew" paths are written back to the
 * cache. Several helpers also feed cached data (group lists, formatted climb trails, node data,
 * alert attributes) into the request before a command runs. The field m_Flag links
 * getClimbTrailKey to the next "renew" call for request id 5.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.cache.CacheManager;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AgentAlertAttributeActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AgentAlertSettingActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AgentNetworkSettingActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AgentUsageRateSettingActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AlertLogDataAcquisitionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AlertLogDelInfoAcquisitionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AlertLogDeletionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.AlertLogInfoAcquisitionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.Command;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.ConnMgmtDeletionActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.ConnMgmtRegistActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.ConnectionCheckCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.DisplayActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.GroupCreateSetActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.GroupEditSetActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.GroupListActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.GroupOrHostDeletionActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.GroupPowerControlActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.HostOperationActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.InventoryDetailActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.InventoryListActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.LoginAuthActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.LogoutActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.MachineAdditionGetActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.MachineAdditionSetActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.ManagerNetworkSettingActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.NotificationAlertConfirmationCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.NotificationAlertDataAcquisitionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.NotificationAlertDeletionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.command.WebConsoleAlertSettingActionCommand;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.DisplayActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.DisplayDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupCreateGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupEditGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupOrHostDeletionActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupPowerControlActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDelInfoAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionPageResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogPageAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayDetailActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupCreateGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupDetailActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupEditGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupOrHostDeletionActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupPowerControlActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.InventoryListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.MachineAdditionGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertConfirmationResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDeletionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertPageResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each instance owns its own cache manager and communicator and keeps the client IP and m_Flag in
 * fields that every call reads and writes, so calls made on one instance share that state.
 */
public class RequestProcessor {

    /**
     * Refreshed from the communicator at the start of each getResponse call and used only as
     * context in trace output; the public lookup methods log whatever value the last getResponse
     * left, which is null before the first call.
     */
    private String m_stClientIp = null;

    // gateway communicator
    private WebGatewayCommunicator m_objGatewayCommunicator = null;

    // cache manager
    private CacheManager m_objCacheManager = null;

    /**
     * Left at 1 normally; getClimbTrailKey sets it to 0 after running its own connection check,
     * which makes the next "renew" request with id 5 skip its check, and that request sets it back
     * to 1.
     */
    int m_Flag = 1;

    /**
     * Constructor
     */
    public RequestProcessor() {
        // Each processor starts with a fresh, private cache, so cached group lists and inventory
        // data are visible only through this instance.
        this.m_objCacheManager = new CacheManager();
        m_objGatewayCommunicator = new WebGatewayCommunicator();
    }

    /**
     * Gets the response for the request object.
     * 
     * @param objRequest the Request object
     * @return the Response object
     */
    public Response getResponse (Request objRequest) throws WcException {

        // Read on every call because setGatewayCommunicator can replace the communicator between
        // calls.
        m_stClientIp = m_objGatewayCommunicator.getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_objGatewayCommunicator.getClientIPAddress());

        try {

            // Response object
            Response objResponse = null;
            Response objTempResponse = null;

            // command object
            Command objCommand = null;

            // A null request fails at once with the generic error code; because the throw is
            // inside the try, it passes through the WcException catch unchanged and the finally
            // still logs the exit trace.
            if (objRequest == null) {
            	throw new WcException("KASM18044-E");
            }else{
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,	objRequest.toString(),		m_stClientIp);
            }
            objCommand = null;

            // Two values from the request drive everything below: the cache policy picks the
            // branch, and the request id picks the connection check, the command and the cache
            // derivation.
            int intRequestId = objRequest.getRequestId();
            int intCachePolicy = objRequest.getCachePolicy();
            // "Use" policy: the response may be derived from cached data without a gateway round
            // trip, unless the id's derivation in process() runs a command itself.
            if (intCachePolicy == Const.CACHE_POLICY_USE) {

                // For id 6 the connection check runs before the cache lookup, so it happens on a
                // cache hit as well as on a miss; a failing check throws and stops the request.
                if (intRequestId == 6) {
                    processConnectionCheck(objRequest);
                }

                // A non-null result is the cached response for this request, whose type depends on
                // what was stored earlier, and process() casts it to the type it expects for the
                // id.
                objTempResponse = checkCacheBefore(objRequest);
                if (objTempResponse != null) {
                    // getting the data from cache
                    objResponse = process(objRequest, objTempResponse);
                } else {
                    // not in cache, sending request to gateway
                    objCommand = createCommand(objRequest);
                    // Ids 8, 9, 11, 22, 25 and 29 have no command, so on a cache miss they end
                    // here with the generic error instead of going to the gateway.
                    if (objCommand == null) {

                        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

                        throw new WcException("KASM18044-E");
                    }
                    // The command gets the current communicator and produces the response from the
                    // gateway.
                    objResponse = objCommand.execute(objRequest, m_objGatewayCommunicator);
                    // A null response is returned as is and is not written to the cache.
                    if (objResponse != null)
                        writeCacheAfterFetch(objRequest, objResponse);
                }

            } else if (intCachePolicy == Const.CACHE_POLICY_RENEW) {

                // Under "renew", ids 21, 23, 24 and 37 always run the connection check first; id 5
                // does so only when m_Flag is 1. Example: after getClimbTrailKey sets m_Flag to 0,
                // the next id-5 request skips the check.
                if ((intRequestId == 21)||(intRequestId == 24)||
                   (intRequestId == 23) || (intRequestId == 5 && m_Flag == 1)||
                   (intRequestId == 37)) {
                    processConnectionCheck(objRequest);
                }
                // Reset before the command runs, so only one id-5 request is spared its check
                // after getClimbTrailKey.
                m_Flag=1;
                // "Renew" never reads the cache: the command always runs and its result replaces
                // what was cached.
                objCommand = createCommand(objRequest);
                if (objCommand == null) {

                    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

                    throw new WcException("KASM18044-E");
                }

                objResponse = objCommand.execute(objRequest, m_objGatewayCommunicator);

                // an inventory list request clears the cache
                if (intRequestId == 5) {
                    // The whole cache is dropped after the id-5 command succeeds and before the
                    // write below, so the new inventory response is the only entry left. If
                    // execute throws, the cache stays untouched.
                    m_objCacheManager.removeCache();
                }
                if (objResponse != null)
                    writeCacheAfterFetch(objRequest, objResponse);

            } else if (intCachePolicy == Const.CACHE_POLICY_NONE) {

                // Under "none", ids 20, 39, 41, 43 and 45 run the connection check first; the
                // result of this branch is never cached.
                if ((intRequestId == 20)||(intRequestId == 41)||
                		(intRequestId == 39) || (intRequestId == 43)||
                		(intRequestId == 45)){
                    processConnectionCheck(objRequest);
                }

                // Id 38 needs the alert attribute response cached earlier; the request's
                // attributes are merged with it before the command runs.
                if(intRequestId == 38) {
                    AgentAlertAttributeSettingGetActionResponse objCachedResponse = new AgentAlertAttributeSettingGetActionResponse();

                    // The cast assumes the entry stored for this request is an
                    // AgentAlertAttributeSettingGetActionResponse; any other type raises
                    // ClassCastException, which the catch below turns into the generic error.
                    objCachedResponse = (AgentAlertAttributeSettingGetActionResponse)checkCacheBefore(objRequest);

                    // With no cached attributes there is nothing to merge, so the setting is
                    // refused instead of being sent incomplete.
                    if (objCachedResponse == null) {

                        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Cache is null. AlertAttribute setting failed",		m_stClientIp);

                        throw new WcException("KASM18044-E");
                    } else {
                        // The merged request replaces objRequest, so createCommand and execute
                        // below see the combined attribute list.
                        objRequest = processAlertAttributeSetting(objCachedResponse, objRequest);
                    }
                }

                objCommand = createCommand(objRequest);
                if (objCommand == null) {

                    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

                    throw new WcException("KASM18044-E");
                }
                // This response is returned without writing the cache, so "none" requests never
                // change what later "use" requests find.
                objResponse = objCommand.execute(objRequest, m_objGatewayCommunicator);
            } else {

               // Any policy value other than the three constants is rejected before any command
               // runs.
               ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Cache policy is invalid", m_stClientIp);

                throw new WcException("KASM18044-E");
            }

            // Only non-null responses are traced; a null response is still returned to the caller.
            if (objResponse != null) {

                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, objResponse.toString(), m_stClientIp);

            }
            return objResponse;

        } catch (WcException e) {
            // WcException passes through unchanged, so specific codes raised by helpers, such as
            // the group checks in processGroupCreateGetActionReq, reach the caller intact.
            throw e;
        } catch (Exception e) {

            // Any other exception, including ClassCastException from a mismatched cached type or
            // NumberFormatException from parsing, is logged and replaced by the generic error
            // code.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,	m_stClientIp,		e);
            throw new WcException("KASM18044-E");

        }catch (Throwable t) {

            // Errors and other Throwables are also logged and turned into the generic WcException,
            // so a caller only ever sees WcException.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,	m_stClientIp,		t);
            throw new WcException("KASM18044-E");

        }finally{
            // Runs on every exit path, normal or thrown, so each entry trace has a matching exit
            // trace.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        }
    }

    /**
     * Checks whether data is cached for the requested data.
     * 
     * @param objRequest request object
     * @return Response object if data exists in the cache else null
     */
    private Response checkCacheBefore(Request objRequest) {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        Response objResponse = null;
        // The lookup is entirely up to CacheManager, which is given the whole request; null means
        // nothing is cached for it.
        objResponse = m_objCacheManager.checkCacheExists(objRequest);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return objResponse;
    }

    /**
     * Creates the command object.
     * 
     * @param objRequest the Request object
     * @return the command object, or null for requests served from the cache
     */
    private Command createCommand(Request objRequest) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // command object
        Command objCommand = null;

        // Maps each request id to a new command instance on every call. Several ids share a
        // command class, and ids 8, 9, 11, 22, 25 and 29 deliberately leave the result null
        // because they are served from the cache.
        int intRequestId = objRequest.getRequestId();

        if (intRequestId == 1) {

            objCommand = new LoginAuthActionCommand();

        } else if (intRequestId == 49) {

            objCommand = new LogoutActionCommand();

        } else if (intRequestId == 7) {

            objCommand = new GroupListActionCommand();

        } else if (intRequestId == 8 || intRequestId == 9) {

            // no command for this request

        } else if (intRequestId == 10) {

            objCommand = new GroupCreateSetActionCommand();

        } else if (intRequestId == 11) {

            // no command for this request

        } else if (intRequestId == 12) {

            objCommand = new GroupEditSetActionCommand();

        } else if (intRequestId == 13) {

            objCommand = new MachineAdditionGetActionCommand();

        } else if (intRequestId == 14) {

            objCommand = new MachineAdditionSetActionCommand();

        } else if (intRequestId == 15) {

            objCommand = new GroupOrHostDeletionActionCommand();

        } else if (intRequestId == 16) {

            // Ids 16 through 19 each get a new GroupPowerControlActionCommand; the four cases
            // differ only in the request object passed to execute.
            objCommand = new GroupPowerControlActionCommand();

        } else if (intRequestId == 17) {

            objCommand = new GroupPowerControlActionCommand();

        } else if (intRequestId == 18) {

            objCommand = new GroupPowerControlActionCommand();

        } else if (intRequestId == 19) {

            objCommand = new GroupPowerControlActionCommand();

        } else if (intRequestId == 2) {

            objCommand = new DisplayActionCommand();

        } else if (intRequestId == 26) {

            objCommand = new NotificationAlertDataAcquisitionCommand();

        } else if (intRequestId == 27) {

            objCommand = new NotificationAlertConfirmationCommand();

        } else if (intRequestId == 28) {
            objCommand = new NotificationAlertDeletionCommand();
        } else if (intRequestId == 20) {
            objCommand = new AlertLogInfoAcquisitionCommand();
        } else if (intRequestId == 21) {
            objCommand = new AlertLogDataAcquisitionCommand();
        } else if (intRequestId == 23) {
            objCommand = new AlertLogDelInfoAcquisitionCommand();
        } else if (intRequestId == 24) {
            objCommand = new AlertLogDeletionCommand();
        } else if ((intRequestId == 25) || (intRequestId == 22) || (intRequestId == 29)) {

            // no command for this request

        } else if (intRequestId == 5) {

            objCommand = new InventoryListActionCommand();

        } else if (intRequestId == 6) {

            objCommand = new InventoryDetailActionCommand();

        } else if (intRequestId == 30) {

            // Ids 30 through 34 all map to HostOperationActionCommand.
            objCommand = new HostOperationActionCommand();

        } else if (intRequestId == 31) {

            objCommand = new HostOperationActionCommand();

        } else if (intRequestId == 32) {

            objCommand = new HostOperationActionCommand();

        } else if (intRequestId == 33) {

            objCommand = new HostOperationActionCommand();

        } else if (intRequestId == 34) {

            objCommand = new HostOperationActionCommand();

        } else if (intRequestId == 35) {

            objCommand = new ConnMgmtRegistActionCommand();

        } else if (intRequestId == 36) {

            objCommand = new ConnMgmtDeletionActionCommand();

        } else if (intRequestId == 39) {

        	// Setting commands come in pairs of ids served by one class: 39/40, 37/38, 41/42,
        	// 43/44, 45/46 and 47/48.
        	objCommand = new AgentAlertSettingActionCommand();

        } else if (intRequestId == 40) {

        	objCommand = new AgentAlertSettingActionCommand();

        } else if (intRequestId == 37) {

            objCommand = new AgentAlertAttributeActionCommand();

        } else if (intRequestId == 38) {

        	objCommand = new AgentAlertAttributeActionCommand();

        } else if (intRequestId == 41) {

        	objCommand = new AgentNetworkSettingActionCommand();

        } else if (intRequestId == 42) {

            objCommand = new AgentNetworkSettingActionCommand();

        } else if (intRequestId == 43) {

            objCommand = new AgentUsageRateSettingActionCommand();

        } else if (intRequestId == 44) {

            objCommand = new AgentUsageRateSettingActionCommand();

        } else if (intRequestId == 45) {

        	objCommand = new ManagerNetworkSettingActionCommand();

        } else if (intRequestId == 46) {

        	objCommand = new ManagerNetworkSettingActionCommand();

        } else if (intRequestId == 47) {

            objCommand = new WebConsoleAlertSettingActionCommand();

        } else if (intRequestId == 48) {

            objCommand = new WebConsoleAlertSettingActionCommand();

        } else {

            // Any id not listed, including 51 and 52 that process() handles from the cache, is
            // rejected here, so a cache miss for those ids ends in the generic error.
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Invalid request id",		m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        // May be null for the no-command ids; every caller checks for null before calling execute.
        return objCommand;
    }

    /**
     * Updates cache after response is received from gateway
     * 
     * @param objRequest The Request object
     * @param objResponse The Response object
     */
    private void writeCacheAfterFetch(Request objRequest, Response objResponse) {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // Storage, keying and replacement are left to CacheManager, which is given both the
        // request and the response.
        m_objCacheManager.updateCache(objRequest, objResponse);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

    }

    /**
     * Sets the instance of gateway communicator
     * 
     * @param gatewayCommunicator gateway communicator instance
     */
    public void setGatewayCommunicator(WebGatewayCommunicator gatewayCommunicator) {

        // Replaces the communicator used by every later command and connection check; the next
        // getResponse also reads the client IP from this new instance.
        m_objGatewayCommunicator = gatewayCommunicator;
    }

    /**
     * Provides response for the request based on the request.
     * 
     * @param objRequest The request object
     * @param objTempResponse The cached response object
     */
    private Response process(Request objRequest, Response objTempResponse) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        Response objResponse = null;
        // Dispatches a cache hit by request id. Each branch casts the cached response to the type
        // that id's data was stored as; some ids only reshape cached data, while others use it to
        // enrich the request and still call the gateway.
        int intRequestId = objRequest.getRequestId();

        if (intRequestId == 8) {

            // Id 8 computes the direct children of a group from the cached group list, without a
            // command.
            objResponse = processGroupDetailActionReq((GroupListActionResponse) objTempResponse, (GroupDetailActionRequest) objRequest);

        } else if (intRequestId == 9) {

            // Id 9 checks whether a group can be created under the requested trail, using the
            // cached list and, for trails longer than one character, a gateway query.
            objResponse = processGroupCreateGetActionReq((GroupListActionResponse) objTempResponse, (GroupCreateGetActionRequest) objRequest);

        } else if (intRequestId == 11) {

            objResponse =
                    processGroupEditGetActionReq((GroupListActionResponse) objTempResponse, (GroupEditGetActionRequest) objRequest);

        } else if (intRequestId == 14) {

            // Id 14 reads the cached MachineAdditionGetActionResponse, the kind of response that
            // id 13 stores, and then runs its set command.
            objResponse =
                    processMachineAddSetActionReq((MachineAdditionGetActionResponse) objTempResponse, (MachineAdditionSetActionRequest) objRequest);

        } else if (intRequestId == 13) {

            // Id 13 uses the cached group list to format the trail, fetches from the gateway and
            // caches the new response under its own key.
            objResponse =
                    processMachineAddGetActionReq((GroupListActionResponse) objTempResponse, (MachineAdditionGetActionRequest) objRequest);

        } else if (intRequestId == 15) {

            GroupOrHostDeletionActionRequest objGHDARequest = (GroupOrHostDeletionActionRequest) objRequest;

            // Id 15 formats every selected trail from the cached group list before running the
            // deletion command.
            objResponse = processGroupOrHostDeletionReq((GroupListActionResponse) objTempResponse, objGHDARequest);

        } else if (intRequestId == 16) {

            GroupPowerControlActionRequest objGPCARequest = (GroupPowerControlActionRequest) objRequest;

            // Ids 16 to 19 share one handler that formats trails and passes the cached group list
            // on to the power command.
            objResponse = processGroupPowerControlReq((GroupListActionResponse) objTempResponse, objGPCARequest);

        } else if (intRequestId == 17) {

            GroupPowerControlActionRequest objGPCARequest = (GroupPowerControlActionRequest) objRequest;

            objResponse = processGroupPowerControlReq((GroupListActionResponse) objTempResponse, objGPCARequest);

        } else if (intRequestId == 18) {

            GroupPowerControlActionRequest objGPCARequest = (GroupPowerControlActionRequest) objRequest;

            objResponse = processGroupPowerControlReq((GroupListActionResponse) objTempResponse, objGPCARequest);

        } else if (intRequestId == 19) {

            GroupPowerControlActionRequest objGPCARequest = (GroupPowerControlActionRequest) objRequest;

            objResponse = processGroupPowerControlReq((GroupListActionResponse) objTempResponse, objGPCARequest);

        } else if (intRequestId == 51) {

            // Id 51 picks one climb trail's rows out of the cached display response.
            objResponse = processHostMgmtDetailReq((DisplayDetailActionRequest) objRequest, (DisplayActionResponse) objTempResponse);

        } else if (intRequestId == 5 || intRequestId == 6) {

            // Ids 5 and 6 return the cached response object unchanged, with no copy.
            objResponse = objTempResponse;

        } else if (intRequestId == 29) {

            // Id 29 reshapes whichever notification alert response is cached into a page response.
            objResponse = processNotificationAlertPageResponse(objTempResponse);

        } else if (intRequestId == 22) {

            // Id 22 expects a cached AlertLogDataAcquisitionResponse and copies its header and
            // rows into a page response.
            objResponse = processAlertLogPageResponse((AlertLogDataAcquisitionResponse)objTempResponse);

        } else if (intRequestId == 25) {

        	// Id 25 accepts either of the two alert log file response types.
        	objResponse = processAlertLogFilePageResponse(objTempResponse);

        } else if (intRequestId == 52) {

        	// Id 52 returns the cached response unchanged.
        	objResponse = objTempResponse;

        } else {

            // Ids not listed above have no cache derivation, so a cache hit for them is an error.
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Invalid request id", m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return objResponse;
    }

    /**
     * Provides the group details for the request
     * 
     * @param objCachedResponse the cached response
     * @param objRequest the request for group details
     * @return the GroupDetailActionResponse object
     */
    private GroupDetailActionResponse processGroupDetailActionReq (GroupListActionResponse objCachedResponse, GroupDetailActionRequest objRequest) {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // The two cached lists run in parallel: the node at index i belongs to the climb trail at
        // index i, and the loop relies on that pairing.
        ArrayList climbTrailList = objCachedResponse.getClimbTrailList();
        ArrayList nodeList = objCachedResponse.getNodeList();
        String stClimbTrail = objRequest.getClimbTrail();
        GroupCommon gc = new GroupCommon(m_stClientIp);
        // The token count of the requested trail is its depth, which is compared with each
        // candidate's depth below.
        Vector inputTokens = gc.convertToTokens(stClimbTrail, ",");
        Vector nodeTokens = null;
        GroupDetailActionResponse response = new GroupDetailActionResponse();
        ArrayList groupDetails = new ArrayList();
        ArrayList climbTrailDetails = new ArrayList();
        for (int index = 0; index < climbTrailList.size(); ++index) {

            String climbTrail = (String) climbTrailList.get(index);
            // Keeps only direct children of the given trail. For input "1,2", "1,2,7" is kept.
            // "1,2,7,3" is two levels down, "1,2" is the group itself, and "1,23" does not
            // start with "1,2,", so all three are dropped.
            if (climbTrail.startsWith(stClimbTrail + ",") && !climbTrail.equalsIgnoreCase(stClimbTrail) ) {

                nodeTokens = gc.convertToTokens(climbTrail,	",");
                // A difference of exactly one level keeps only direct children. Example: input
                // "1,2" has 2 tokens and "1,2,7" has 3, so the difference is 1.
                int diffSize = nodeTokens.size() - inputTokens.size();
                if(diffSize == 1) {
                    groupDetails.add(nodeList.get(index));
                    climbTrailDetails.add(climbTrail);
                }
            }
        }

        // Both output lists are filled in the same order, so each group's info lines up with its
        // trail; with no children both are empty.
        response.setGroupInfo(groupDetails);
        response.setClimbTrailInfo(climbTrailDetails);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return response;
    }

    /**
     * Provides MachineAdditionSetActionResponse object for the given request
     * 
     * @param cachedResponse the cached response
     * @param setActionReq the set action request for machine addition
     * @return MachineAdditionSetActionResponse object
     */
    private Response processMachineAddSetActionReq (
    		MachineAdditionGetActionResponse cachedResponse,
    		MachineAdditionSetActionRequest setActionReq
    ) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        //  set cached node data list
        setActionReq.setNodeDataList(cachedResponse.getNodeDataList());
        Command objCommand = null;
        Response objResponse = null;

        // createCommand maps id 14 to MachineAdditionSetActionCommand; the request now carries the
        // node data list copied from the cached response.
        objCommand = createCommand(setActionReq);

        if (objCommand == null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        // The result goes back through process() and is not written to the cache.
        objResponse = objCommand.execute(setActionReq, m_objGatewayCommunicator);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return objResponse;
    }


    /**
     * Provides MachineAdditionGetActionResponse object for the given request
     * 
     * @param cachedResponse the cached response
     * @param getActionReq the get action request for machine addition
     * @return MachineAdditionGetActionResponse object
     */
    private MachineAdditionGetActionResponse processMachineAddGetActionReq (GroupListActionResponse cachedResponse, MachineAdditionGetActionRequest getActionReq) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        Command objCommand = null;
        MachineAdditionGetActionResponse objResponse = null;
        String stFormattedClimbTrail = null;
        String stClimbTrail = null;
        String stKeyValue = null;
        StringBuffer strCacheKey = null;

        stClimbTrail = getActionReq.getClimbTrail();
        // Fails with an exception if any prefix of the trail is missing from the cached group
        // list; see convertToFormattedClimbTrail.
        stFormattedClimbTrail = convertToFormattedClimbTrail(stClimbTrail, cachedResponse);
        getActionReq.setClimbTrailFormatted(stFormattedClimbTrail);

        objCommand = createCommand(getActionReq);

        if (objCommand == null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        // The cast assumes id 13 yields a MachineAdditionGetActionResponse; a null result would
        // make the next call throw.
        objResponse = (MachineAdditionGetActionResponse)objCommand.execute(getActionReq, m_objGatewayCommunicator);
        // Sets on the response the same formatted trail that was put on the request, built again
        // from the same inputs.
        objResponse.setClimbTrailFormatted(convertToFormattedClimbTrail(stClimbTrail, cachedResponse));

        // The key is the id 13, a comma, then the group id. Example: group id 42 gives "13,42".
        strCacheKey = new StringBuffer();
        strCacheKey.append(String.valueOf(13));
        strCacheKey.append(",");
        strCacheKey.append(getActionReq.getGroupId());
        stKeyValue = strCacheKey.toString();

        // The key has to be on the request before the write, because the cache manager gets only
        // the request and response.
        getActionReq.setKeyValue(stKeyValue);

        // Unlike other cache-hit paths, this one stores the fresh response, which is what a later
        // id-14 request reads as its cached MachineAdditionGetActionResponse.
        writeCacheAfterFetch(getActionReq, objResponse);
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return objResponse;
    }

    /**
     * Runs a connection check against the gateway.
     */
    private void processConnectionCheck(Request request) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // A new check command runs on every call and its result is discarded; only an exception
        // from execute has any effect, and it aborts the calling request.
        Command cmd = new ConnectionCheckCommand();
        cmd.execute(request, m_objGatewayCommunicator);
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
    }

    public WebGatewayCommunicator getWebGatewayCommunicator() {

        return m_objGatewayCommunicator;
    }

    /**
     * Provides the host management details for the request
     * 
     * @param objRequest the request for host management details
     * @param objCachedResponse the cached response
     * @return the DisplayDetailActionResponse object
     */
    private DisplayDetailActionResponse processHostMgmtDetailReq (DisplayDetailActionRequest objRequest, DisplayActionResponse objCachedResponse) {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        String stClimbTrail = objRequest.getClimbTrail();
        // Looks up the cached detail table by the exact climb trail string; an unknown trail gives
        // null, which is passed on as the table content.
        Vector detailedData = (Vector)objCachedResponse.getDetailedData().get(stClimbTrail);
        DisplayDetailActionResponse response = new DisplayDetailActionResponse();
        response.setTableContent(detailedData);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return response;
    }

    /**
     * Provides the group create details for the request
     * 
     * @param objCachedResponse the cached response
     * @param objRequest the request for group creation details
     * @return the GroupCreateGetActionResponse object
     */
    private GroupCreateGetActionResponse processGroupCreateGetActionReq (
    		GroupListActionResponse objCachedResponse,
            GroupCreateGetActionRequest objRequest
    		) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        try {
            String stClimbTrail = objRequest.getClimbTrail();
            String stFormattedClimbTrail = null;

            // The formatting runs before any checks, so a trail missing from the cache fails here
            // before the gateway is asked.
            stFormattedClimbTrail = convertToFormattedClimbTrail(stClimbTrail, objCachedResponse);
            GroupCreateGetActionResponse objResponse = new GroupCreateGetActionResponse();
            objResponse.setClimbTrailFormatted(stFormattedClimbTrail);

            boolean isGroupExists = false;
            GroupCommon objCommon = new GroupCommon(m_stClientIp);

            // A one-character trail skips the gateway check and leaves isGroupExists false.
            // Example: "1" is not checked, but "1,4" is.
            if (stClimbTrail.length() != 1) {

                isGroupExists = objCommon.isGroupValid(m_objGatewayCommunicator, objRequest.getGroupId(), stClimbTrail, stFormattedClimbTrail);
            }

            // A true result from isGroupValid refuses the request with its own code; the exit
            // trace is written before throwing because this catch only handles
            // NumberFormatException.
            if (isGroupExists) {

                WcException exception = null;
                exception = new WcException("KASM180D3-E");

                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                throw exception;

            } else {

                // If Climb Trail Exceeds, Throw Exception
                if(climbTrailCheck(stClimbTrail)) {
                    // Reached when the trail already has 9 or more levels, so no group can be
                    // added below it.
                    throw new WcException("KASM18035-E");
                }
            }

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            return objResponse;

        } catch (NumberFormatException ex) {

            // A non-numeric trail token from climbTrailCheck's parseInt lands here and becomes the
            // generic error code.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,	m_stClientIp,		ex);

            WcException exception = null;
            exception = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }

    }

    /**
     * Provides the group edit details for the request
     * 
     * @param objCachedResponse the cached response
     * @param objRequest the request for group edit details
     * @return the GroupEditGetActionResponse object
     */
    private GroupEditGetActionResponse processGroupEditGetActionReq (GroupListActionResponse objCachedResponse, GroupEditGetActionRequest objRequest) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        try {
            String stClimbTrail = objRequest.getClimbTrail();
            String stFormattedClimbTrail = null;

            // Same steps as group creation, but with no depth limit, because editing does not add
            // a level.
            stFormattedClimbTrail = convertToFormattedClimbTrail(stClimbTrail, objCachedResponse);
            GroupEditGetActionResponse objResponse = new GroupEditGetActionResponse();
            objResponse.setClimbTrailFormatted(stFormattedClimbTrail);

            boolean isGroupExists = false;

            GroupCommon objCommon = new GroupCommon(m_stClientIp);

            // As with creation, a one-character trail skips the gateway validity check.
            if (stClimbTrail.length() != 1) {

                isGroupExists = objCommon.isGroupValid(m_objGatewayCommunicator, objRequest.getGroupId(), stClimbTrail, stFormattedClimbTrail);
            }

            // A true result from isGroupValid refuses the edit with the same code used for
            // creation.
            if (isGroupExists) {

                WcException exception = null;
                exception = new WcException("KASM180D3-E");

                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                throw exception;
            }

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            return objResponse;

        } catch (NumberFormatException ex) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,	m_stClientIp,		ex);
            WcException exception = null;
            exception = new WcException("KASM18044-E");

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }

    }

    /**
     * Provides NotificationAlertPageResponse object for response passed
     * 
     * @param objTempResponse response object
     * @return NotificationAlertPageResponse alert response
     */
    private NotificationAlertPageResponse processNotificationAlertPageResponse(Response objTempResponse) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        NotificationAlertPageResponse pageRes = new NotificationAlertPageResponse();
        // Whichever of the three notification response types is cached, the same four fields are
        // copied into the page response.
        if(objTempResponse instanceof NotificationAlertDataAcquisitionResponse) {

            NotificationAlertDataAcquisitionResponse dataRes = (NotificationAlertDataAcquisitionResponse)objTempResponse;
            pageRes.setAlertHeader(dataRes.getAlertHeader());
            pageRes.setAlertRowData(dataRes.getAlertRowData());
            pageRes.setOccurrenceHost(dataRes.getOccurrenceHost());
            pageRes.setOccurrenceHostFullList( dataRes.getOccurrenceHostFullList());
        } else if(objTempResponse instanceof NotificationAlertConfirmationResponse) {

            NotificationAlertConfirmationResponse confRes = (NotificationAlertConfirmationResponse)objTempResponse;
            pageRes.setAlertHeader(confRes.getAlertHeader());
            pageRes.setAlertRowData(confRes.getAlertRowData());
            pageRes.setOccurrenceHost(confRes.getOccurrenceHost());
            pageRes.setOccurrenceHostFullList( confRes.getOccurrenceHostFullList());
        } else if(objTempResponse instanceof NotificationAlertDeletionResponse) {

            NotificationAlertDeletionResponse delRes = (NotificationAlertDeletionResponse)objTempResponse;
            pageRes.setAlertHeader(delRes.getAlertHeader());
            pageRes.setAlertRowData(delRes.getAlertRowData());
            pageRes.setOccurrenceHost(delRes.getOccurrenceHost());
            pageRes.setOccurrenceHostFullList( delRes.getOccurrenceHostFullList());
        } else {
            // Any other cached type, null included since instanceof is false for null, is rejected
            // with the generic code.
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Invalid response object",		m_stClientIp);
            WcException exception = null;
            exception = new WcException("KASM18044-E");

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return pageRes;
    }

    /**
     * Provides AlertLogPageAcquisitionResponse object for response passed
     * 
     * @param objTempResponse response object
     * @return AlertLogPageAcquisitionResponse alert log page response
     */
    private AlertLogPageAcquisitionResponse processAlertLogPageResponse(AlertLogDataAcquisitionResponse objTempResponse)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        AlertLogPageAcquisitionResponse pageRes = new AlertLogPageAcquisitionResponse();
        AlertLogDataAcquisitionResponse dataRes = objTempResponse;
        // Only the header and row data are copied; any other data in the cached response is left
        // out of the page response.
        pageRes.setAlertHeader(dataRes.getAlertHeader());
        pageRes.setAlertRowData(dataRes.getAlertRowData());
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return pageRes;
    }

    /**
     * Provides AlertLogDeletionPageResponse object for response passed
     *
     * @param objTempResponse response object
     * @return AlertLogDeletionPageResponse alert log file page response
     */
    private AlertLogDeletionPageResponse processAlertLogFilePageResponse(Response objTempResponse) throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        AlertLogDeletionPageResponse pageRes = new AlertLogDeletionPageResponse();
        // Both alert log file response types supply a file header and file rows; any other type,
        // or null, is rejected.
        if(objTempResponse instanceof AlertLogDelInfoAcquisitionResponse) {
            AlertLogDelInfoAcquisitionResponse dataRes = (AlertLogDelInfoAcquisitionResponse)objTempResponse;
            pageRes.setAlertFileHeader(dataRes.getAlertFileHeader());
            pageRes.setAlertFileRowData(dataRes.getAlertFileRowData());
        } else if(objTempResponse instanceof AlertLogDeletionResponse) {

            AlertLogDeletionResponse delRes = (AlertLogDeletionResponse)objTempResponse;
            pageRes.setAlertFileHeader(delRes.getAlertFileHeader());
            pageRes.setAlertFileRowData(delRes.getAlertFileRowData());
        }   else {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Invalid response object",		m_stClientIp);
            WcException exception = null;
            exception = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return pageRes;
    }

    /**
     * Provides the Climb Trail Status (Is exceeded or not) for the request..
     *
     * @param stClimbTrail the Climb Trail String
     * @return the boolean variable(state)
     */
    private boolean climbTrailCheck(String stClimbTrail) throws NumberFormatException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // The array is sized from the token count before parsing, so every token fills one slot.
        StringTokenizer strTokens = new StringTokenizer(stClimbTrail, ",");
        int[] climbTrail = new int[strTokens.countTokens()];
        int i = 0;

        while (strTokens.hasMoreTokens()) {
                // Each token must parse as an int; otherwise NumberFormatException goes to the
                // caller, which turns it into the generic error code.
                climbTrail[i++] = Integer.parseInt(strTokens.nextToken());
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        // a climb trail of 9 or more levels is exceeded
        if (climbTrail.length >= 9) {
                // Example: "1,2,3,4,5,6,7,8" has 8 levels and returns false; one more level makes
                // 9 and returns true.
                return true;
        } else {
                return false;
        }
    }

    /**
     * Provides the Climb Trail Key for the given nodeId.
     * 
     * @param iNodeId the nodeId
     * @return Vector contains climbTrail and nodeName
     */
    public Vector getClimbTrailKey(int iNodeId) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // Only the key value of the DisplayActionRequest is set; that is what the cache lookup
        // below uses.
        DisplayActionRequest objDARequest = new DisplayActionRequest();
        InventoryListActionRequest objILARequest = new InventoryListActionRequest();

        DisplayActionResponse objDAResponse = new DisplayActionResponse();
        Hashtable htDetails = null;
        Enumeration enum0 = null;
        String stKeyElement = null;
        Vector vKeyElement = null;
        Vector vElement = null;
        Vector vRetKey = new Vector();

        // The connection check runs with an inventory request for this node before the cache is
        // read, and a failing check throws here.
        objILARequest.setNodeId(iNodeId);
        processConnectionCheck(objILARequest);

        // Because a connection check has just run, the next "renew" request with id 5 skips its
        // own check.
        m_Flag=0;
        // The key "2" matches the id that createCommand maps to DisplayActionCommand, so the
        // display data cached by an earlier request is read here.
        objDARequest.setKeyValue(String.valueOf(2));
        // Assumes a display response is cached; if the lookup returns null, the next line throws
        // NullPointerException.
        objDAResponse = (DisplayActionResponse)m_objCacheManager.checkCacheExists(objDARequest);

        htDetails = objDAResponse.getDetailedData();
        // Keys of the detail table are climb trail strings, and each value is a Vector of rows.
        // Hashtable gives no defined key order, so if one node id appears under several trails,
        // any one of them may be returned.
        enum0 = htDetails.keys();

        while(enum0.hasMoreElements()) {
            stKeyElement = (String)enum0.nextElement();
            vKeyElement = (Vector)htDetails.get(stKeyElement);

            for (int i = 0; i < vKeyElement.size(); i++) {

                vElement = (Vector)vKeyElement.get(i);

                // Element 0 of each row is the node id as a string and is parsed before comparing;
                // a non-numeric value throws NumberFormatException.
                if (Integer.parseInt((String)vElement.get(0)) == iNodeId) {

                    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

                    // The result holds two entries: index 0 is the matching trail key and index 1
                    // is element 1 of the matching row.
                    vRetKey.add(0, stKeyElement);
                    vRetKey.add(1, vElement.get(1));
                    return vRetKey;
                }
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        // Null when no row in any trail carries this node id.
        return null;
    }

    /**
     * Provides the node detail data for the given key from the cached inventory list.
     * 
     * @param stKey the node key
     * @param nNodeId the node id
     * @return Vector contains node details if found else null
     */
    public Vector getNodeDetailId(String stKey, int nNodeId) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        InventoryListActionRequest objILARequest = new InventoryListActionRequest();
        InventoryListActionResponse objILAResponse = new InventoryListActionResponse();
        String stKeyValue = null;
        String stNodeKey = null;
        Vector vListElement = null;
        Vector vDetails = null;
		Vector vTreeData = null;
		StringBuffer strCacheKey = new StringBuffer();

        // The key is the node id followed directly by the digit 5, with no separator. Example:
        // node 12 gives "125".
        strCacheKey.append(nNodeId);
        strCacheKey.append(5);
        stKeyValue = strCacheKey.toString();
        objILARequest.setKeyValue(stKeyValue);
        // Assumes an inventory list response is cached under that key; if not, reading its list
        // tree throws.
        objILAResponse = (InventoryListActionResponse)m_objCacheManager.checkCacheExists(objILARequest);

        vTreeData = objILAResponse.getListTree();

        for (int i = 0; i < vTreeData.size(); i++) {
            vListElement = (Vector)vTreeData.elementAt(i);
            // Element 0 of each tree row is its key, compared case-sensitively with stKey; element
            // 4 holds the details returned.
            stNodeKey = (String)vListElement.elementAt(0);
            if (stNodeKey.equals(stKey)) {
                vDetails = (Vector)vListElement.elementAt(4);

                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                return vDetails;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        // Null when no row's key matches; with an empty tree the loop does not run and null comes
        // back at once.
        return null;
    }


    /**
     * Provides ClimbTrail for the given grpClimbTrail.
     * 
     * @param strClimbTrail the grpClimbTrail
     * @param cachedResponse the cached response
     * @return String contains formatted climbtrail
     */
    private String convertToFormattedClimbTrail(String strClimbTrail, GroupListActionResponse cachedResponse)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        int tempToken = 0;
        int curToken = 0;
        int nextToken = 0;

        ArrayList arrClimbTrailList = cachedResponse.getClimbTrailList();
        ArrayList arrFullDetails = cachedResponse.getNodeList();

        // for converting String Climb Trail Tokens to Vector
        GroupCommon common = new GroupCommon(m_stClientIp);
        // The token count is the trail's depth, and each token's length is used to find where each
        // prefix of the original string ends.
        Vector vClimbTrailTokens = common.convertToTokens(strClimbTrail, ",");

        int nDepth = vClimbTrailTokens.size();
        HsmNodeData arrNodeDetails = null;
        String strParsing = null;

        String stFormattedCL = new String();

        // getting index of strClimbTrail in ClimbTrailList passed
        int nIndex = 0;

        // Builds each prefix of the trail, looks up its node in the parallel cached lists and
        // joins the node names with ">". Each prefix must appear in the cached climb trail list;
        // otherwise indexOf gives -1 and ArrayList.get(-1) throws.
        for (int i = 0; i < nDepth; ++i) {

            curToken = ((String)vClimbTrailTokens.get(i)).length();
            nextToken = curToken;
            // Example: for "1,23,4" the running end becomes 1, then 4, then 6, giving the prefixes
            // "1", "1,23" and "1,23,4", because the increment below adds one for each comma.
            tempToken += nextToken;

            // climb trail prefix up to the current level
            strParsing = strClimbTrail.substring(0, tempToken);

            nIndex = arrClimbTrailList.indexOf(strParsing);
            arrNodeDetails = (HsmNodeData) arrFullDetails.get(nIndex);

            stFormattedCL = stFormattedCL.concat(arrNodeDetails.getName());
            // Steps past the comma that follows this level before the next token's length is
            // added.
            tempToken++;
            int loopMax = nDepth - 1;
            // No ">" after the last level, so three levels yield three names joined by two
            // separators.
            if (i != loopMax) stFormattedCL = stFormattedCL.concat(">");
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return stFormattedCL;
    }

    /**
     * Provides the GroupOrHostDeletionActionResponse object
     * 
     * @param cachedResponse the group list action response
     * @param objGHDARequest the request for deleting group/host
     * @return GroupOrHostDeletionActionResponse object
     */
    private GroupOrHostDeletionActionResponse processGroupOrHostDeletionReq(
    		GroupListActionResponse cachedResponse,
			GroupOrHostDeletionActionRequest objGHDARequest
	) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // One formatted trail is built per selected trail, in the same order; an empty selection
        // gives an empty formatted list.
        String[] climbTrailList = objGHDARequest.getClimbTrailList();
        String[] formattedList = new String[climbTrailList.length];

        // formatted climbtrail list gathering
        for(int i=0; i < climbTrailList.length; ++i) {
            formattedList[i] = convertToFormattedClimbTrail(climbTrailList[i], cachedResponse);
        }

        objGHDARequest.setFormattedClimbTrailList(formattedList);

        Command objCommand = null;
        Response objResponse = null;

        objCommand = createCommand(objGHDARequest);

        // Both a missing command and a null gateway result are reported as the generic error, so
        // the cast on return never sees null.
        if (objCommand != null) {
            objResponse = objCommand.execute(objGHDARequest, m_objGatewayCommunicator);
            if(objResponse == null)
                throw new WcException("KASM18044-E");
        } else {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return (GroupOrHostDeletionActionResponse)objResponse;
    }

    /**
     * Provides the GroupPowerControlActionResponse object
     * 
     * @param cachedResponse the group list action response
     * @param objGPCARequest the power control request for groups/hosts
     * @return GroupPowerControlActionResponse object
     */
    private GroupPowerControlActionResponse processGroupPowerControlReq(
        GroupListActionResponse cachedResponse,
        GroupPowerControlActionRequest objGPCARequest
    ) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        String[] climbTrailList = objGPCARequest.getClimbTrailList();
        String[] formattedList = new String[climbTrailList.length];

        // formatted climbtrail list gathering
        for(int i=0; i < climbTrailList.length; ++i) {
            formattedList[i] = convertToFormattedClimbTrail(climbTrailList[i], cachedResponse);
        }

        objGPCARequest.setFormattedClimbTrailList(formattedList);
        // Unlike deletion, the power command also gets the whole cached group list through the
        // request.
        objGPCARequest.setGroupCacheInfo(cachedResponse);

        Command objCommand = null;
        Response objResponse = null;

        objCommand = createCommand(objGPCARequest);

        if (objCommand != null) {
            objResponse = objCommand.execute(objGPCARequest, m_objGatewayCommunicator);
            if(objResponse == null)
                throw new WcException("KASM18044-E");
        } else {

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,	"Command is null",		m_stClientIp);

            throw new WcException("KASM18044-E");
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return (GroupPowerControlActionResponse)objResponse;
    }

    /**
     * Merges the cached alert attributes into the request's alert attributes
     * 
     * @param cachedResponse the cached alert attribute response
     * @param request Request object
     * @return Request object
     */
	private AgentAlertAttributeSettingSetActionRequest processAlertAttributeSetting(
			AgentAlertAttributeSettingGetActionResponse cachedResponse,
			Request request
	) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		AgentAlertAttributeSettingSetActionRequest objASAASAction = null;

		Vector reqVector = new Vector();
		Vector newVector = new Vector();
		ArrayList cachedRows = new ArrayList();
		HsmAlertAttributeData hsmObj = null;
		int i = 0;
		boolean newFlag = true;

		objASAASAction = (AgentAlertAttributeSettingSetActionRequest)request;

		// The request's attributes are HsmAlertAttributeData objects; the cached rows are
		// ArrayLists of column values.
		reqVector = objASAASAction.getAlertAttribute();
		// Each cached row is an ArrayList in the column layout read by
		// convertAlertAttributeArrayListToData.
		cachedRows = cachedResponse.getAlertAttribute();

		ArrayList cachedRow = null;
		i = 0;
		// The result follows the order of the cached rows. Each row takes the first request entry
		// with the same event id, or else is converted from its cached values; request entries
		// that match no cached row are dropped.
		Iterator it = reqVector.iterator();
		// Set required data
		while (i < cachedRows.size()) {
			// Reset for every cached row, so each row decides on its own whether it falls back to
			// the cached values.
			newFlag = true;
			cachedRow = (ArrayList) cachedRows.get(i);
			while(it.hasNext()) {
				hsmObj = (HsmAlertAttributeData)it.next();
                StringBuffer eventIds = new StringBuffer();
                eventIds.append(hsmObj.getEventId());
				// The cached column 1 loses its first two characters and the rest is parsed as
				// base 16; the request's id is parsed as decimal. Example: cached text ending "1A"
				// gives 26 and matches a request event id of 26.
				if(Integer.parseInt(cachedRow.get(1).toString().trim().substring(2), 16) == Integer.parseInt(eventIds.toString())) {
					newVector.add(hsmObj);
					newFlag = false;
					break;
				}
			}
			// No request entry for this event id, so the cached values are kept as they were.
			if (newFlag) {
				newVector.add(convertAlertAttributeArrayListToData(cachedRow));
			}
			cachedRow = null;
			// A new iterator starts the next row's search from the first request entry again.
			it = reqVector.iterator();
			++i;
		}

		// The merged list replaces the request's attributes on the same request object, which is
		// also the return value.
		objASAASAction.setAlertAttribute(newVector);

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

		return objASAASAction;
	}

    /**
     * Converts the alert attribute ArrayList to an HsmAlertAttributeData object
     * 
     * @param list ArrayList objects
     * @return HsmAlertAttributeData object
     */
	private HsmAlertAttributeData convertAlertAttributeArrayListToData(ArrayList list) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		HsmAlertAttributeData hsmAlertAtrrObj = new HsmAlertAttributeData();
		String tmpStr = null;

		// Column 0 is not read. Column 1 holds the event id, parsed as base 16 after its first two
		// characters are dropped; text that is too short or not hex throws.
		hsmAlertAtrrObj.setEventId(Integer.parseInt(list.get(1).toString().trim().substring(2), 16));
		hsmAlertAtrrObj.setCategory(list.get(2).toString());
		hsmAlertAtrrObj.setLevel(list.get(3).toString());
		hsmAlertAtrrObj.setMessage(list.get(4).toString());
		// Flag columns 5, 7, 10 and 11 are true only for the text "true" in any letter case; any
		// other text gives false.
		if(list.get(5).toString().equalsIgnoreCase("true")) {
			hsmAlertAtrrObj.setThresholdFlag(true);
		}else {
			hsmAlertAtrrObj.setThresholdFlag(false);
		}
		// Column 6 is the threshold, parsed as decimal, so a non-numeric value throws
		// NumberFormatException.
		hsmAlertAtrrObj.setThreshold(Integer.parseInt(list.get(6).toString()));
		if(list.get(7).toString().equalsIgnoreCase("true")) {
			hsmAlertAtrrObj.setPowerControlFlag(true);
		}else {
			hsmAlertAtrrObj.setPowerControlFlag(false);
		}

		// Column 8 holds the action name and column 9 its checkbox text; both go to
		// extractPowerCode to pick the stored code.
		tmpStr = list.get(8).toString();
		hsmAlertAtrrObj.setPowerControlCode(extractPowerCode(tmpStr , list.get(9).toString()));

		if(list.get(10).toString().equalsIgnoreCase("true")) {
			hsmAlertAtrrObj.setFailoverFlag(true);
		}else {
			hsmAlertAtrrObj.setFailoverFlag(false);
		}

		if(list.get(11).toString().equalsIgnoreCase("true")) {
			hsmAlertAtrrObj.setFailoverExecutionFlag(true);
		}else {
			hsmAlertAtrrObj.setFailoverExecutionFlag(false);
		}

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		return hsmAlertAtrrObj;
	}

	/**
	 * Returns power control code dependent on the input parameters
	 * 
	 * @param str String value of action
	 * @param flag String value of checkbox
	 * @return int value of the corresponding parameters
	 */
    private int extractPowerCode(String str, String flag) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
    	int code = 0;

		// Action names and flag text are matched regardless of letter case. Each recognised pair
		// maps to one fixed code; "DoNothing" with "false", any other action, or flag text other
		// than "true" or "false" falls through to 0.
		if(str.equalsIgnoreCase("PowerOFF") && flag.equalsIgnoreCase("true")) {
			code =  131073;
		}else if(str.equalsIgnoreCase("PowerOFF") && flag.equalsIgnoreCase("false")) {
			code = 131072;
		}else if(str.equalsIgnoreCase("Reboot") && flag.equalsIgnoreCase("true")) {
			code =  196609;
		}else if(str.equalsIgnoreCase("Reboot") && flag.equalsIgnoreCase("false")) {
			code = 196608;
		}else if(str.equalsIgnoreCase("DoNothing") && flag.equalsIgnoreCase("true")) {
			code = 1;
		}else code = 0;

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

		return code;
	}
}
