/*
 * Keeps twenty-four separate last-in-first-out stacks of TransitContainer objects, one per kind of
 * element, each used through its own trio of methods: add pushes, peek returns the top without
 * removing it, and pop removes and returns it. The last container pushed is the one peek returns,
 * so when pushes and pops are paired in nesting order, the innermost open container sits at the
 * top. The stacks never affect one another, and peek or pop on an empty stack throws
 * java.util.EmptyStackException. RequestContextContainer creates one manager for each instance of
 * itself.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

import java.util.Stack;

/**
 * Container of TransitObject.
 */
public class TransitContainerManager {
    // the stack of m_DataModel and m_GUIFragmentWriter.
    private Stack m_Common = new Stack();

    /**
     * Like m_Common, this stack and each one below it is filled only by its own add method, whose
     * parameter is a TransitContainer, so the casts in the matching peek and pop methods cannot
     * fail; every stack starts empty.
     */
    private Stack m_Body = new Stack();

    private Stack m_SetResolver = new Stack();

    private Stack m_Dialog = new Stack();

    private Stack m_InformationArea = new Stack();

    private Stack m_ImageLink = new Stack();

    private Stack m_Menu = new Stack();

    private Stack m_DialogTitle = new Stack();

    private Stack m_DialogMessage = new Stack();

    private Stack m_CrumbTrail = new Stack();

    private Stack m_Logo = new Stack();

    private Stack m_Date = new Stack();

    private Stack m_Link = new Stack();

    private Stack m_PHeader = new Stack();

    private Stack m_PTable = new Stack();

    private Stack m_PArea = new Stack();

    private Stack m_PDesc = new Stack();

    private Stack m_TabLayout = new Stack();

    private Stack m_ActionButton = new Stack();

    private Stack m_Search = new Stack();

    private Stack m_Dashboard = new Stack();

    private Stack m_Explorer = new Stack();

    private Stack m_DefineTable = new Stack();

    private Stack m_FilterDialog = new Stack();

    /**
     * Pushes with no checks, null included: a null added here comes back as null from peek and
     * pop, while an empty stack throws instead.
     */
    public void addCommonTransitContainer(TransitContainer tc) {
        m_Common.push(tc);
    }

    /**
     * Returns the most recent container still on m_Common and leaves it there; after adding A and
     * then B it returns B, and it keeps returning B until a pop removes it.
     */
    public TransitContainer peekCommonTransitContainer() {
        return (TransitContainer) m_Common.peek();
    }

    /**
     * Continuing that example, the first pop returns B, the second returns A, and a third throws
     * EmptyStackException, so each pop must match an earlier add on this same stack.
     */
    public TransitContainer popCommonTransitContainer() {
        return (TransitContainer) m_Common.pop();
    }

    /**
     * Works like the Common trio but on its own stack: popping here leaves m_Common untouched, so
     * code that added a container to both stacks must pop both.
     */
    public void addBodyTransitContainer(TransitContainer tc) {
        m_Body.push(tc);
    }

    public TransitContainer peekBodyTransitContainer() {
        return (TransitContainer) m_Body.peek();
    }

    public TransitContainer popBodyTransitContainer() {
        return (TransitContainer) m_Body.pop();
    }

    public void addSetResolverTransitContainer(TransitContainer tc) {
        m_SetResolver.push(tc);
    }

    public TransitContainer peekSetResolverTransitContainer() {
        return (TransitContainer) m_SetResolver.peek();
    }

    public TransitContainer popSetResolverTransitContainer() {
        return (TransitContainer) m_SetResolver.pop();
    }

    public void addDialogTransitContainer(TransitContainer tc) {
        m_Dialog.push(tc);
    }

    /**
     * Throws EmptyStackException when m_Dialog is empty, even if m_DialogTitle or m_DialogMessage
     * hold containers; stacks with similar names are not linked.
     */
    public TransitContainer peekDialogTransitContainer() {
        return (TransitContainer) m_Dialog.peek();
    }

