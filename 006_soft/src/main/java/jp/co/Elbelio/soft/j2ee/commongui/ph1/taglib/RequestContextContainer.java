package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

/**
 * Container of request context. Keeps the object in transition of variety
 * between the tag and the tag.
 */
public class RequestContextContainer {
    /**
     * Each instance creates its own manager, numberers and tag stack, so counters and nesting
     * start fresh: the first Numberer id is "2" and the first IdNumberer id is "chic1".
     */
    private TransitContainerManager m_tcManager = new TransitContainerManager();
    private Numberer m_numberer = new Numberer();
    private TagNameStack m_tnStack = new TagNameStack();
    private IdNumberer m_idNumberer = new IdNumberer();

    /**
     * Numberer getter
     * 
     * @return m_numberer Numberer
     */
    public Numberer getNumberer() {
        return m_numberer;
    }

    /**
     * Numberer setter
     * 
     * @param numberer set Numberer
     */
    public void setNumberer(Numberer numberer) {
        // Swapping the numberer also swaps its counter, so later ids continue from the new
        // object's state. Passing null makes getNumberer return null.
        m_numberer = numberer;
    }

    /**
     * TransitObjectContainer getter
     * 
     * @return m_tcManager TransitObjectContainer
     */
    public TransitContainerManager getTransitContainerManager() {
        return m_tcManager;
    }

    /**
     * TransitObjectContainer setter
     * 
     * @param transitContainerManager set TransitObjectContainer
     */
    public void setTransitContainerManager(
            TransitContainerManager transitContainerManager) {
        m_tcManager = transitContainerManager;
    }

    /**
     * TagNameStack getter.
     * 
     * @return to get tagNameStack.
     */
    public TagNameStack getTagNameStack() {
        return m_tnStack;
    }

    /**
     * TagNameStack setter.
     * 
     * @param tagNameStack to set tagNameStack.
     */
    public void setTagNameStack(TagNameStack tagNameStack) {
        this.m_tnStack = tagNameStack;
    }

    /**
     * IdNumberer getter.
     * 
     * @return to get idNumberer.
     */
    public IdNumberer getIdNumberer() {
        return m_idNumberer;
    }

    /**
     * IdNumberer setter.
     * 
     * @param idNumberer to set idNumberer.
     */
    public void setIdNumberer(IdNumberer idNumberer) {
        this.m_idNumberer = idNumberer;
    }

}
