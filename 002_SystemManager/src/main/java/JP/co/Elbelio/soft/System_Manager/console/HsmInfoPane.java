/*
 * A scroll pane that shows one view for the selected tree node. On a node's first selection it
 * builds that view from the node's type and function id, draws it, and caches it in a table keyed
 * by the node so later selections reuse it. Listeners given to the pane are kept in a list and
 * passed on to the list views it builds or already caches. On each selection the document's
 * toolbar is moved from the old view to the new one. reload empties the cache, keeping only the
 * host search view, and carries a server alert log term into the next build.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSvrAlertLogTerm;

import java.awt.Component;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;

public class HsmInfoPane extends JScrollPane
{
	protected HsmDocument hsmDocument_ = null;

	/**
	 * Maps each node to its cached view. deleteView, changeAlertLogTerm and reload drop entries so
	 * the next selection builds a new view.
	 */
	protected Hashtable viewTable_ = new Hashtable();
	/**
	 * Listeners passed to addEventListener. Each one is cast to HsmListEventListener when handed
	 * to a list view, so it must be of that type.
	 */
	protected Vector nListeners_ = new Vector();

	/**
	 * Set through setIsAlertReload. The next selection of the alert node then calls the view's
	 * reload once and clears this flag.
	 */
	protected boolean isAlertReload_ = false;

	/**
	 * The view now in the viewport. The toolbar listener is removed from it before it is replaced.
	 */
	protected HsmInfoInterface currentView_ = null;

	/**
	 * Captured by reload from an HsmSvrAlertLogListView. It is passed to the next server alert log
	 * build, and getSvrAlertLogListView then resets it to null and the flag to true.
	 */
	protected HsmSvrAlertLogTerm svrAlertLogTerm_ = null;
	protected HsmNodeData currentSelectedNode_ = null;
	protected boolean isSvrAltLogInput_ = true;

	/**
	 * The last host search view built. reload puts it back into the new cache.
	 */
	protected HsmInfoInterface hostSearchView_ = null;

	/**
	 * Unlike the other constructor, this one neither registers with the document nor adds a
	 * listener.
	 */
	public HsmInfoPane(HsmDocument hsmDocument)
	{
		hsmDocument_ = hsmDocument;
	}

	public HsmInfoPane(HsmDocument hsmDocument, EventListener hsmListEventListener ) throws HsmException
	{
		// Registers with the document before the listener is added, so the document can reach this
		// pane even if addEventListener throws.
		hsmDocument_ = hsmDocument;
		hsmDocument_.setInfoPane(this);

		this.addEventListener(hsmListEventListener);
	}

	/**
	 * Adds every stored listener to a newly built list view, so listeners registered before the
	 * view existed still receive its events.
	 */
	protected void RegistEventListenerToList(HsmListView view) throws HsmException
	{
		for (int i=0; i < nListeners_.size() ; i++)
		{
			view.addEventListener((HsmListEventListener)nListeners_.get(i));
		}
	}

	/**
	 * Stores the listener for future views, then adds it to each cached value that is an
	 * HsmListView. A null listener throws before anything is stored.
	 */
	public void addEventListener(EventListener listener) throws HsmException
	{
		if(listener == null)
		{
			throw new HsmException(471109636);
		}

		nListeners_.add(listener);

		try
		{
	    	Enumeration keys = viewTable_.keys();
			while ( keys.hasMoreElements() )
			{
				Object key = keys.nextElement();
				Object val = viewTable_.get(key);

				if (Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmListView").isInstance(val))
				{
					((HsmListView)val).addEventListener((HsmListEventListener)listener);
				}
			}
		}
		catch (ClassNotFoundException e)
		{
			System.out.println(e);
			throw new HsmException(471109636, e);
		}

	}

	/**
	 * Acts only when the current view is a server alert log list. It drops that node's cached view
	 * and selects the node again to rebuild it, then has the document re-enable the menu for the
	 * node.
	 */
	public void changeAlertLogTerm() throws HsmException
	{
		if ( currentView_ instanceof HsmSvrAlertLogListView)
		{
			viewTable_.remove(currentSelectedNode_);
			System.gc();
			setSelectedNode(currentSelectedNode_);
			hsmDocument_.reEnableMenu(currentSelectedNode_);
		}
	}

	public void deleteView(HsmNodeData node )
	{
		viewTable_.remove(node);
	}

	/**
	 * setSelectedNode never caches this view, so each selection of the alert node builds a new one
	 * and registers the listeners again.
	 */
	public HsmInfoInterface getAlertListView (HsmFuncNodeData dataNode) throws HsmException
	{
		HsmInfoInterface view = null;

		view = new HsmAlertLogListView(hsmDocument_, dataNode);

		RegistEventListenerToList((HsmListView)view);

		return view;
	}

	public HsmInfoInterface getBiosPostLogListView (HsmFuncNodeData dataNode)
	{
		return new HsmBiosPostLogListView(hsmDocument_, dataNode);
	}

	/**
	 * Returns null unless the owner host's type is NODE_TYPE_HOST_SM. setSelectedNode then raises
	 * an error for the missing view.
	 */
	public HsmInfoInterface getClsView(HsmFuncNodeData dataNode) throws HsmException
	{
		HsmClusterFormView view = null;

		int nosType;

		HsmNodeData serverNode;

		serverNode = dataNode.getOwnerHost();
		if(serverNode == null)
			throw new HsmException(471371780);

		nosType = serverNode.getNodeType();

		switch(nosType)
		{
		case HsmConst.NODE_TYPE_HOST_SM :
	    	view = new HsmClusterFormView(hsmDocument_, dataNode);
			break;
		default :
			break;
		}

		return view;
	}

	/**
	 * Remembered so that reload can keep this view in the new cache.
	 */
	public HsmInfoInterface getHostSearchView (HsmFuncNodeData dataNode) throws HsmException
	{
		HsmInfoInterface view = null;

		view = new HsmDBCreateQueryFormView(hsmDocument_, dataNode);
		hostSearchView_ = view;

		return view;
	}

	/**
	 * Picks a form by detail id 0 and the owner host's node type. Listed ids paired with host
	 * types outside their inner switch return null. Ids not listed fall to a generic list view.
	 */
	public HsmInfoInterface getInvView (HsmFuncNodeData dataNode) throws HsmException
	{
		HsmInfoInterface view = null;

		HsmNodeData serverNode;

		int nosType;

		serverNode = dataNode.getOwnerHost();
		if(serverNode == null)
		{
			throw new HsmException(471306244);
		}

		nosType = serverNode.getNodeType();

		// Example: detail 393216 with NODE_TYPE_HOST_PC gives HsmInvCltCpuFormView, but 262144
		// with NODE_TYPE_HOST_PC matches no inner case and returns null.
		int detailType = dataNode.getDetailId(0);
		switch( detailType )
		{
		case 262144 :
			switch(nosType)
			{
			case HsmConst.NODE_TYPE_HOST_SM :
			case HsmConst.NODE_TYPE_HOST_FM :
			case HsmConst.NODE_TYPE_HOST_LINUX :
			case HsmConst.NODE_TYPE_HOST_IA64CIM :
			case HsmConst.NODE_TYPE_HOST_IA32CIM :
		    	view = new HsmInvBodyFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_HPUX :
		    	view = new HsmInvHpuxBodyFormView(hsmDocument_, dataNode);
				break;
			default :
				break;
	      	}
			break;
		case 393216 :
			switch(nosType)
			{
			case HsmConst.NODE_TYPE_HOST_SM :
			case HsmConst.NODE_TYPE_HOST_FM :
			case HsmConst.NODE_TYPE_HOST_LINUX :
			case HsmConst.NODE_TYPE_HOST_IA64CIM :
			case HsmConst.NODE_TYPE_HOST_IA32CIM :
		    	view = new HsmInvCpuFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_HPUX :
		    	view = new HsmInvHpuxCpuFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_PC :
		    	view = new HsmInvCltCpuFormView(hsmDocument_, dataNode);
				break;
			default :
				break;
	      	}
			break;
		case 458752 :
			switch(nosType)
			{
			case HsmConst.NODE_TYPE_HOST_SM :
			case HsmConst.NODE_TYPE_HOST_FM :
			case HsmConst.NODE_TYPE_HOST_LINUX :
			case HsmConst.NODE_TYPE_HOST_IA64CIM :
			case HsmConst.NODE_TYPE_HOST_IA32CIM :
		    	view = new HsmInvMemoryFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_HPUX :
		    	view = new HsmInvHpuxMemoryFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_PC :
		    	view = new HsmInvCltMemoryFormView(hsmDocument_, dataNode);
				break;
			default :
				break;
	      	}
			break;
		case 327680 :
			switch(nosType)
			{
			case HsmConst.NODE_TYPE_HOST_SM :
			case HsmConst.NODE_TYPE_HOST_FM :
			case HsmConst.NODE_TYPE_HOST_LINUX :
			case HsmConst.NODE_TYPE_HOST_IA64CIM :
			case HsmConst.NODE_TYPE_HOST_IA32CIM :
		    	view = new HsmInvPowerSupplyFormView(hsmDocument_, dataNode);
				break;
			case HsmConst.NODE_TYPE_HOST_HPUX :
		    	view = new HsmInvHpuxPowerSupplyFormView(hsmDocument_, dataNode);
				break;
			default :
				break;
	      	}
			break;
		case 4063232 :
	    	view = new HsmInvIDEDiskArrayCompFormView(hsmDocument_, dataNode);
			break;
		case 3932160 :
	    	view = new HsmInvMylexDiskArrayCompFormView(hsmDocument_, dataNode);
			break;
		case 2555904 :
			view = new HsmInvHpuxBusConvFormView(hsmDocument_, dataNode);
			break;
		case 3145728 :
		case 4259840 :
	    	view = new HsmInvHpuxRaidCacheFormView(hsmDocument_, dataNode);
			break;
		case 3211264 :
		case 4325376 :
	    	view = new HsmInvHpuxRaidComponentFormView(hsmDocument_, dataNode);
			break;
		case 3276800 :
	    	view = new HsmInvHpuxRaidGroupFormView(hsmDocument_, dataNode);
			break;
		case 3342336 :
	    	view = new HsmInvHpuxRaidLogicalUnitFormView(hsmDocument_, dataNode);
			break;
		case 3080192 :
		case 4194304 :
	    	view = new HsmInvHpuxRaidStatusFormView(hsmDocument_, dataNode);
			break;
		case 3670016 :
	    	view = new HsmInvHpuxUpsAlermFormView(hsmDocument_, dataNode);
			break;
		default :
			// Only this generic list branch gets the stored listeners. The four detail ids below
			// start sorted on column 0.
			view = new HsmInvListView(hsmDocument_, dataNode);
			RegistEventListenerToList((HsmListView)view);
			// these detail types are sorted by the first column
			if(	detailType == 1376256 ||
						detailType == 1441792 ||
						detailType == 1507328 ||
						detailType == 1572864)
			{
				((HsmListView)view).setDefaultSortColumn(0);
			}
			break;
		}

		return view;
	}

	public HsmInfoInterface getSrvListView (HsmNodeData dataNode) throws HsmException
	{
		HsmInfoInterface view = null;

		// Drag and drop is set up before the listeners are registered on the new list view.
		view = new HsmSrvListView(hsmDocument_);
		((HsmSrvListView)view).initDnD();
		RegistEventListenerToList((HsmListView)view);

		return view;
	}

	public HsmInfoInterface getSvpLogListView (HsmFuncNodeData dataNode)
	{
		return new HsmSvpLogListView(hsmDocument_, dataNode);
	}

	public HsmInfoInterface getSvrAlertLogListView (HsmFuncNodeData dataNode
			) throws HsmException
	{
		HsmInfoInterface view = null;

		HsmSvrAlertLogBaseFormView svrAltLog = null;
		// Hands over the term captured by the last reload and the input flag. Both are reset right
		// after the build, so only the first rebuild after a reload uses them.
		svrAltLog = new HsmSvrAlertLogBaseFormView(hsmDocument_, dataNode,this,
				svrAlertLogTerm_ ,isSvrAltLogInput_ );

		view = svrAltLog.getView();
		svrAlertLogTerm_ = null;
		isSvrAltLogInput_ = true;
		return view;
	}

	public Hashtable getViewTable()
	{
		return this.viewTable_;
	}

	/**
	 * True only for function nodes whose function id is FUNC_ID_ALERT.
	 */
	boolean isAlertNode (HsmNodeData dataNode)
	{
		if(dataNode.getNodeType() == HsmConst.NODE_TYPE_FUNC
		   &&((HsmFuncNodeData)dataNode).getFuncId()
		   == HsmConst.FUNC_ID_ALERT)
			return true;
		else
			return false;
	}

	public void reDraw() throws HsmException
	{
		if ( currentView_ != null )
		{
			currentView_.draw();
		}
	}

	/**
	 * If a server alert log list is showing, its term is saved and the input flag is set false
	 * before the cache is dropped. The next build of that log then starts from the saved term.
	 */
	public void reload() throws HsmException
	{
		isSvrAltLogInput_ = true;
		if ( currentView_ instanceof HsmSvrAlertLogListView)
		{
			svrAlertLogTerm_ = ((HsmSvrAlertLogListView)currentView_).getLogTerm();
			isSvrAltLogInput_ = false;

		}
		// The new table drops every cached view. Each node except the host search node builds a
		// new view on its next selection.
		viewTable_ = new Hashtable();

		// keep the host search view across reloads
		if(hostSearchView_ != null){
			// The host search node is looked up again in the current tree. The kept view is
			// re-keyed to that node and given it as its function node, and is kept only if the
			// node is found.
			HsmNodeData nodeData = hsmDocument_.getSelectedTree().searchNode(
					-1,
					HsmConst.FUNC_ID_HOSTSEARCH,null);
			if(nodeData != null)
			{
				viewTable_.put(nodeData,hostSearchView_);
				((HsmDBCreateQueryFormView)hostSearchView_).setFuncNode(
						(HsmFuncNodeData)nodeData);
			}

		}

	}

	/**
	 * Mirror of addEventListener: removes the listener from the list and from each cached
	 * HsmListView. A null listener throws.
	 */
	public void removeEventListener(EventListener listener) throws HsmException
	{
		if(listener == null)
		{
			throw new HsmException(471175172);
		}

		nListeners_.remove(listener);

		try
		{
	    	Enumeration keys = viewTable_.keys();
			while ( keys.hasMoreElements() )
			{
				Object key = keys.nextElement();
				Object val = viewTable_.get(key);

				if (Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmListView").isInstance(val))
				{
					((HsmListView)val).removeEventListener((HsmListEventListener)listener);
				}
			}
		}
		catch (ClassNotFoundException e)
		{
			System.out.println(e);
			throw new HsmException(471175172, e);
		}
	}

	public void setCurrentView(HsmInfoInterface view)
	{
		this.currentView_ = view;
	}


	public void setIsAlertReload(boolean bol)
	{
		this.isAlertReload_ = bol;
	}


	/**
	 * Gets the cached view or builds one from the node type and function id, then draws it. Views
	 * other than the alert list are cached. The view is shown and the toolbar listener moved to
	 * it. Any HsmException shows an error dialog instead of propagating.
	 */
	public void setSelectedNode(HsmNodeData dataNode)
	{
		try
		{
			boolean isViewCashe = true;
			currentSelectedNode_ = dataNode;

			HsmInfoInterface view = (HsmInfoInterface)viewTable_.get(dataNode);

			if (view == null)
			{
				switch(dataNode.getNodeType())
				{
				case HsmConst.NODE_TYPE_FUNC :
					HsmFuncNodeData fncNode = (HsmFuncNodeData)dataNode;
					int funcId = fncNode.getFuncId();
					switch(funcId)
					{
						case HsmConst.FUNC_ID_ALERT:
							view = getAlertListView(fncNode);
							// the alert view is rebuilt on every selection
							isViewCashe = false;
							break;
						case HsmConst.FUNC_ID_HOSTSEARCH:
							view = getHostSearchView(fncNode);
							break;
						case HsmConst.FUNC_ID_INVENTORY:
							if (fncNode.isExistInvData())
								view = getInvView(fncNode);
							else
								view = getSrvListView(dataNode);
							break;
						case HsmConst.FUNC_ID_BIOSPOSTLOG:
							view = getBiosPostLogListView(fncNode);
							break;
						case HsmConst.FUNC_ID_CLUSTER:
							if ( fncNode.isExistInvData() )
								view = getClsView(fncNode);
							else
							{
								view = getSrvListView(dataNode);
							}
							break;
						case HsmConst.FUNC_ID_SVPLOG:
							view = getSvpLogListView(fncNode);
							break;
						case HsmConst.FUNC_ID_MIFINFO:
							view = getSrvListView(dataNode);
							break;
						case HsmConst.FUNC_ID_SVRALERTLOG:
							view = getSvrAlertLogListView(fncNode);
							break;
						case HsmConst.FUNC_ID_GROUP_ROOT:
							view = getSrvListView(dataNode);
							break;
						default :
							break;
					}
					break;
				default :
					view = getSrvListView(dataNode);
					break;
				}

				// When no view matches, the exception jumps to the error dialog, so the viewport
				// and currentView_ stay as they were.
				if (view == null)
					throw new HsmException(471240708);
				view.draw();

				if ( isViewCashe )
				{
					viewTable_.remove(dataNode);
					viewTable_.put(dataNode, view);
				}
			}

			// Clears any column header left by the previous view before the new view is installed.
			this.setColumnHeaderView(null);
			this.setViewportView((Component)view);
			this.repaint();


			HsmToolBar toolBar = hsmDocument_.getToolBar();
			// The old view is unsubscribed before currentView_ is overwritten. Otherwise the
			// reference is lost and the old view keeps receiving toolbar events.
			if(currentView_ instanceof HsmEventListener )
			{
				toolBar.removeEventListener((HsmEventListener)currentView_);
			}

			currentView_ = view;

			if(currentView_  instanceof HsmEventListener)
			{
		    	toolBar.addEventListener((HsmEventListener)currentView_);

			}
			// The one-shot alert reload runs only after the alert view is installed and is the
			// current view.
			if(dataNode.getNodeType() == HsmConst.NODE_TYPE_FUNC
			   &&((HsmFuncNodeData)dataNode).getFuncId()
			   == HsmConst.FUNC_ID_ALERT
				&&this.isAlertReload_ == true)
			{
				view.reload();
				isAlertReload_ = false;
			}
		}
		catch (HsmException e)
		{
			new HsmErrorDlg(e.getError(), hsmDocument_);
		}
	}
}
