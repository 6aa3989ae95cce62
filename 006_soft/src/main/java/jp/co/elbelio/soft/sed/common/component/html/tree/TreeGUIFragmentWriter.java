/*
 * Renders a tree view as HTML and inline JavaScript through the shared HTML writer. writeTreeTag
 * drives the work: it validates and normalizes the tree context from the data model, walks the
 * visible part of the tree once with visitTree to collect nodes, the focus key and the path to the
 * focused node, serializes the updated context into a hidden input, and then writes the controller
 * scripts and nested node divs through writeRootNode, printNodes, writeSwitchIcon and
 * writeTreeNode. The walk and the rendering share the currentDepth counter, the IdNamer and the
 * icon fields, so the visit must finish and the icon fields must be set before any node is
 * written. Each clickable element is tied to a client-side controller through an id taken from the
 * numberer.
 */
package jp.co.elbelio.soft.sed.common.component.html.tree;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Stack;

import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeContext;
import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeInterfaceIF;
import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeNodeIF;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgTreeViewException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.tree.TreeLook;
import jp.co.elbelio.soft.sed.common.component.model.tree.TreeDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * Writes the HTML fragment of a tree view: a hidden input holding the
 * serialized tree context, the client-side UI controller scripts and
 * the nested div elements of the visible nodes.
 */
public class  TreeGUIFragmentWriter extends TreeGUIFragmentWriterBase {
	
    /**
     * Class name passed to the logger and to every exception thrown here.
     */
    private static final String CLASSNAME = "TreeGUIFragmentWriter";
    /**
     * JavaScript constructor names written into the generated scripts; each must exist as a
     * controller class on the client, since the script calls new on it.
     */
    private static final String UIC_TREE_CLASSNAME = "WcgTreeUIC";
    private static final String UIC_SWITCH_NODE_CLASSNAME = "WcgSwitchNodeUIC";
    private static final String UIC_TREE_NODE_CLASSNAME = "WcgTreeNodeUIC";
    private static final String UIC_TREE_CHECK_BOX_CLASSNAME = "WcgTreeCheckBoxUIC";
    
    /**
     * Id from the numberer for the tree controller, assigned in writeTreeTag just before the tree
     * script is written.
     */
    private String uicId = null;
    
    // Icon images
    private String iconImageExpand = null;
    /**
     * Icon URLs chosen per node by writeSwitchIcon; they stay null until writeTreeTag copies them
     * from the data model.
     */
    private String iconImageCollapse = null;
    private String iconImageDefault = null;
    
    /**
     * Context taken from the data model in writeTreeTag; the visit writes the focus key, parent
     * depth, node keys and node list into it before it is serialized.
     */
    private TreeContext treeContext = null;
    
    /**
     * Depth of the node being handled. During the visit the root is at 1 and parentDepth is
     * derived from it; during rendering the root's children are at 2 and the value is checked
     * against the context's maxDepth.
     */
    private int currentDepth = 0;
    
    /**
     * Every node reached by the visit in pre-order, root first; it is copied into the context as
     * its child node list. The local array of the same name in visitTree shadows this field.
     */
    private ArrayList childNodes = new ArrayList();
    
    /**
     * Keys from the root down to the node being visited; visitTree pushes on entry and pops on
     * exit, so during each accept call it holds the full path including the current node.
     */
    private Stack selectedNodePath = new Stack();
    
    /**
     * Builds the DOM ids of the tree, the hidden input and each node's div, switch, span and
     * checkbox from the data model's id; created anew in writeTreeTag.
     */
    private IdNamer idNamer = null;
    
    /**
     * Tooltips for the switch image, copied from the data model in writeTreeTag; the transparent
     * one is the empty string used for open leaves.
     */
    private String iconExpandToolTip = null;
    private String iconCollapseToolTip = null;
    private String iconTransparentToolTip = null;
    /**
     * Set when a visited node's key equals the data model's focus attribute on a refresh or
     * initial request; checked once the visit ends.
     */
    private boolean isFocusAttrPresent = false;
    
    /**
     * Only hands the writer, model, look and numberer to the base class; none of this class's
     * fields are filled until writeTreeTag runs.
     */
    public TreeGUIFragmentWriter(
        HTMLWriterIF writerIF,
        TreeDataModel dataModel,
        TreeLook look,
        Numberer numberer
        ) {
        super(writerIF, dataModel, look, numberer);
        
    }
    
