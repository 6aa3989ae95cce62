package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEtcNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Helpers for group trees: walking them by index and name paths, name checks, sanitizing, and
 * locking, reading and writing group data through the gateway. Each method works on the nodes
 * passed to it.
 */
public class GroupCommon {
	private String			m_stClientIp	= null;
	
	/**
	 * The client address is used only to tag trace records.
	 */
	public GroupCommon(String a_stIp) {
		m_stClientIp = a_stIp;
	}
	
	/**
	* @name	 :  isGroupOrHostDeleted
	* @brief :	it checks whether the host/group pointed by it is deleted or not
	* 
	* @param			
	* HsmNodeData a_stnode_data :	the highest level group, which has the original data
	* String stindexPath		:	the index path separated by ","
	* String stnamepath			:	the name path separated by ">"
	*
	* @return				
	* boolean : returns true even if any one of the group or host that is in the path ">group0>group1" is not found in the original structure				
	*		  else returns false 
	*/
	public boolean isGroupOrHostDeleted(HsmNodeData a_stnode_data, String stindexPath, String stnamepath)
		throws WcException {
		
		final String	stEntryPath	= ">";
		final String	stIndexPath	= ",";
		final int		ZERO		= 0;
		final int		ONE			= 1;
		boolean			bDeleted	= false;
		
		// Each method writes trace level 3 on entry and level 4 on every exit, including just
		// before each throw; keep the pair intact when adding exit paths.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(a_stnode_data == null || stindexPath == null || stnamepath == null) {
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		Object		obj				= null;
		Vector		vRetNodeData	= a_stnode_data.getChildNodes();	// list of higher level group
		
		// True is returned when the top group has no children, even for an index path that names
		// only the top group.
		if(vRetNodeData.isEmpty()) {
			// there no host or group in the group
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			return(true);
		}
		
		// vectors to seperate the channel group names and index number
		Vector		vPathName		= convertToTokens(stnamepath, stEntryPath);
		Vector		vIndexPath		= convertToTokens(stindexPath, stIndexPath);
		
		int			nNumber		= ZERO;
		int			nSize			= vIndexPath.size() - ONE;
		
		obj							= null;
		HsmNodeData		stTempNode	= null;
		nNumber						= ZERO;
		
		// Position 0 of both paths stands for a_stnode_data itself, so the walk starts at 1, and
		// name token i must equal the name of the node picked by index token i. Example: index
		// path "0,2,1" with name path ">top>g2>g21" checks child 2 of the top group against "g2",
		// then its child 1 against "g21". The first mismatch stops the walk.
		for(int nIndex = ONE; nIndex <= nSize; nIndex++) {
			// indexPath ex :0,1,2
			nNumber = Integer.parseInt((String)vIndexPath.get(nIndex));
			
			// An index at or beyond the current child count means the node is gone; here that is a
			// result, not an error.
			if(nNumber + 1 > vRetNodeData.size()) {
				// present structure doesn't have the particular node
				bDeleted = true;
				break;
			} else {
				stTempNode = (HsmNodeData)vRetNodeData.get(nNumber);
			}
			
			// only group nodes are accepted on the path
			if(stTempNode.getNodeType() != HsmConst.NODE_TYPE_GROUP) {
				bDeleted = true;
				break;
			}
			
			// comparing the original name and session obj name
			if(!stTempNode.getName().equals((String)vPathName.get(nIndex))) {
				// group is deleted since names are different
				bDeleted = true;
				break;
			}
			
			// for every loop we get the child for the present group
			vRetNodeData = stTempNode.getChildNodes();
		}// for(int nIndex=1;nIndex<=nSize;nIndex++)
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(bDeleted);
	}// isGroupOrHostDeleted()
	
