/*
 * Bundles four helpers: a TransitContainerManager, a Numberer, a TagNameStack and an IdNumberer.
 * The constructor creates a fresh one of each, so every new container starts with empty stacks and
 * with counters at their initial values.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

public final class RequestContextContainer {

	private TransitContainerManager tcManager;
	private Numberer numberer;
	private TagNameStack tnStack;
	private IdNumberer idNumberer;

	/**
	 * コンストラクタ
	 */
	public RequestContextContainer() {

		tcManager  = new TransitContainerManager();
		numberer   = new Numberer();
		tnStack    = new TagNameStack();
		idNumberer = new IdNumberer();

	}

	public Numberer getNumberer() {
		return numberer;
	}

	/**
	 * Swapping in another Numberer, or another helper through its setter, drops the old object
	 * along with its counter or stack contents.
	 */
	public void setNumberer(Numberer n) {
		this.numberer = n;
	}

	public TransitContainerManager getTransitContainerManager() {
		return tcManager;
	}

	public void setTransitContainerManager(TransitContainerManager transitContainerManager) {
		this.tcManager = transitContainerManager;
	}

	public TagNameStack getTagNameStack() {
		return tnStack;
	}

	public void setTagNameStack(TagNameStack tagNameStack) {
		this.tnStack = tagNameStack;
	}

	public IdNumberer getIdNumberer() {
		return idNumberer;
	}

	public void setIdNumberer(IdNumberer idNumberer) {
		this.idNumberer = idNumberer;
	}

}
