/*
 * Registers one tab look with the TabLayout tag when constructed, under key "1", so only the first
 * depth of tabs gets this application's style names. Each of those names is "tab-" plus a fixed
 * suffix.
 */
package jp.co.elbelio.soft.example.sed;

import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.taglib.tab.TabLayoutHandler;

/**
 * The TabLayout tag with this application's look for the first depth of tabs.
 */
public class ExampleTabLayoutHandler extends TabLayoutHandler {

    public ExampleTabLayoutHandler() {
        TabLayoutLook look = new TabLayoutLook();
        look.setTabItems("tab-items");
        look.setTabLeftBox("tab-left-box");
        look.setTabMiddleBox("tab-middle-box");
        look.setTabRightBox("tab-right-box");
        look.setTabActions("tab-actions");
        look.setTabLeftAction("tab-left-action");
        look.setTabMiddleAction("tab-middle-action");
        look.setTabRightAction("tab-right-action");
        look.setTabLeft("tab-left");
        look.setTabLeftSel("tab-left-sel");
        look.setTabMiddle("tab-middle");
        look.setTabMiddleSel("tab-middle-sel");
        look.setTabRight("tab-right");
        look.setTabRightSel("tab-right-sel");
        look.setListItemIcon("tab-icon");
        // Registered only after every style name is set; the names match those the ph1 handler
        // builds for its depth-1 look.
        setLookInstance("1", look);
    }
}
