/*
 * Stores one saved host-search query: its file name, index number, index text and a Vector of
 * classification entries, each carrying its own Vector of condition entries. getQueryData finds a
 * classification by its index number with a linear scan, and toString2 walks both Vector levels to
 * build a multi-line description from labels in a shared resource bundle. initData runs the parent
 * initialization before handing the classification Vector to initVector. getQueryData and
 * toString2 both call size() on the classification Vector, so it has to be set before either is
 * used.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.console.HsmDocument;

import java.util.ResourceBundle;
import java.util.Vector;

public class HsmHostSerchData extends HsmData {

    /**
     * Fetched once when the class is loaded and shared by every instance; toString2 reads the
     * SEARCH_CONDITION_TXT and COND_EXPRESSION labels from it.
     */
    private static ResourceBundle hsmResource_ =
            HsmDocument.getResource ();

    // クエリファイル名
    String queryFileName_;

    // クエリインデックス番号
    int queryNum_;

    // クエリインデックス名
    String queryIndex_;

    // クエリ詳細
    Vector queryClassificationData_;


    public Vector getQueryClassificationData () {
        return queryClassificationData_;
    }

    /**
     * Returns the first entry, in Vector order, whose getIndexNo equals indexNo, or null when none
     * does; for entries with indexes 3, 1, 3 a call with 3 returns the first one. Elements are
     * cast without a type check, so an element of another type raises ClassCastException here,
     * whereas toString2 checks the type first.
     */
    public HsmHostSerchQueryClassificationData getQueryData (int indexNo) {
        int queryClassificationDataSize_ = queryClassificationData_.size ();
        HsmHostSerchQueryClassificationData hhsqcData_ =
                null;
        
        for (int i = 0; i < queryClassificationDataSize_;
                i++) {
            hhsqcData_ = (HsmHostSerchQueryClassificationData)
                    this.queryClassificationData_.get (i);

            if (hhsqcData_.getIndexNo ()
                    == indexNo) {
                return hhsqcData_;
            }
        }
        return null;
    }

    public String getQueryFileName () {
        return queryFileName_;
    }

    public String getQueryIndex () {
        return queryIndex_;
    }

    public int getQueryNum () {
        return queryNum_;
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
        initVector (queryClassificationData_);
    }

    public void setQueryClassificationData (
            Vector queryClassificationData) {
        queryClassificationData_ =
                queryClassificationData;
    }

    public void setQueryFileName (String queryFileName) {
        queryFileName_ = queryFileName;
    }

    public void setQueryIndex (String queryIndex) {
        queryIndex_ = queryIndex;
    }

    public void setQueryNum (int queryNum) {
        queryNum_ = queryNum;
    }

    /**
     * Builds the header label line, then one line per classification of the form "    N. agentKind
     * key op 'cond' AND/OR key op 'cond'", then the condition-expression label line and the
     * indented query index. Example: index 1, kind A, key K, conditions (>, x, AND) and (=, y,
     * empty) give "    1. A K > 'x' AND K = 'y'" followed by \r\n.
     */
    public String toString2 () throws HsmException {
        Object temp = null;
        int    i    = 0;
        Object queryCondData  = null;
        int    indexNo        = 0;
        String agentKind      = null;
        String key            = null;
        String prompt         = null;

        String inequality     = null;
        String cond           = null;
        String andor          = null;

        String condStr        = null;
        String resultStr      = null;
        // [条件]の文字列を取得
        String serchCond = hsmResource_.getString ("SEARCH_CONDITION_TXT");
        // 条件式
        String condExpression  = hsmResource_.getString ("COND_EXPRESSION");
        
        resultStr = serchCond + "\r\n";
        for (i     = 0; i < this.queryClassificationData_.size ();
                i++) {
            temp = this.queryClassificationData_.elementAt (i);

            if (temp instanceof HsmHostSerchQueryClassificationData) {

                HsmHostSerchQueryClassificationData queryClassData =
                        (HsmHostSerchQueryClassificationData) temp;

                indexNo = queryClassData.getIndexNo ();
                agentKind = queryClassData.getAgentKindName ();
                key = queryClassData.getConditionKey ();
                // condStr starts from all the text built so far and is stored back into resultStr
                // once the inner loop ends, so each classification is appended after the previous
                // ones.
                condStr = resultStr + "    " + indexNo + ". " + agentKind;
                // 条件の文字列を作成
                Vector vtCondData = queryClassData.getQueryConditionData ();
                // 条件式の出力
                for (int j = 0; j < vtCondData.size (); j++) {
                    // The condition key is repeated in front of every comparison, not written once
                    // per classification.
                    condStr = condStr + " " + key;
                    // 比較演算子、キーワードの取得
                    queryCondData = vtCondData.elementAt (j);
                    if (queryCondData instanceof HsmHostSerchQueryConditionData) {
                        HsmHostSerchQueryConditionData hhsqcData =
                                (HsmHostSerchQueryConditionData) queryCondData;
                        inequality = hhsqcData.getInequality ();
                        cond = hhsqcData.getCondition ();
                        andor = hhsqcData.getAndOr ();
                        // 条件の文字列作成
                        condStr = condStr + " " + inequality + " '" + cond + "'";
                        // AND/OR が空の場合(最後の条件式)は行をかえて処理を抜ける
                        if (null == andor || andor.equals ("")) {
                            // Conditions after the first one with a null or empty AND/OR are not
                            // printed. If no condition has an empty connector, the line ends with
                            // the last connector and gets no line break, so the next
                            // classification continues on the same line.
                            condStr = condStr + "\r\n";
                            break;
                        }
                        condStr = condStr + " " + andor;
                    } else {
                        // An element of any other type, here or in the outer loop, ends formatting
                        // with HsmException and no partial text is returned.
                        throw new HsmException (481529860);
                    }
                }
                resultStr = condStr;
            } else {
                throw new HsmException (483168260);
            }
        }
        // The query index text follows the label on its own indented line, with no trailing line
        // break.
        resultStr = resultStr + condExpression + "\r\n";
        resultStr = resultStr + "    " + getQueryIndex ();
        return resultStr;
    }
}
