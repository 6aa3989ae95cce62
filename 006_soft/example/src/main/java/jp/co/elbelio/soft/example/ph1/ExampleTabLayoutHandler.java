/*
 * Registers two tab looks with the TabLayout tag when constructed, under keys "1" and "2". Both
 * are built by look from a name prefix, so the two depths follow one naming scheme.
 */
package jp.co.elbelio.soft.example.ph1;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab.TabLayoutHandler;

/**
 * The TabLayout tag with this application's looks for the first and second depth of tabs.
 */
public class ExampleTabLayoutHandler extends TabLayoutHandler {

    public ExampleTabLayoutHandler() {
        // Depth 1 uses the "tab" prefix and depth 2 the "subtab" prefix.
        setLookInstance("1", look("tab"));
        setLookInstance("2", look("subtab"));
    }

    private static TabLayoutLook look(String prefix) {
        TabLayoutLook look = new TabLayoutLook();
        // Each style name is the prefix plus a fixed suffix; for example, prefix "subtab" gives
        // "subtab-items" here and "subtab-left-sel" further down.
        look.setTabItems(prefix + "-items");
        look.setTabLeftBox(prefix + "-left-box");
        look.setTabMiddleBox(prefix + "-middle-box");
        look.setTabRightBox(prefix + "-right-box");
        look.setTabActions(prefix + "-actions");
        look.setTabLeftAction(prefix + "-left-action");
        look.setTabMiddleAction(prefix + "-middle-action");
        look.setTabRightAction(prefix + "-right-action");
        look.setTabLeft(prefix + "-left");
        look.setTabLeftSel(prefix + "-left-sel");
        look.setTabMiddle(prefix + "-middle");
        look.setTabMiddleSel(prefix + "-middle-sel");
        look.setTabRight(prefix + "-right");
        look.setTabRightSel(prefix + "-right-sel");
        look.setListItemIcon(prefix + "-icon");
        return look;
    }
}