    public TransitContainer popDialogTransitContainer() {
        return (TransitContainer) m_Dialog.pop();
    }

    public void addInformationAreaTransitContainer(TransitContainer tc) {
        m_InformationArea.push(tc);
    }

    public TransitContainer peekInformationAreaTransitContainer() {
        return (TransitContainer) m_InformationArea.peek();
    }

    public TransitContainer popInformationAreaTransitContainer() {
        return (TransitContainer) m_InformationArea.pop();
    }

    public void addImageLinkTransitContainer(TransitContainer tc) {
        m_ImageLink.push(tc);
    }

    public TransitContainer peekImageLinkTransitContainer() {
        return (TransitContainer) m_ImageLink.peek();
    }

    public TransitContainer popImageLinkTransitContainer() {
        return (TransitContainer) m_ImageLink.pop();
    }

    public void addMenuTransitContainer(TransitContainer tc) {
        m_Menu.push(tc);
    }

    public TransitContainer peekMenuTransitContainer() {
        return (TransitContainer) m_Menu.peek();
    }

    public TransitContainer popMenuTransitContainer() {
        return (TransitContainer) m_Menu.pop();
    }

    public void addDialogTitleTransitContainer(TransitContainer tc) {
        m_DialogTitle.push(tc);
    }

    public TransitContainer peekDialogTitleTransitContainer() {
        return (TransitContainer) m_DialogTitle.peek();
    }

    public TransitContainer popDialogTitleTransitContainer() {
        return (TransitContainer) m_DialogTitle.pop();
    }

    public void addDialogMessageTransitContainer(TransitContainer tc) {
        m_DialogMessage.push(tc);
    }

    public TransitContainer peekDialogMessageTransitContainer() {
        return (TransitContainer) m_DialogMessage.peek();
    }

    public TransitContainer popDialogMessageTransitContainer() {
        return (TransitContainer) m_DialogMessage.pop();
    }

    public void addCrumbTrailTransitContainer(TransitContainer tc) {
        m_CrumbTrail.push(tc);
    }

    public TransitContainer peekCrumbTrailTransitContainer() {
        return (TransitContainer) m_CrumbTrail.peek();
    }

    public TransitContainer popCrumbTrailTransitContainer() {
        return (TransitContainer) m_CrumbTrail.pop();
    }

    public void addLogoTransitContainer(TransitContainer tc) {
        m_Logo.push(tc);
    }

    public TransitContainer peekLogoTransitContainer() {
        return (TransitContainer) m_Logo.peek();
    }

    public TransitContainer popLogoTransitContainer() {
        return (TransitContainer) m_Logo.pop();
    }

    public void addDateTransitContainer(TransitContainer tc) {
        m_Date.push(tc);
    }

    public TransitContainer peekDateTransitContainer() {
        return (TransitContainer) m_Date.peek();
    }

    public TransitContainer popDateTransitContainer() {
        return (TransitContainer) m_Date.pop();
    }

    public void addLinkTransitContainer(TransitContainer tc) {
        m_Link.push(tc);
    }

    public TransitContainer peekLinkTransitContainer() {
        return (TransitContainer) m_Link.peek();
    }

    public TransitContainer popLinkTransitContainer() {
        return (TransitContainer) m_Link.pop();
    }

    /**
     * PHeader, PTable, PArea and PDesc each keep their own stack, so a container added through
     * addPTableTransitContainer can be seen only through peekPTableTransitContainer and
     * popPTableTransitContainer.
     */
    public void addPHeaderTransitContainer(TransitContainer tc) {
        m_PHeader.push(tc);
    }

    public TransitContainer peekPHeaderTransitContainer() {
        return (TransitContainer) m_PHeader.peek();
    }

    public TransitContainer popPHeaderTransitContainer() {
        return (TransitContainer) m_PHeader.pop();
    }