    /**
     * Writes the whole tree fragment in a fixed order: validate the context, visit the tree,
     * serialize the context into a hidden input, write the tree scripts, then write the root div
     * and its open descendants.
     */
    public void writeTreeTag() throws IOException, WcgException {
    	
    	String methodName = "writeTreeTag";
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
    	
        TreeDataModel treeDataModel = dataModel;
        treeContext = treeDataModel.getTreeContext();
        
        validateTreeContext();
        
        // Clears node keys so that, if the visit finds no node matching the focus key,
        // performTreeVisit sees an empty array and falls back to the root path.
        treeContext.setNodeKeys(new String[0]); // initialize
        
        currentDepth = 1;

        // set up idNamer
        idNamer = new IdNamer(treeDataModel.getId());

        TreeInterfaceIF treeObject = dataModel.getObjectTree();
        TreeNodeIF rootNode = treeObject.getRoot();
        
        // The root is required because the visit and the rendering both dereference it, so a null
        // root is logged and reported as data error E90004.
        if(rootNode == null) {
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"rootNode", "null"});
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"rootNode", "null"});
        }

        // Name of the hidden input posted with the request.
        // (It may be null.)
        String postName = treeDataModel.getPostName();
		
        // Must run before the node list is stored and the context serialized, because it fills the
        // context's focus key, parent depth and node keys and gathers the node list.
        performTreeVisit();
        
        // Set up the node list   
        treeContext.setChildNodes((TreeNodeIF[])childNodes.toArray(new TreeNodeIF[0]));
        
        writerIF.writeText("\n");
        // Set up the input field for the treeContext value
        writerIF.startElement("input");
        // This id is also the third argument of the tree controller below, which is how the client
        // finds the serialized context.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idNamer.getTreeContextHiddenId()));
        
        // A null post name leaves out the name attribute, so the input is then not part of a plain
        // form submission.
        if(postName != null)
        {
            writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(postName));
        }
        
        writerIF.writeAttribute("type", "hidden");
        
        Serializer serializer = new Serializer();
        // Serialized to XML after the visit, so the written value carries the focus key, node keys
        // and node list computed above.
        String serializedTreeContext = serializer.objectToXml(treeContext);
        writerIF.writeAttribute("value", EscapeUtil.escapeHtmlAttr(serializedTreeContext));
        writerIF.closeTag();
        
        writerIF.writeText("\n");

        // A new numberer id for the tree controller; the node controllers below each take further
        // ids from the same numberer.
        uicId = numberer.createNewId();
        
        writerIF.writeText("\n");
        writerIF.startElement("script");
        writerIF.writeText("\n");
        StringBuffer wcgTreeStyleSheetLogic = new StringBuffer(1024);
        
        // First script part: an array mapping element roles to the CSS class names from the look
        // and the checkbox tooltips from the model, each escaped for a JavaScript string.
        wcgTreeStyleSheetLogic.append("_wcgVars.tmp= new Array();\n")
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"DIV_TREE_CONTENTS\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getTreeContents()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"DIV_TREE_ITEM\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getTreeItem()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"SPAN_NODE_SELECT\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeSelect()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"ANCHOR_NODE_OPERATION\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeOperation()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"SPAN_NODE_FOCUS\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeFocus()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"SPAN_NODE_NORMAL\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeNormal()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"DIV_ROOT_NODE\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeRootItem()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"INPUT_CHECKBOX\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getNodeCheckBox()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"SELECTED_CHECKBOX\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(dataModel.getTipSelected()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"NOT_SELECTED_CHECKBOX\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(dataModel.getTipNotSelected()), false))
            .append(";")
            .append("\n")
            .toString())
            .append(new StringBuffer()
            .append("_wcgVars.tmp[\"CHILD_SELECTED_CHECKBOX\"] = ")
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(dataModel.getTipChildSelected()), false)).append(";")
            .append("\n")
            .toString());
        
        writerIF.writeText(wcgTreeStyleSheetLogic.toString());
        
        StringBuffer wcgTreeLogic = new StringBuffer(1024);
        
        // The constructor call reads _wcgVars.tmp, still holding the class-name array, as an
        // argument before the assignment replaces it with the new controller. uicId goes in
        // without quotes, unlike the other arguments, and hasCheckbox is passed as the string true
        // or false.
        wcgTreeLogic.append("_wcgVars.tmp= new ")
            .append(UIC_TREE_CLASSNAME)
            .append("(")
            .append(new StringBuffer()
            .append(EscapeUtil.escapeJsString(uicId))
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(idNamer.getTreeId()))
            .append("\"")
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(idNamer.getTreeContextHiddenId()))
            .append("\"")
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(dataModel.getActionURL()))
            .append("\"")
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(dataModel.getFocus()))
            .append("\"")
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(dataModel.getTarget()))
            .append("\"")
            .append(", ")
            .append("_wcgVars.tmp")
            .append(", ")
            .append("\"")
            .append(EscapeUtil.escapeJsString(String.valueOf(dataModel.hasCheckbox())))
            .append("\"")
            .append(");")
            .append("\n")
            .toString())
            .append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);\n");

        writerIF.writeText(wcgTreeLogic.toString());
        writerIF.endElement("script");
        writerIF.writeText("\n");      

        // The outer div carries the model's id and the tree-contents class; every node div is
        // nested inside it.
        writerIF.startElement("div");
        // Set up the id of the div tag specified by the TreeDataModel property
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(dataModel.getId()));
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTreeContents()));
        
        // Tooltips and icon URLs are set here, before writeRootNode, because writeSwitchIcon reads
        // these fields for every node it writes.
        iconExpandToolTip   = dataModel.getTipExpand();  // get proper tip for "Expand"
        iconCollapseToolTip = dataModel.getTipCollapse();  // get proper tip for "Collapse"
        iconTransparentToolTip   = "";
        
        iconImageCollapse = dataModel.getUrlCollapse();  // get proper icon for "Collapse"
        iconImageExpand = dataModel.getUrlExpand();  // get proper icon for "Expand"
        iconImageDefault = dataModel.getUrlDefault();  // get proper icon for "Default"
        
        writeRootNode(rootNode);
        
        writerIF.writeText("\n");
        writerIF.endElement("div");
        
    	LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
    }
    
    /**
     * Writes the root's div with its switch and label, then its children if the root is open. The
     * root's children are sorted with OrderComparator before printing; printNodes writes deeper
     * levels in the order getChildren returns them.
     */
    private void writeRootNode(TreeNodeIF rootNode) throws IOException, WcgTreeViewException {

        // Create IDs
        String wcgSwitchIconID = numberer.createNewId();
        String wcgTreeNodeID = numberer.createNewId();        
        // retrieve divRootNodeId
        String divRootNodeId = idNamer.getDivTreeNodeId(rootNode.getKey());

        // Create all tags inside the root node
        writerIF.writeText("\n");
        writerIF.startElement("div");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getNodeRootItem()));
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(divRootNodeId));
        
        // switch icon
        writeSwitchIcon(rootNode, wcgSwitchIconID);
        
        // TreeNode
        writeTreeNode(rootNode, wcgTreeNodeID);
        
        // Get children if the root is expanded
        TreeNodeIF[] nodesForDisplay = null;
        // A leaf never fetches children even when marked open, and a closed node shows only its
        // own row.
        if (rootNode.isLeaf() == false && rootNode.isOpen()) {                
            nodesForDisplay = dataModel.getObjectTree().getChildren(rootNode);
        }
        
        // Display child nodes
        if (nodesForDisplay != null) {
            // sort
            Arrays.sort(nodesForDisplay, new OrderComparator());

            printNodes(nodesForDisplay);
        }
        
        writerIF.writeText("\n");
        writerIF.endElement("div");
    }

    /**
     * Writes one div per node, recursing into open non-leaf nodes so each child's div nests inside
     * its parent's. currentDepth counts levels from the root at 1: with maxDepth 3 the root's
     * children are 2, grandchildren 3, and printing an open grandchild's children raises it to 4
     * and throws E90011.
     */
    private void printNodes(TreeNodeIF[] nodesForDisplay) throws IOException, WcgTreeViewException {
    
        String methodName = "printNodes"; 
         
		Object[] arrErrorMessage = null;
		currentDepth++;
		if( currentDepth > treeContext.getMaxDepth() )
		{
			arrErrorMessage = new Object[] { "maxDepth", "" + currentDepth };
			throw new WcgTreeViewException(CLASSNAME, methodName, "E90011", arrErrorMessage);
		}
         
        for (int i = 0; i < nodesForDisplay.length; i++) {
            TreeNodeIF childNode = nodesForDisplay[i];
            
            // retrieve divNodeId
            String divNodeId = idNamer.getDivTreeNodeId(childNode.getKey());
            
            writerIF.startElement("div");
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTreeItem()));
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(divNodeId));

            // Set up the switch icon
            writeSwitchIcon(childNode, numberer.createNewId());
            
            // Set up the child node
            writeTreeNode(childNode, numberer.createNewId());
           
            // Same rule as for the root: only open non-leaf nodes show their children.
            if (!childNode.isLeaf() && childNode.isOpen()) {
                // Show child nodes if the current child node is expanded
                TreeNodeIF[] childOfNode = dataModel.getObjectTree().getChildren(childNode);
                if (childOfNode != null) {
                    printNodes(childOfNode);
                }
            }
            
            writerIF.endElement("div");
        }
		// Restores the depth so sibling subtrees are checked against the same level.
		--currentDepth;
    }
    
    /**
     * Writes a script registering a switch controller for the node, then the expand/collapse
     * image, wrapped in an anchor unless the node is an open leaf.
     */
    private void writeSwitchIcon(TreeNodeIF node, String switchIconID) throws IOException {
        
		String correctIconImage = null;
		String correctIconToolTip = null;
		boolean isOpen = node.isOpen();
		boolean isLeaf = node.isLeaf();
		// Closed nodes, leaf or not, get the expand icon and tip; open non-leaves get collapse;
		// open leaves get the default icon with an empty tip. The branches cover all four
		// combinations of the two flags, so one of them always runs.
		if ( (isLeaf == false && isOpen == false) ||
			 (isLeaf == true  && isOpen == false) )
		{
			correctIconImage = iconImageExpand;
			correctIconToolTip = iconExpandToolTip;
		}
		else if(isLeaf == false && isOpen == true)
		{
			correctIconImage = iconImageCollapse;
			correctIconToolTip = iconCollapseToolTip;
		}
		else if(isLeaf == true && isOpen == true)
		{
		    correctIconImage = iconImageDefault;
		    correctIconToolTip = iconTransparentToolTip;
		}

        String requestType = null;
        // The request the switch sends toggles the current state: an open node asks to close, a
        // closed one to open.
        if (isOpen) {
            requestType = "close";
        } else {
            requestType = "open";
        }
        
        // Set up the switch icon
        writerIF.writeText("\n");
        writerIF.startElement("script");
        writerIF.writeText("\n");
        writerIF.writeText("_wcgVars.tmp= new ");
        writerIF.writeText(UIC_SWITCH_NODE_CLASSNAME);
        writerIF.writeText("(");
        
        // retrieve switchNodeId
        String switchNodeId = idNamer.getSwitchNodeId(node.getKey());
        
        // The switch icon id opens the argument list unquoted; the switch element id, request type
        // and tree id follow as escaped parameters.
        writerIF.writeText(
            new StringBuffer()
            .append(switchIconID)
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(switchNodeId), true))
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(requestType), true))
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(idNamer.getTreeId()), true))
            .toString());
        
        writerIF.writeText(");");
        writerIF.writeText("\n");
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.writeText("\n");
        writerIF.endElement("script");
        writerIF.writeText("\n");

        // An open leaf gets no clickable switch
        if (!(isOpen == true && node.isLeaf() == true)) {
            // href about:blank together with return false in onClick keeps the browser from
            // navigating; each handler passes switchIconID, the id given to the controller
            // registered above.
            writerIF.startElement("a");
            writerIF.writeAttribute("href", "about:blank");
            writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getNodeOperation()));
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(switchNodeId));
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(correctIconToolTip));
            writerIF.writeAttribute("onClick", new StringBuffer()
                .append("_wcgVars.eh.handleOnClick(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(switchIconID))
                .append(")")
                .append("; return false;")
                .toString());
            writerIF.writeAttribute("onMouseOver", new StringBuffer()
                .append("_wcgVars.eh.handleOnMouseOver(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(switchIconID))
                .append(")")
                .append(";").toString());
            writerIF.writeAttribute("onMouseOut", new StringBuffer()
                .append("_wcgVars.eh.handleOnMouseOut(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(switchIconID))
                .append(")")
                .append(";").toString());
        }
        writerIF.startElement("img");
        writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(correctIconImage));
        writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(correctIconToolTip));
        writerIF.writeAttribute("height", EscapeUtil.escapeHtmlAttr(TreeConstants.IMAGES_HEIGHT));
        writerIF.writeAttribute("width", EscapeUtil.escapeHtmlAttr(TreeConstants.IMAGES_WIDTH));
        // Same condition as the opening anchor, so the end tag is written only when the start tag
        // was.
        if (!(isOpen == true && isLeaf == true)) {
            writerIF.endElement("a");
        }
        writerIF.writeText("\n");
    }
    
    /**
     * Writes the node's controllers and label: in checkbox mode a checkbox controller for every
     * node and an input only for nodes that have a checkbox, then the label controller and a span
     * holding an anchor with icon and display name.
     */
    private void writeTreeNode(TreeNodeIF node, String wcgTreeNodeID) throws IOException {
        if (dataModel.hasCheckbox()) {
            // Differs from the wcgTreeNodeID parameter only in case: this id belongs to the
            // checkbox controller and is the one the checkbox's onClick passes.
            String wcgTreeNodeId = numberer.createNewId();
            // register the checkbox controller for trees with checkboxes
            writerIF.startElement("script");
            writerIF.writeText("\n");
            writerIF.writeText("_wcgVars.tmp= new ");
            writerIF.writeText(UIC_TREE_CHECK_BOX_CLASSNAME);
            writerIF.writeText("(");           
            writerIF.writeText(new StringBuffer()
                .append(wcgTreeNodeId)
                .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(idNamer.getTreeCheckBoxId(node.getKey())), true))
                .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(String.valueOf(node.hasCheckbox())), true))
                .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(node.getCheckHandler()), true))
                .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(idNamer.getTreeId()), true))
                .toString());
            writerIF.writeText(");");
            writerIF.writeText("\n");
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText("\n");
            writerIF.endElement("script");
            writerIF.writeText("\n");
            if (node.hasCheckbox()) {
                // create the checkbox input for this node
                String inputId = idNamer.getTreeCheckBoxId(node.getKey());
                writerIF.startElement("input");
                writerIF.writeAttribute("type", "checkbox");
                writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(inputId));
                // The checkbox tooltip starts as the not-selected text; no checked state is
                // written here.
                writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(
                    dataModel.getTipNotSelected()
                )); 
                writerIF.writeAttribute("onClick",
                    new StringBuffer()
                        .append("_wcgVars.eh.handleOnClick(")
                        .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTreeNodeId))
                        .append(")")
                        .append(";").toString());
            }
        }
        // Label controller registration; its element id is the same tree node id placed on the
        // span below, which links the two.
        writerIF.startElement("script");
        writerIF.writeText("\n");
        writerIF.writeText("_wcgVars.tmp= new ");
        writerIF.writeText(UIC_TREE_NODE_CLASSNAME);
        writerIF.writeText("(");
        writerIF.writeText(new StringBuffer()
            .append(wcgTreeNodeID)
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(idNamer.getTreeNodeId(node.getKey())), true))
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(node.getAction()), true))
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(idNamer.getTreeId()), true))
            .toString());
        writerIF.writeText(");");
        writerIF.writeText("\n");
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
        writerIF.writeText("\n");
        writerIF.endElement("script");
        writerIF.writeText("\n");
               
        String spanTagID =  null;
        
        // retrieve the tree node id
        spanTagID = idNamer.getTreeNodeId(node.getKey());
        
        writerIF.startElement("span");
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(spanTagID));
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getNodeNormal()));
        String nodeDescription = null;
        nodeDescription = node.getDescription();
        // A null description becomes an empty title attribute.
        if(node.getDescription() == null) {
        	nodeDescription = "";
        }
        writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(nodeDescription));
        writerIF.writeText("\n");
        writerIF.startElement("a");
        
        writerIF.writeAttribute("href", "about:blank");
        writerIF.writeAttribute("onClick",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnClick(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTreeNodeID))
                .append(")")
                .append("; return false;")
                .toString());
        writerIF.writeAttribute("onMouseOver",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnMouseOver(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTreeNodeID))
                .append(")")
                .append(";").toString());
        writerIF.writeAttribute("onMouseOut",
            new StringBuffer()
                .append("_wcgVars.eh.handleOnMouseOut(")
                .append(EscapeUtil.escapeHtmlAttrJsCode(wcgTreeNodeID))
                .append(")")
                .append(";").toString());
        
		// Display the DefaultIcon when there is not corresponding icon.
        String nodeIcon = null;
        // A URL that is null, or empty after trimWideSpaces, falls back to the model's default
        // icon; an icon URL of spaces only therefore renders the default image.
        if (node.getIconURL() != null && !("").equals(WcgUtil.trimWideSpaces(node.getIconURL()))) {
            nodeIcon = node.getIconURL();
        } else {
            nodeIcon = dataModel.getUrlDefault();
        }
        writerIF.startElement("img");
        writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(nodeIcon));
        writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(""));
        writerIF.writeAttribute("height", EscapeUtil.escapeHtmlAttr(TreeConstants.IMAGES_HEIGHT));
        writerIF.writeAttribute("width", EscapeUtil.escapeHtmlAttr(TreeConstants.IMAGES_WIDTH));
        
        writerIF.startElement("span");
        writerIF.writeText(EscapeUtil.escapeHtmlAttr(node.getDisplayName()));
        writerIF.endElement("span");
        writerIF.endElement("a");
        writerIF.writeText("\n");
        writerIF.endElement("span");
        writerIF.writeText("\n");
    }
    
    /**
     * Walks the visible tree once from the root and leaves the context ready for serialization.
     * Afterwards, a refresh or initial request whose focus attribute matched no visited node fails
     * with E90006; only nodes under open ancestors are visited, so a focus key inside a closed
     * subtree also fails.
     */
    private void performTreeVisit() throws WcgTreeViewException, WcgAPDataException, WcgInputDataException {
        
    	String methodName = "performTreeVisit";
        
    	// reset the visit state
        TreeInterfaceIF tree = dataModel.getObjectTree();
        // Reset so visitTree numbers the root as depth 1 and the focus flag and path start empty.
        currentDepth = 0;
        treeContext.setParentDepth(0);
        selectedNodePath.clear();
        isFocusAttrPresent = false;
        
        visitTree(tree, tree.getRoot());
        
        // Confirm that the view for Tree View can find the "focus attribute".
        if (("refresh".equalsIgnoreCase(treeContext.getRequestType()) 
            || "".equalsIgnoreCase(treeContext.getRequestType())) && !isFocusAttrPresent && dataModel.getFocus() != null) {
            Object[] args = new Object[] {dataModel.getFocus(), "Not Present"};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90006", args);
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", args);
        }
        // Puts the depth back to the rendering start value; printNodes increments from here.
        currentDepth = 1;
        // No focused node found: fall back to the root
        if (treeContext.getNodeKeys().length == 0) {
            treeContext.setFocusKey("");
            treeContext.setNodeKeys(new String[] { tree.getRoot().getKey() });
        }
    }
    
    /**
     * Pre-order recursion: each node is validated, checked for focus and added to the node list
     * before its children, so the list starts with the root and each parent precedes its
     * descendants. Children are visited only for open non-leaf nodes, the same rule the rendering
     * uses.
     */
    private void visitTree(TreeInterfaceIF tree, TreeNodeIF node) throws WcgTreeViewException, WcgAPDataException {
    
        currentDepth++;
        
        // Pushed before the accept calls so a match records a path ending in this node;
        // acceptForFocus runs before acceptForNodeList so a key just set as focus is matched by
        // the node list step on the same node.
        selectedNodePath.push(node.getKey());

		// Validate the node
        acceptForValidation(node);
        
        // Record the focus
        acceptForFocus(node);
        
        // Collect the node list
        acceptForNodeList(node);
        
        if (!node.isLeaf() && node.isOpen()) {
            TreeNodeIF[] childNodes = tree.getChildren(node);
            if (childNodes != null) {
                for (int i = 0; i < childNodes.length; i++) {
                    visitTree(tree, childNodes[i]);
                }
            }
        }
        
        // Popping before returning keeps the stack equal to the path of the node being visited.
        selectedNodePath.pop();
        
        currentDepth--;
    }
    
    /**
     * Appends the node and, when its key equals the context's focus key, stores the path and the
     * parent depth. Example: root R at depth 1, child A, grandchild B with focus key B gives node
     * keys [R, A, B] and parent depth 2, since Stack.toArray lists keys bottom to top.
     */
    private void acceptForNodeList(TreeNodeIF node) throws WcgTreeViewException {
        childNodes.add(node);
        if (node.getKey().equals(treeContext.getFocusKey())) {
            treeContext.setParentDepth(currentDepth - 1);
            treeContext.setNodeKeys((String[])selectedNodePath.toArray(new String[0]));
        }
    }
    
    /**
     * Only on refresh or the initial request (type normalized to empty) does the model's focus
     * attribute set the context's focus key; open and close requests keep the focus key already in
     * the posted context.
     */
    private void acceptForFocus(TreeNodeIF node) {
        if (dataModel.getFocus() == null) {
            return;
        }
        if ("refresh".equalsIgnoreCase(treeContext.getRequestType()) || "".equalsIgnoreCase(treeContext.getRequestType())) {
            String nodeKey = node.getKey();
            String focusAttribute = dataModel.getFocus();
            
            if (nodeKey.equals(focusAttribute)) {
                isFocusAttrPresent = true;
                treeContext.setFocusKey(nodeKey);
            }
        }
    }
    
    /**
     * Key and display name must be non-empty; a null or empty value in either raises E90004 with
     * the field label and the offending value.
     */
    private void acceptForValidation(TreeNodeIF node) throws WcgAPDataException {
        
        String methodName = "validatTreeNode";        
        Object[] arrErrorMessage = null;      
        
        if("".equals(node.getKey()) || null == node.getKey()) {
            arrErrorMessage = new Object[]{"Node Key", node.getKey()};
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", arrErrorMessage);            
        }
        
        if("".equals(node.getDisplayName()) || null == node.getDisplayName()) {
            arrErrorMessage = new Object[]{"Display Name", node.getDisplayName()};
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", arrErrorMessage);            
        }
    }
    
    /**
     * Normalizes and checks the posted context before anything uses it: null view id, view display
     * name, focus key and focus node become empty strings; max depth must be at least 1; a null
     * request type becomes the empty string, otherwise it must be refresh, open or close ignoring
     * case, so an explicit empty string is rejected.
     */
    private void validateTreeContext() throws WcgAPDataException {
        
        String methodName = "validateTreeContext";        
        Object[] arrErrorMessage = null;     
        
        if (treeContext.getViewId() == null) {
            treeContext.setViewId("");
        }
        
        if (treeContext.getViewDisplayName() == null) {
            treeContext.setViewDisplayName("");
        }
        
        if (treeContext.getMaxDepth() <= 0) {
            arrErrorMessage = new Object[]{"Max depth", treeContext.getMaxDepth() + ""};
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", arrErrorMessage);
        }
        
        if (treeContext.getFocusKey() == null) {
            treeContext.setFocusKey("");
        }

        if (treeContext.getFocusNode() == null) {
            treeContext.setFocusNode("");
        }
        String requestType = treeContext.getRequestType();
        if (requestType == null) {
            treeContext.setRequestType("");
        } else if (!"refresh".equalsIgnoreCase(requestType)
                   && !"open".equalsIgnoreCase(requestType)
                   && !"close".equalsIgnoreCase(requestType)){
            arrErrorMessage = new Object[]{"Request type", requestType};
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", arrErrorMessage);
        }
    }
    
    /**
     * Orders by getOrder ascending, then display name, then key. Example: two nodes with order 2
     * named B and A put A first; equal orders and names fall back to comparing keys.
     */
    private class OrderComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            int dif = ((TreeNodeIF) o1).getOrder() - ((TreeNodeIF) o2).getOrder();
            if (dif==0) {
                dif = ((TreeNodeIF) o1).getDisplayName().compareTo(((TreeNodeIF) o2).getDisplayName());
            }
            if (dif==0) {
                dif = ((TreeNodeIF) o1).getKey().compareTo(((TreeNodeIF) o2).getKey());
            }
            return dif;
        }
    }
}
