/*
 * Holds one comparison of a host-search condition: operator, condition text, the AND/OR word
 * joining it to the next comparison, and a wildcard flag. HsmHostSerchData.toString2 treats a null
 * or empty AND/OR as the last comparison of a line.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmHostSerchQueryConditionData extends HsmData {

    // AND/OR
    String andOr_;

    // 条件文
    String condition_;

    // 比較演算子
    String inequality_;

    // ワイルドカード
    boolean wildCard_;


    public String getAndOr () {
        return andOr_;
    }

    public String getCondition () {
        return condition_;
    }

    public String getInequality () {
        return inequality_;
    }

    public boolean getIsWildCard () {
        return wildCard_;
    }

    public void setAndOr (String andOr) {
        andOr_ = andOr;
    }

    public void setCondition (String condition) {
        condition_ = condition;
    }

    public void setInequality (String inequality) {
        inequality_ = inequality;
    }

    public void setIsWildCard (boolean wildCard) {
        wildCard_ = wildCard;
    }

    /**
     * Joins operator, condition and connector with single spaces, leaving out the wildcard flag;
     * "=", "y", "" gives "= y " with a trailing space. A null in any of the three makes the String
     * constructor or concat throw NullPointerException.
     */
    public String toString () {
        String temp = new String (inequality_);

        temp = temp.concat (" ");
        temp = temp.concat (condition_);
        temp = temp.concat (" ");
        temp = temp.concat (andOr_);

        return temp;
    }
}