    public void addPTableTransitContainer(TransitContainer tc) {
        m_PTable.push(tc);
    }

    public TransitContainer peekPTableTransitContainer() {
        return (TransitContainer) m_PTable.peek();
    }

    public TransitContainer popPTableTransitContainer() {
        return (TransitContainer) m_PTable.pop();
    }

    public void addPAreaTransitContainer(TransitContainer tc) {
        m_PArea.push(tc);
    }

    public TransitContainer peekPAreaTransitContainer() {
        return (TransitContainer) m_PArea.peek();
    }

    public TransitContainer popPAreaTransitContainer() {
        return (TransitContainer) m_PArea.pop();
    }

    public void addPDescTransitContainer(TransitContainer tc) {
        m_PDesc.push(tc);
    }

    public TransitContainer peekPDescTransitContainer() {
        return (TransitContainer) m_PDesc.peek();
    }

    public TransitContainer popPDescTransitContainer() {
        return (TransitContainer) m_PDesc.pop();
    }

    public void addTabLayoutTransitContainer(TransitContainer tc) {
        m_TabLayout.push(tc);
    }

    public TransitContainer peekTabLayoutTransitContainer() {
        return (TransitContainer) m_TabLayout.peek();
    }

    public TransitContainer popTabLayoutTransitContainer() {
        return (TransitContainer) m_TabLayout.pop();
    }

    /**
     * The order of additions across different stacks makes no difference; only the order within a
     * single stack decides what its peek and pop return.
     */
    public void addActionButtonTransitContainer(TransitContainer tc) {
        m_ActionButton.push(tc);
    }

    public TransitContainer peekActionButtonTransitContainer() {
        return (TransitContainer) m_ActionButton.peek();
    }

    public TransitContainer popActionButtonTransitContainer() {
        return (TransitContainer) m_ActionButton.pop();
    }

    public void addSearchTransitContainer(TransitContainer tc) {
        m_Search.push(tc);
    }

    public TransitContainer peekSearchTransitContainer() {
        return (TransitContainer) m_Search.peek();
    }

    public TransitContainer popSearchTransitContainer() {
        return (TransitContainer) m_Search.pop();
    }

    public void addDashboardTransitContainer(TransitContainer tc) {
        m_Dashboard.push(tc);
    }

    public TransitContainer peekDashboardTransitContainer() {
        return (TransitContainer) m_Dashboard.peek();
    }

    public TransitContainer popDashboardTransitContainer() {
        return (TransitContainer) m_Dashboard.pop();
    }

    public void addExplorerTransitContainer(TransitContainer tc) {
        m_Explorer.push(tc);
    }

    public TransitContainer peekExplorerTransitContainer() {
        return (TransitContainer) m_Explorer.peek();
    }

    public TransitContainer popExplorerTransitContainer() {
        return (TransitContainer) m_Explorer.pop();
    }

    public void addDefineTableTransitContainer(TransitContainer tc) {
        m_DefineTable.push(tc);
    }

    public TransitContainer peekDefineTableTransitContainer() {
        return (TransitContainer) m_DefineTable.peek();
    }

    /**
     * Popping only takes the reference off the stack; the container's data model and fragment
     * writer stay reachable through any reference the caller kept.
     */
    public TransitContainer popDefineTableTransitContainer() {
        return (TransitContainer) m_DefineTable.pop();
    }

    public void addFilterDialogTransitContainer(TransitContainer tc) {
        m_FilterDialog.push(tc);
    }

    public TransitContainer peekFilterDialogTransitContainer() {
        return (TransitContainer) m_FilterDialog.peek();
    }

    /**
     * Follows the same contract as the other trios; containers that are never popped stay on
     * m_FilterDialog for as long as this manager is referenced.
     */
    public TransitContainer popFilterDialogTransitContainer() {
        return (TransitContainer) m_FilterDialog.pop();
    }

}
