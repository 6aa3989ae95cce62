/*
 * Holds the style strings for a tab area as a mutable bean with one private field per slot and a
 * plain getter/setter pair for each. The slots are box values for the left, middle and right of
 * the bottom edge, one value each for actions and items, a base, Action and Sel value for each of
 * the left, middle and right positions, and a list-item icon value. Nothing is computed or
 * checked. Each getter returns what its setter last stored, or null before any call.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab;

/**
 * <P>
 * タブ切り替えのルックを定義するクラス。<br>
 * </P>
 */
public class TabLayoutLook
{
/**
 * タブエリアの左下に使用するルックスタイル 
 */
    private String m_tabLeftBox;

/**
 * タブエリアの中央下に使用するルックスタイル 
 */
    private String m_tabMiddleBox;

/**
 * タブエリアの右下に使用するルックスタイル 
 */
    private String m_tabRightBox;

    /**
     * m_tabActions and m_tabItems stand alone. The nine fields after them form three triples, one
     * each for the left, middle and right positions, and each triple holds a base, an Action and a
     * Sel value that are stored separately.
     */
    private String m_tabActions;

    private String m_tabItems;

    private String m_tabLeft;

    private String m_tabLeftAction;

    private String m_tabLeftSel;

    private String m_tabMiddle;

    private String m_tabMiddleAction;

    private String m_tabMiddleSel;

    private String m_tabRight;

    private String m_tabRightAction;

    private String m_tabRightSel;

    /**
     * セル内のアイコンルック
     */
    private String m_listItemIcon;

    /**
     * Returns the stored string as it is, with no default. On a look whose setTabLeftBox was never
     * called this gives null, so code reading the value has to allow for that. Under JavaBeans
     * naming this pair forms the property tabLeftBox.
     */
    public String getTabLeftBox()
    {
        return m_tabLeftBox;
    }

    public String getTabMiddleBox()
    {
        return m_tabMiddleBox;
    }

    public String getTabRightBox()
    {
        return m_tabRightBox;
    }

    public String getTabActions()
    {
        return m_tabActions;
    }

    public String getTabItems()
    {
        return m_tabItems;
    }

    public String getTabLeft()
    {
        return m_tabLeft;
    }

    public String getTabLeftAction()
    {
        return m_tabLeftAction;
    }

    public String getTabLeftSel()
    {
        return m_tabLeftSel;
    }

    public String getTabMiddle()
    {
        return m_tabMiddle;
    }

    public String getTabMiddleAction()
    {
        return m_tabMiddleAction;
    }

    public String getTabMiddleSel()
    {
        return m_tabMiddleSel;
    }

    public String getTabRight()
    {
        return m_tabRight;
    }

    public String getTabRightAction()
    {
        return m_tabRightAction;
    }

    public String getTabRightSel()
    {
        return m_tabRightSel;
    }

    /**
     * Setters overwrite without any check, so null or an empty string is stored as given and a
     * later call replaces an earlier one. Setting one member of a left, middle or right triple
     * leaves the other two unchanged.
     */
    public void setTabLeftBox(String value)
    {
        m_tabLeftBox = value;
    }

    public void setTabMiddleBox(String value)
    {
        m_tabMiddleBox = value;
    }

    public void setTabRightBox(String value)
    {
        m_tabRightBox = value;
    }

    public void setTabActions(String value)
    {
        m_tabActions = value;
    }

    public void setTabItems(String value)
    {
        m_tabItems = value;
    }

    public void setTabLeft(String value)
    {
        m_tabLeft = value;
    }

    public void setTabLeftAction(String value)
    {
        m_tabLeftAction = value;
    }

    public void setTabLeftSel(String value)
    {
        m_tabLeftSel = value;
    }

    public void setTabMiddle(String value)
    {
        m_tabMiddle = value;
    }

    public void setTabMiddleAction(String value)
    {
        m_tabMiddleAction = value;
    }

    public void setTabMiddleSel(String value)
    {
        m_tabMiddleSel = value;
    }

    public void setTabRight(String value)
    {
        m_tabRight = value;
    }

    public void setTabRightAction(String value)
    {
        m_tabRightAction = value;
    }

    public void setTabRightSel(String value)
    {
        m_tabRightSel = value;
    }

    /**
     * セル内のアイコンルックを取得する
     * @return アイコンルック
     */
    public String getListItemIcon()
    {
        return m_listItemIcon;
    }

    /**
     * セル内のアイコンルックを設置する
     * @param value アイコンルック
     */
    public void setListItemIcon(String value)
    {
        // This value is kept apart from the tab fields and is not tied to any of them.
        m_listItemIcon = value;
    }
}
