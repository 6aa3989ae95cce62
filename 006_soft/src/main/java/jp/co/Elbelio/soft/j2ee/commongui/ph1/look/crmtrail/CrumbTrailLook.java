/*
 * Holds four style values for a breadcrumb trail: the list itself, each item, the delimiter
 * between items, and the last item. Each is an independent string with its own getter and setter.
 * None has an initializer, so unset values read null. The class only stores these values and has
 * no logic of its own.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail;

public class CrumbTrailLook {

    /** パンくずリストのスタイル。 */
    private String crumbTrail_style;
    /** リスト要素項目のスタイル。 */
    private String crumbTrail_node;
    /** デリミタのスタイル。 */
    private String crumbTrail_delimita;
    /** パンくずリストの末項目のスタイル。 */
    private String crumbTrail_leaf;
    public String getCrumbTrail_style() {
        return crumbTrail_style;
    }
    public void setCrumbTrail_style(String crumbTrail_style) {
        this.crumbTrail_style = crumbTrail_style;
    }
    public String getCrumbTrail_node() {
        return crumbTrail_node;
    }
    public void setCrumbTrail_node(String crumbTrail_node) {
        this.crumbTrail_node = crumbTrail_node;
    }
    public String getCrumbTrail_delimita() {
        return crumbTrail_delimita;
    }
    public void setCrumbTrail_delimita(String crumbTrail_delimita) {
        this.crumbTrail_delimita = crumbTrail_delimita;
    }
    public String getCrumbTrail_leaf() {
        return crumbTrail_leaf;
    }
    public void setCrumbTrail_leaf(String crumbTrail_leaf) {
        this.crumbTrail_leaf = crumbTrail_leaf;
    }


}
