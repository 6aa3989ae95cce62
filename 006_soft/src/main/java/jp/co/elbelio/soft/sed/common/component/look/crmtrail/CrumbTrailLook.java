package jp.co.elbelio.soft.sed.common.component.look.crmtrail;

/**
 * パンくずリスト部品を格納するクラス
 */
public class CrumbTrailLook {


    // パンくずリスト全体の外観
    private String crumbTrailStyle = null;
    // ノードの外観
    private String crumbTrailNode = null;
    // ノード間の表示文字列の外観
    private String crumbTrailDelimiter = null;
    // リーフの外観
    private String crumbTrailLeaf = null;


    /**
     * コンストラクタ
     */
    public CrumbTrailLook() {
    }

    /**
     * setterメソッド
     *
     * @param  crumbTrailStyle String
     */
    public void setCrumbTrailStyle(String crumbTrailStyle) {
      // No check is made, so null or an empty string is kept as given. Anything reading it must
      // cope with null.
      this.crumbTrailStyle = crumbTrailStyle;
    }

    /**
     * setterメソッド
     *
     * @param  crumbTrailNode String
     */
    public void setCrumbTrailNode(String crumbTrailNode) {
      this.crumbTrailNode = crumbTrailNode;
    }

    /**
     * setterメソッド
     *
     * @param  crumbTrailDelimiter String
     */
    public void setCrumbTrailDelimiter(String crumbTrailDelimiter) {
        // The delimiter look applies to the string shown between two nodes, not to the nodes
        // themselves.
        this.crumbTrailDelimiter = crumbTrailDelimiter;
    }

    /**
     * setterメソッド
     *
     * @param crumbTrailLeaf String
     */
    public void setCrumbTrailLeaf(String crumbTrailLeaf) {
      // The leaf look is held apart from the node look, so leaves and nodes can differ.
      this.crumbTrailLeaf = crumbTrailLeaf;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getCrumbTrailStyle() {
        // Returns null until the matching setter has been called, because nothing supplies a
        // default.
        return crumbTrailStyle;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getCrumbTrailNode() {
        return crumbTrailNode;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getCrumbTrailDelimiter() {
        return crumbTrailDelimiter;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getCrumbTrailLeaf() {
        return crumbTrailLeaf;
    }
}
