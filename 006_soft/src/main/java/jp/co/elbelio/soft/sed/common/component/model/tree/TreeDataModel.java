/*
 * Holds the settings for one tree component as plain properties on top of DataModelBase. It stores
 * an id, a TreeContext and a TreeInterfaceIF object tree, the action URL, focus, target and post
 * name, three url values, five tip strings for expand, collapse and selection states, and a
 * checkbox flag. Each method touches only its own field: a setter stores its argument and a getter
 * returns the stored value. So every String and object property is null, and checkbox is false,
 * until set, and the settings can be applied in any order.
 */
package jp.co.elbelio.soft.sed.common.component.model.tree;

import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeContext;
import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeInterfaceIF;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TreeDataModel extends DataModelBase {
	private String id = null;
	// service
	private TreeContext treeContext = null;
	/**
	 * objectTree and treeContext are kept by reference; the setters assign the given object
	 * without creating or copying one.
	 */
	private TreeInterfaceIF objectTree = null;

	private String actionURL = null;
	private String focus = null;
	private String target = null;
	private String postName = null;
	private String tipExpand = null;
	private String tipCollapse = null;
	private String urlExpand = null;
	private String urlCollapse = null;
	private String urlDefault = null;
	private boolean checkbox = false;
	private String tipNotSelected = null;
	private String tipSelected = null;
	private String tipChildSelected = null;

	public String getTipCollapse() {
		return tipCollapse;
	}

	/**
	 * The argument is stored as tipCollapse without trimming or checks, so passing null clears a
	 * value set earlier.
	 */
	public void setTipCollapse(String toolTipCollapse) {
		tipCollapse = toolTipCollapse;
	}

	public String getTipExpand() {
		return tipExpand;
	}

	public void setTipExpand(String toolTipExpand) {
		tipExpand = toolTipExpand;
	}

	public void setId(String string) {
		id = string;
	}

	public String getId() {
		return id;
	}

	public void setTreeContext(TreeContext treeContext) {
		this.treeContext = treeContext;
	}

	public TreeContext getTreeContext() {
		return treeContext;
	}

	public void setObjectTree(TreeInterfaceIF objectTree) {
		this.objectTree = objectTree;
	}

	public TreeInterfaceIF getObjectTree() {
		return objectTree;
	}

	public void setActionURL(String string) {
		actionURL = string;
	}

	public String getActionURL() {
		return actionURL;
	}

	public void setFocus(String string) {
		focus = string;
	}

	public String getFocus() {
		return focus;
	}

	public void setTarget(String string) {
		target = string;
	}

	public String getTarget() {
		return target;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public void setUrlExpand(String urlExpand) {
		this.urlExpand = urlExpand;
	}

	public void setUrlCollapse(String urlCollapse) {
		this.urlCollapse = urlCollapse;
	}

	public void setUrlDefault(String urlDefault) {
		this.urlDefault = urlDefault;
	}

	public String getPostName() {
		return postName;
	}

	public String getUrlExpand() {
		return urlExpand;
	}

	public String getUrlCollapse() {
		return urlCollapse;
	}

	public String getUrlDefault() {
		return urlDefault;
	}

	public void setCheckbox(boolean set) {
		this.checkbox = set;
	}

	/**
	 * The flag is read through hasCheckbox rather than a get or is name, so JavaBeans property
	 * lookup for a checkbox getter will not find it.
	 */
	public boolean hasCheckbox() {
		return checkbox;
	}

	public String getTipChildSelected() {
		return tipChildSelected;
	}

	public void setTipChildSelected(String tipChildSelected) {
		this.tipChildSelected = tipChildSelected;
	}

	public String getTipNotSelected() {
		return tipNotSelected;
	}

	public void setTipNotSelected(String tipNotSelected) {
		this.tipNotSelected = tipNotSelected;
	}

	public String getTipSelected() {
		return tipSelected;
	}

	public void setTipSelected(String tipSelected) {
		this.tipSelected = tipSelected;
	}

}
