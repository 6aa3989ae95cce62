/*
 * Stores three independent string settings, menuLook, menuImage and menuList, each null until its
 * setter runs. The accessors match the field names and do no checking or conversion.
 */
package jp.co.elbelio.soft.sed.common.component.look.menu;

public class MenuLook {
    
    private String menuLook = null;
    private String menuImage = null;
    private String menuList = null;
    
    public void setMenuLook(String menuLook) {
        this.menuLook = menuLook;
    }
    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }
    public void setMenuList(String menuList) {
        this.menuList = menuList;
    }

    public String getMenuLook() {
        return menuLook;
    }
    public String getMenuImage() {
        return menuImage;
    }
    public String getMenuList() {
        return menuList;
    }

}
