/*
 * Describes one classification within a host-search query: index number, agent kind name,
 * condition key and a Vector of HsmHostSerchQueryConditionData. HsmHostSerchData.getQueryData
 * picks an entry by getIndexNo, and toString2 reads the same fields for its text. initData
 * initializes the parent and then the condition Vector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmHostSerchQueryClassificationData extends HsmData {

    // クエリのインデックス番号
    int index_;

    // エージェントの種類名
    String agentKindName_;

    // 条件入力キー
    String conditionKey_;

    // クエリデータ
    Vector queryConditionData_;


    public String getAgentKindName () {
        return agentKindName_;
    }

    public String getConditionKey () {
        return conditionKey_;
    }

    public int getIndexNo () {
        return index_;
    }

    public Vector getQueryConditionData () {
        return queryConditionData_;
    }


    public void initData () throws HsmException {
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
        super.initData ();

        // Vector型ターゲットの初期化。
        initVector (queryConditionData_);
    }

    public void setAgentKindName (String agentKindName) {
        agentKindName_ = agentKindName;
    }

    public void setConditionKey (String conditionKey) {
        conditionKey_ = conditionKey;
    }

    public void setIndexNo (int index) {
        index_ = index;
    }

    public void setQueryConditionData (
            Vector queryConditionData) {
        queryConditionData_ = queryConditionData;
    }

    /**
     * Wraps the agent kind and each condition, prefixed by the condition key, in parentheses.
     * Example: kind A, key K, conditions rendering "> x AND" and "= y " give "(A K > x AND K =
     * y)". An empty Vector gives "(A)"; a null kind or key makes concat throw
     * NullPointerException.
     */
    public String toString () {
        String temp  = new String ("(");
        int    count = queryConditionData_.size ();

        temp = temp.concat (agentKindName_).concat (" ");

        for (int i = 0; i < count; i++) {
            HsmHostSerchQueryConditionData queryData =
                    (HsmHostSerchQueryConditionData)
                    queryConditionData_.get (i);

            temp = temp.concat (conditionKey_).concat (" ").
                    concat (queryData.toString ()).concat (" ");
        }

        // trim drops the spaces left after the last condition so the closing parenthesis follows
        // the text directly.
        temp = temp.trim ();
        temp = temp.concat (")");

        return temp;
    }
}
