/*
 * Supplies the LaunchMenus tag with a fixed list of two entries, the table page and the
 * property-table page. Each entry is built by the menu helper, which gives every entry the same
 * window target and style name.
 */
package jp.co.elbelio.soft.example.ph1;

import java.util.ArrayList;
import java.util.List;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.LaunchMenu;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard.LaunchMenusHandler;

/**
 * The LaunchMenus tag with this application's menu: the two example pages it can launch.
 */
public class ExampleLaunchMenusHandler extends LaunchMenusHandler {

    protected List createLaunchMenuList(String f_hssoToken) {
        // A new list is built on each call, and its order is the display order: table first.
        List menus = new ArrayList();
        menus.add(menu("Table", "table.jsp", "Hosts in a table"));
        menus.add(menu("Property table", "proptable.jsp", "One host's properties"));
        return menus;
    }

    private static LaunchMenu menu(String text, String url, String tip) {
        LaunchMenu menu = new LaunchMenu();
        menu.setLaunchMenuText(text);
        menu.setLaunchMenuUrl(url);
        menu.setLaunchMenuTip(tip);
        // Every entry opens in the same window ("_self") and gets the "-app" style name.
        menu.setLaunchMenuWinTarget("_self");
        menu.setLaunchMenuCssName("-app");
        return menu;
    }
}
