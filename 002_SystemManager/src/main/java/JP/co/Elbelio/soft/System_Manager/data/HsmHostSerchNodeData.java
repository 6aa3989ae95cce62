/*
 * Holds the host-search settings of one tree node on top of HsmNodeData: the compare Vector, the
 * condition input way, the condition data Vector and the item name. The four-argument constructor
 * hands id, name and both icons to the HsmNodeData constructor, while the no-argument one leaves
 * this class's fields null. initData runs the parent initialization first and then passes the
 * compare Vector and the condition Vector to initVector, in that order.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmHostSerchNodeData extends HsmNodeData {

    // 文字列比較方式
    Vector compare_;

    // 条件入力方法
    String conditionInputWay_;

    // 条件データVector
    Vector conditionData_;

    // 項目名
    String ItemName_;

    public HsmHostSerchNodeData() {
    }

    public HsmHostSerchNodeData(int id, String name,
            HsmUrlData normalIcon, HsmUrlData selectIcon) {
        super(id, name, normalIcon, selectIcon);
    }

    public Vector getCompare() {
        return compare_;
    }

    public String getConditionInputWay() {
        return conditionInputWay_;
    }

    public Vector getCondititonData() {
        return conditionData_;
    }

    public String getItemName() {
        return ItemName_;
    }

    public void initData() throws HsmException {
        /**
         *
         * 初期化を行う。
         *
         * ターゲットデータの初期化を行い、親クラスの
         * 初期化も行う。
         *
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmData#initData()
         */
        // 親クラスの初期化
        super.initData();

        // Vector型ターゲットの初期化。
        initVector(this.compare_);
        initVector(this.conditionData_);

    }

    public void setCompare(Vector compare) {
        compare_ = compare;
    }

    public void setConditionInputWay(String conditionInputWay) {
        conditionInputWay_ = conditionInputWay;
    }

    public void setCondititonData(Vector conditionData) {
        conditionData_ = conditionData;
    }

    public void setItemName(String ItemName) {
        ItemName_ = ItemName;
    }
}