	/**
	* @name  :	convertToTokens
	*	
	*	@brief : tokenizes a string depending upon the delimeter
	* 
	*	@param
	*	String stTextData : string variable
	* String stSep		: the delimeter which is used to tokenize the string arguement
	*
	*	@return Vector		: resultant tokenized vector
	*/
	public Vector convertToTokens(String stTextData, String stSep) {
		Vector			vTokens;
		StringTokenizer	tokens;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		vTokens = new Vector();
		
		// StringTokenizer treats every character of stSep as a delimiter and drops empty tokens,
		// so ">a>>b" gives [a, b] and an empty string gives an empty vector.
		for(tokens = new StringTokenizer(stTextData, stSep); tokens.hasMoreTokens();) {
			vTokens.add(tokens.nextToken());
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(vTokens);
	}// convertToTokens()
	
	/**
	* @name  :	checkIfNameExists
	*
	*	@brief : it checks for a particular name among the nodes of the vector
	*
	*	@param
	* String a_stName	: the name which is tobe found
	*	Vector a_vNode		: the vector in which name should be found
	* int		nIndex			: index of the node to skip in the comparison, or -1 for none
	*
	* @return boolean		: when a same name is found it return true else returns false
	* @exception			: WcException
	*/
	
	public boolean checkIfNameExists(String a_stName, Vector a_vNode, int nIndex) throws WcException {
		boolean	bMatchNode	= false;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(a_vNode == null) {
			// vector can not be null
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		Object		obj			= null;
		HsmNodeData	node_data	= null;
		
		for(int i = 0; i < a_vNode.size(); i++) {
			obj			= a_vNode.get(i);
			node_data	= (HsmNodeData)obj;
			
			// This check sits inside the loop, so an empty vector returns false without checking
			// nIndex. Otherwise nIndex must be -1 or below the vector size, or KASM18044-E is
			// thrown.
			if((nIndex + 1) > a_vNode.size()) {
				WcException wc = new WcException("KASM18044-E");
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw wc;
			}
			
			// With an index, every node equal to the one at nIndex is skipped, so a node is not
			// reported as a duplicate of itself; with -1 every node is compared.
			if(nIndex != -1 && !node_data.equals(a_vNode.get(nIndex))) {
				// this is not the node at the given index
				if(node_data.getName().equals(a_stName)) {
					// this name already exists
					bMatchNode = true;
					break;
				}
			} else if(nIndex == -1 && node_data.getName().equals(a_stName)) {
				// there is no index passed
				bMatchNode = true;
				break;
			}
		}// for(int i=0;i<a_vNode.size();i++)
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(bMatchNode);
	}// checkIfNameExists()
	
	/**
	*	@name	: getParentClimbTrail()
	*
	* @brief :this function splits the full path of group name and
	*         returns the part before the last delimeter
	* @param
	*	String ParentNode : full name path
	* 	String strInlDelim: delimeter which is used
	*
	* @return String:     the path without the leaf node
	*
	* @exception				: WcException 
	*/
	
	public String getParentClimbTrail(String ParentNode, String strInlDelim)
		throws WcException {
		
		String	strPath			= "";
		int		nLastLoc		= 0;
		boolean	bExcFlag		= true;
		String	strInnerFrame	= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(ParentNode == null || strInlDelim == null) {
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		// The delimiter must occur in ParentNode. Example: ">group0>group1" with ">" gives
		// position 7 and the result ">group0".
		nLastLoc = ParentNode.lastIndexOf(strInlDelim);
		strPath = ParentNode.substring(0, nLastLoc);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(strPath);
	}// getParentClimbTrail()
	
	/**
	* @name  : getParentNode
	*
	*	@brief :	this function returns the HsmNodeData of the parent node of the present link
	*
	*	@param
	* HsmNodeData a_stGroupData	: the high level group that returned
	* String stindexPath				: the index path using which we need to return the node data
	*
	* @return HsmNodeData				: the parent node data
	* @exception									: WcException
	*/
	
	public HsmNodeData getParentNode(HsmNodeData a_stGroupData, String stindexPath)
		throws WcException {
		
		HsmNodeData	stTempNode	= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		Object	obj				= null;
		Vector	vRetNodeData	= a_stGroupData.getChildNodes();
		
		stTempNode		= null;
		obj				= null;
		
		Vector			vIndexPath		= convertToTokens(stindexPath, ",");
		
		if(vIndexPath == null) {
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		int				nNumber			= 0;
		// An empty index path gives -1 here; the loop does not run and null is returned.
		int				nSize			= vIndexPath.size() - 1;
		
		// Index path "0" returns the top group itself; "0,2,1" returns child 1 of child 2 of the
		// top group, the node at the end of the path.
		if(nSize == 0) {
			// for the nodes that are at zeroth index
			stTempNode = a_stGroupData;
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			return(stTempNode);
		}
		
		for(int nIndex = 1; nIndex <= nSize; nIndex++) {
			// indexPath ex :0,1,2
			nNumber = Integer.parseInt((String)vIndexPath.get(nIndex));
			
			// Unlike in isGroupOrHostDeleted, an index out of range here is an error, KASM18044-E.
			if(nNumber + 1 > vRetNodeData.size()) {
				WcException wc = new WcException("KASM18044-E");
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw wc;
			} else {
				stTempNode = (HsmNodeData)vRetNodeData.get(nNumber);
			}
			
			vRetNodeData = stTempNode.getChildNodes();
		}// for(int nIndex=1;nIndex<=nSize;nIndex++)
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(stTempNode);	// node data representing the parent node should return here
	}// getParentNode()
	
	/**
	*	@name  :getLeafNode()
	*
	*	@brief : this function splits the full path name and returns the leaf which is the node
	* name that has to be removed
	*
	*	@param
	*	String strPath: the full path of group which is called for removed
	* String strInlDelim: delimeter using which this string should be tokenized
	*
	* @return String strLeafName: the leaf node which has to be removed
	*
	* @exception 							: WcException
	*/
	public String getLeafNode(String strPath, String strInlDelim)
		throws WcException {
		
		int		nLastloc	= 0;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(strPath == null || strInlDelim == null) {
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		// If the delimiter is absent, lastIndexOf gives -1, the +1 makes it 0 and the whole string
		// is returned. Example: ">group0>group1" with ">" gives position 7, so the leaf is
		// "group1".
		nLastloc = strPath.lastIndexOf(strInlDelim);
		nLastloc += 1;
		
		String	strLeafName	= strPath.substring(nLastloc);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(strLeafName);
	}// getLeafNode()
	
	/**
	* @name	 : isGroupOrHostLeafDeleted()
	* 
	*	@brief : it will check for the whether host / group of the present leaf node is deleted or not
	*
	*	@param
	*	HsmNodeData a_stGroupData	:	high level group in which we have to find the group or host
	*	String stindexPath				: the index of the leaf node among the children of the group
	*	String stLeafName					: this indicates the leaf node name
	*
	* @return ArrayList					: obj = list.get(0);
	*									if true - leaf node deleted
	*									else leaf present
	*		   : obj = list.get(1);
	*									if present retuns the leaf node data
	*									else returns null
	* @exception 							: WcException
	*/
	
	public ArrayList isGroupOrHostLeafDeleted(HsmNodeData a_stGroupData, String stindexPath, String stLeafName)
		throws WcException {
		
		// Element 0 is the deleted flag as a Boolean, element 1 the matching child or null; every
		// return path adds both.
		ArrayList	list	= new ArrayList();
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(a_stGroupData == null || stLeafName == null) {
			WcException wc = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			throw wc;
		}
		
		Object		obj				= null;
		HsmNodeData		stTempNode	= null;
		Vector		vRetNodeData	= a_stGroupData.getChildNodes();
		
		if(vRetNodeData.isEmpty()) {
			list.add(new Boolean(true));
			list.add(obj);
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			return(list);
		}
		
		stTempNode	= null;
		obj				= null;
		// stindexPath is a single child index, not a comma path; "0,1" or null fails in parseInt
		// with NumberFormatException.
		int	nIndex	= Integer.parseInt(stindexPath);
		
		if(nIndex + 1 > vRetNodeData.size()) {
			list.add(new Boolean(true));
			list.add(obj);
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			return(list);
		}
		
		if(vRetNodeData.get(Integer.parseInt(stindexPath)) != null) {
			stTempNode = (HsmNodeData)vRetNodeData.get(Integer.parseInt(stindexPath));
			// comparing the original name and temp name
			if(!stTempNode.getName().equals(stLeafName)) {
				list.add(new Boolean(true)); // group is deleted since names are different
				list.add(obj);
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				return(list);
			}
			
			list.add(new Boolean(false));
			list.add(stTempNode);
		} else {
			list.add(new Boolean(true));
			list.add(obj);
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(list);	// returns list;
		
	}// isGroupOrHostLeafDeleted()
	
	/**
	* @name	 : getGroupInformation
	*
	*	@brief :  this will get the data of the group[function Id] from the managed tree data
	*
	*	@param
	*	WebGatewayCommunicator a_objGatewayCom	: used for getting the managed tree and the group data
	*	int detailId							: group id
	* @return Vector		: holds the sanitized group function node

	*	@exception			: HsmException					:		all the remote calls are thrown to this level and get caught 
	*									WcException								:		this is need to be called from locks, and othe manipulation functions
	*									
	*/
	public Vector getGroupInformation(WebGatewayCommunicator a_objGatewayCom, int detailId)
		throws HsmException, WcException {
		
		HsmNodeData			manageTree;					// Managed Tree root
		HsmNodeData		stComponentTree;     // child of the first level etc node
		HsmEtcNodeData	Director			= null;            // second level etc node
		HsmFuncNodeData		FunctionObj			= null;         // group function node
		HsmNodeData		stManagedNode;      // Generic node Type
		HsmNodeData		stHostNode;            // child of the root
		
		HsmException		he					= null;  // For Posting HSMExceptions
		WcException			wce					= null;  // For Posting WCExceptions
		HsmFuncIdData		function_id_data;      // Function ID Structure
		HsmNodeData		HostNetCompNode		= null;     // first level etc node
		Vector				vRetVec				= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		try {
			function_id_data	= new HsmFuncIdData();
			
			// Function id 150994944 with the single detail id selects the group whose children are
			// fetched below.
			function_id_data.setFuncId(HsmConst.FUNC_ID_GROUP_ROOT);
			int		a_nArr[]	= new int[1];
			a_nArr[0] = detailId;
			function_id_data.setDetailIds(a_nArr);
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Group id : "
					+ detailId
					+ "Function id : "
					+ String.valueOf(function_id_data.getFuncId()), m_stClientIp);
			
			manageTree = a_objGatewayCom.getManagedTreeData(1).getRoot();
			
			if(manageTree == null) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			Vector	vec	= manageTree.getChildNodes();
			
			if(vec.size() == 0) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			// Descent: the root's first HsmEtcNodeData child of type 589825, then that node's
			// first HsmEtcNodeData child of the same type, then that node's first HsmFuncNodeData
			// child of type 393217. A missing or childless level at any step ends in the internal
			// error.
			for(int ii = 0; ii < vec.size(); ii++) {
				stHostNode = (HsmNodeData)vec.get(ii);
				
				if((stHostNode instanceof HsmEtcNodeData)
					&& stHostNode.getNodeType() == HsmConst.NODE_TYPE_ETC_GROUP) {
					HostNetCompNode = stHostNode;
					break;
				} else {
					HostNetCompNode = null;
				}
			}
			
			if(HostNetCompNode == null) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			if(HostNetCompNode.getChildNodes().isEmpty()) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			for(int ii = 0; ii < HostNetCompNode.getChildNodes().size(); ii++) {
				stComponentTree = (HsmNodeData)HostNetCompNode.getChildNodes().get(ii);
				
				if((stComponentTree instanceof HsmEtcNodeData)
					&& stComponentTree.getNodeType() == HsmConst.NODE_TYPE_ETC_GROUP) {
					Director = (HsmEtcNodeData)stComponentTree;
					break;
				} else {
					Director = null;
				}
			}
			
			if(Director == null) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			if(Director.getChildNodes().isEmpty()) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			for(int ii = 0; ii < Director.getChildNodes().size(); ii++) {
				stManagedNode = (HsmNodeData)Director.getChildNodes().get(ii);
				
				if((stManagedNode instanceof HsmFuncNodeData)
					&& stManagedNode.getNodeType() == HsmConst.NODE_TYPE_FUNC) {
					FunctionObj = (HsmFuncNodeData)stManagedNode;
					break;
				} else {
					FunctionObj = null;
				}
			}
			
			if(FunctionObj == null) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			// A null result is treated as an internal error; an empty one leaves the function node
			// without added children.
			Vector	vNodeData	= a_objGatewayCom.getChildNodesData(-1, function_id_data);
			
			if(vNodeData == null) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
			
			// The fetched group data are attached as children of the function node found in the
			// managed tree, so that node is modified.
			for(int i = 0; i < vNodeData.size(); i++) {
				FunctionObj.addChild((HsmNodeData)vNodeData.get(i));
			}
			
			vRetVec	= new Vector();
			
			// sanitize changes the node and all its descendants in place and returns the same
			// object, so the children added above are sanitized too.
			FunctionObj = (HsmFuncNodeData)sanitize(FunctionObj);
			vRetVec.add(FunctionObj);
		} catch(HsmException e) {
			he = e;
		} catch(RemoteException re) {
			// The internal error is passed to getGatewayConnectError, and its result replaces it.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, re);
			wce = createInternalError(a_objGatewayCom);
			wce = CommonUtil.getGatewayConnectError(re, wce, m_stClientIp);
		} catch(Exception e) {
			if(e instanceof WcException) {
				wce = (WcException)e;
			} else {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
				wce = new WcException("KASM18044-E");
			}
		} finally {
			// The exception thrown from finally is the one the caller sees; a WcException takes
			// precedence over a held HsmException.
			if(wce != null) {
				// throw wc Exception 
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw wce;
			} else if(he != null) {
				// throw HSM Exception
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw he;
			}
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		}
		return(vRetVec);
	}// getGroupInformation()
	
	/**
	*	@name : createInternalError
	*	@brief: to create a wcexception that holds internal system error
	*
	*	@param
	*	WebGatewayCommunicator stObjGateway					: supplies the locale for the date in the message
	*
	*	@return WcException											: created exception which describes internal system error
	*/
	
	public WcException createInternalError(WebGatewayCommunicator stObjGateway) {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		// The message carries the current date and time formatted for the gateway's locale.
		String			strDate	= CommonUtil.getCurrentDateTime(stObjGateway.getLocale());
		WcException	wc		= new WcException("KASM18029-E", strDate);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(wc);
	}// createInternalError()
	
	/**
	* @brief: returns the icon url of the node, with the image mapped by node type
	*/
	public HsmUrlData getMappedIconUrl(HsmNodeData stReturnNode) {
		String		stIconPath	= null;
		HsmUrlData	urlData		= null;
		
		// Only node types 393217 and 327681 get a fixed image; other nodes return their own url
		// object unchanged.
		if(stReturnNode.getNodeType() == HsmConst.NODE_TYPE_FUNC) {
			stIconPath = "images/idr_group_powerctrl.gif";
		} else if(stReturnNode.getNodeType() == HsmConst.NODE_TYPE_GROUP) {
			stIconPath = "images/group_normal.gif";
		}
		
		urlData = stReturnNode.getIconUrl();
		
		if(stIconPath != null) {
			// A new HsmUrlData is built so the node's own url is not altered. Alt and status are
			// copied, so a node of a mapped type must have an icon url.
			HsmUrlData	urltempData	= new HsmUrlData();
			urltempData.setAlt(urlData.getAlt());
			urltempData.setStatus(urlData.getStatus());
			urltempData.setStatusStr(urlData.getStatusStr());
			urltempData.setUrl(stIconPath);
			urlData = urltempData;
		}
		
		return(urlData);
	}
	
	/**
	* @brief: returns the selected icon url of the node, with the image mapped by node type
	*/
	public HsmUrlData getMappedSelIconUrl(HsmNodeData stReturnNode) {
		String		stIconPath	= null;
		HsmUrlData	urlData		= null;
		
		if(stReturnNode.getNodeType() == HsmConst.NODE_TYPE_FUNC) {
			stIconPath = "images/idr_group_powerctrl.gif";
		} else if(stReturnNode.getNodeType() == HsmConst.NODE_TYPE_GROUP) {
			stIconPath = "images/group_normal_open.gif";
		}
		
		urlData = stReturnNode.getSelectedIconUrl();
		
		if(stIconPath != null) {
			// Same rule as in getMappedIconUrl, using the selected icon url and, for type 327681,
			// the open group image.
			HsmUrlData	urltempData	= new HsmUrlData();
			urltempData.setAlt(urlData.getAlt());
			urltempData.setStatus(urlData.getStatus());
			urltempData.setStatusStr(urlData.getStatusStr());
			urltempData.setUrl(stIconPath);
			urlData = urltempData;
		}
		
		return(urlData);
	}
	
	/**
	* 
	*			@name : unlockGroup						
	*			
	*		param			WebGatewayCommunicator				a_objGatewayCom	:used to call for unlock function				
	*										int			nGroupId				:group id				
	*		return		void									
	*		exception	WcException									
	*/
	public void unlockGroup(WebGatewayCommunicator a_objGatewayCom, int nGroupId)
		throws WcException {
		
		WcException		wce	= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		try {
			boolean	bRet;
			bRet = a_objGatewayCom.unlockGroupData(nGroupId);
			
			// A false return and an HsmException both become KASM18028-E; RemoteException becomes
			// the gateway connect error built on the internal error.
			if(!bRet) {
				wce	= new WcException("KASM18028-E");	// Could not Unlock Component
				throw wce;
			}
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "unlockGroupData() is succesful", m_stClientIp);
		} catch(HsmException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			wce	= new WcException("KASM18028-E");
		} catch(RemoteException re) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, re);
			wce	= createInternalError(a_objGatewayCom);
			wce	= CommonUtil.getGatewayConnectError(re, wce, m_stClientIp);
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			if(wce != null) {
				throw wce;
			}
		}
	}// unlockGroup()
	
	/**
	* @brief: sanitizes the name and list row texts of the node and its children
	*/
	public HsmNodeData sanitize(HsmNodeData stReturnNode) {
		String		stTempName	= null;
		HsmNodeData	tempNode	= stReturnNode;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(tempNode.getName() != null) {
			stTempName = CommonUtil.sanitize(tempNode.getName());
			tempNode.setName(stTempName);
		}
		
		Vector	vRowData	= tempNode.getListRowData();
		String stHostName =null;
		String stPartitionName =null;
		if(vRowData != null) {
			// Only list row columns 2 and 3 are sanitized. Remove then add at the same index keeps
			// the column order; null or absent columns are left as they are.
			if(vRowData.size()>2 && vRowData.get(2) != null){
				stHostName = (String)vRowData.get(2);
				stHostName = CommonUtil.sanitize(stHostName);
				vRowData.remove(2);
				vRowData.add(2,stHostName);
			}

			if(vRowData.size()>3 && vRowData.get(3) != null){
				stPartitionName = (String)vRowData.get(3);
				stPartitionName = CommonUtil.sanitize(stPartitionName);
				vRowData.remove(3);
				vRowData.add(3,stPartitionName);
			}
		}
		
		Vector	vNodes	= tempNode.getChildNodes();
		
		if(vNodes != null && vNodes.size() > 0) {
			HsmNodeData	stTNode	= null;
			
			// Recursion covers every descendant, so stack depth grows with tree depth.
			for(int ii = 0; ii < vNodes.size(); ii++) {
				stTNode = (HsmNodeData)vNodes.get(ii);
				sanitize(stTNode);	// recursive sanitize
			}
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(tempNode);
	}// sanitize()
	
	/**
	* @brief: desanitizes the name and list row texts of the node and its children
	*/
	public HsmNodeData deSanitize(HsmNodeData stReturnNode) {
		String		stTempName	= null;
		HsmNodeData	tempNode	= stReturnNode;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		if(tempNode.getName() != null) {
			stTempName = CommonUtil.deSanitize(tempNode.getName());
			tempNode.setName(stTempName);
		}
		
		Vector	vRowData	= tempNode.getListRowData();
		
		String stHostName =null;
		String stPartitionName =null;
		if(vRowData != null) {
			if(vRowData.size()>2 && vRowData.get(2) != null){
				stHostName = (String)vRowData.get(2);
				stHostName = CommonUtil.deSanitize(stHostName);
				vRowData.remove(2);
				vRowData.add(2,stHostName);
			}

			if(vRowData.size()>3 && vRowData.get(3) != null){
				stPartitionName = (String)vRowData.get(3);
				stPartitionName = CommonUtil.deSanitize(stPartitionName);
				vRowData.remove(3);
				vRowData.add(3,stPartitionName);
			}
		}
		
		Vector	vNodes	= tempNode.getChildNodes();
		
		if(vNodes != null && vNodes.size() > 0) {
			HsmNodeData	stTNode	= null;
			
			// Mirrors sanitize: every descendant, stack depth growing with tree depth.
			for(int ii = 0; ii < vNodes.size(); ii++) {
				stTNode = (HsmNodeData)vNodes.get(ii);
				deSanitize(stTNode);	// recursive desanitize
			}
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(tempNode);
	}// deSanitize()
	
	/**
	* 
	*			@name : lockGroup
	*
	*		@brief : this method will provide functionality to lock particular group
	*
	*		@param			WebGatewayCommunicator a_objGatewayCom	: this will be called for lock functionality
	*								int nGroupId								: group id
	* return		void
	*									
	*								exception	WcException	: error can happen at any point
	*											RemoteException	:	if there is any gateway communication problem
	*/
	public void lockGroup(WebGatewayCommunicator a_objGatewayCom, int nGroupId)
		throws WcException, RemoteException {
		
		WcException		wce	= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		try {
			boolean	bRet;
			bRet = a_objGatewayCom.lockGroupData(nGroupId);
			
			// lock for the given group failed
			if(!bRet) {
				wce	= new WcException("KASM180D5-E");
				throw wce;
			}
		} catch(HsmException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			// Bits 16 to 25 of the error code are cleared before comparing, so codes that differ
			// only there map the same way. Only the five listed values become KASM180D5-E, the
			// same error as a false return; any other code becomes the internal error.
			int	nHSMErrCode	= e.getErrorCode() & 0xFC00FFFF;
			
			if(nHSMErrCode == 335544322
				|| nHSMErrCode == Const.ERRORCODE_GROUP_LOCKED1
				|| nHSMErrCode == Const.ERRORCODE_GROUP_LOCKED2
				|| nHSMErrCode == Const.ERRORCODE_GROUP_LOCKED3
				|| nHSMErrCode == Const.ERRORCODE_GROUP_LOCKED4) {
				wce	= new WcException("KASM180D5-E");
			} else {
				wce	= createInternalError(a_objGatewayCom);
			}
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			if(wce != null) {
				throw wce;
			}
		}
	}// lockGroup()
	
	/**
	 * Sends the group data for nGroupId through the gateway; a false return is an internal error.
	 */
	public void setGroup(
			WebGatewayCommunicator a_objGatewayCom,
			int nGroupId,
			HsmNodeData a_stGroupData)
		throws WcException, RemoteException {
		WcException		wce	= null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		try {
			boolean	bRet;
			// deSanitize changes the caller's tree in place before it is sent. a_stGroupData must
			// be an HsmFuncNodeData or the cast below fails.
			a_stGroupData = deSanitize(a_stGroupData);
			bRet = a_objGatewayCom.setGroupData(nGroupId, (HsmFuncNodeData)a_stGroupData);
			
			if(!bRet) {
				wce = createInternalError(a_objGatewayCom);
				throw wce;
			}
		} catch(HsmException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			// The code is masked with 0xFC00FFFF as in lockGroup. Only 335544325 becomes
			// KASM180D3-E; every other HsmException becomes the internal error. RemoteException is
			// not caught and reaches the caller.
			int	nHSMErrCode	= e.getErrorCode() & 0xFC00FFFF;
			
			if(nHSMErrCode == 335544325) {
				wce = new WcException("KASM180D3-E");
			} else {
				wce = createInternalError(a_objGatewayCom);
			}
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
			if(wce != null) {
				throw wce;
			}
		}
	}
	
	/**
	 * Fetches group a_nRadioId and checks the paths against it with isGroupOrHostDeleted.
	 */
	public boolean isGroupValid(WebGatewayCommunicator a_objGatewayCom, int a_nRadioId,
			String a_stIndexPath, String a_stParentPath)
		throws WcException {
		
		boolean	a_bIsInvalidGroup	= false;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
		
		WcException	we	= null;
		
		try {
			HsmNodeData		stHsmGroup;
			Vector			vGroupDataVec	= getGroupInformation(a_objGatewayCom, a_nRadioId);
			stHsmGroup = (HsmNodeData)vGroupDataVec.get(0);
			
			// True means the paths no longer match the current group tree. Remote failures are
			// already turned into a WcException inside getGroupInformation.
			a_bIsInvalidGroup = isGroupOrHostDeleted(stHsmGroup, a_stIndexPath, a_stParentPath);
		} catch(WcException wce) {
			we = wce;
		} catch(HsmException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			we	= createInternalError(a_objGatewayCom);
		} finally {
			if(we != null) {
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw we;
			}
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		
		return(a_bIsInvalidGroup);
	}
}/* end of class GroupCommon */
