/*
 * Builds one table row that describes a current-log search condition. Setters store the agent
 * kind, key, comparison operators and values. addTableList then joins them into one line of text
 * and puts it, with the index number, into a two-element array that getAddRowValue returns.
 * addTableList must run after the setters, because it dereferences the stored operator and value-2
 * strings and unset ones throw NullPointerException.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.console.HsmDocument;

import java.util.ResourceBundle;

/**
 * ログ検索用IF(カレントログ)作成
 */
public class HsmCurrentSerchData
{
    
    // --- 使用クラス '各リソースバンドル' -------------------------------------------------------------------------
    /** リソースバンドル */
    private static ResourceBundle hsmResource_ = HsmDocument.getResource();



    String agentKindName_;
    String conditionKey_;
    String conditionInputWay_;
    String value1_1_; //表示用
    String value1_2_; //IFファイル用
    String value2_1_; //表示用
    String value2_2_; //IFファイル用
    String condition1_;
    String condition2_;
    String operate_;
    /**
     * When true, addTableList skips the second condition entirely, whatever the operator and
     * second value hold.
     */
    boolean isWildCard_; // trueは入力された値がワイルドカードであることと値2の入力値が無いことを示す

    //インデックス番号
    int indexNo_;


    /** 表示用行データ */
    Object data_[];


    /**
     * Rebuilt from scratch on each addTableList call, so the row always reflects the latest setter
     * values.
     */
    String serchData_= null;
    
    public HsmCurrentSerchData() {
        super();
        // Fixed two slots: index 0 gets the boxed index number and index 1 gets the joined
        // condition text.
        data_ = new Object[2];
        serchData_= null;
    }

    
    //■■■■■ テーブルデータセット処理 ■■■■■
    public void addTableList(String lang) {
        
        data_[0] = new Integer(getIndexNo());
        // A language matching the HSTSCH_NUM bundle string shows the raw value; any other uses the
        // quoted form, so value abc appears as abc or 'abc'.
        if(lang.equals(hsmResource_.getString("HSTSCH_NUM"))){
            serchData_ = getAgentKindName() + " "+ getConditionKey() +" "+getCondition1()+" "+getValue1();
        }else{
            serchData_ = getAgentKindName() + " "+ getConditionKey() +" "+getCondition1()+" "+getValue1_2();
        }
        
        if (!getIsWildCard()){
            // Because && short-circuits, an operator of "nothing" adds no second condition and
            // value 2 is never read. Otherwise an empty value 2 also suppresses it, but a null one
            // throws.
            if(!getOparate().equals("nothing")
              && !getValue2().equals("") ){
                //第2条件があるとき
                if(lang.equals(hsmResource_.getString("HSTSCH_NUM"))){
                    serchData_ = serchData_+ " "+ getOparate()+" "+getConditionKey() +" "+getCondition2()+" "+getValue2();
                }else{
                    serchData_ = serchData_+ " "+ getOparate()+" "+getConditionKey() +" "+getCondition2()+" "+getValue2_2();
                }
            }
        }           
        // The same array object is reused, so a row obtained earlier changes when this method runs
        // again.
        data_[1] = serchData_;
    }

    // --- Getter ---------------------------------------
    public Object[] getAddRowValue() {return data_;} // 表示データ
    public String getAgentKindName(){return agentKindName_;} // エージェント名
    public String getCondition1(){return condition1_;}
    public String getCondition2(){return condition2_;}
    public String getConditionInputWay(){return conditionInputWay_;}
    public String getConditionKey(){return conditionKey_;}
    public int getIndexNo(){return indexNo_;}
    public boolean getIsWildCard(){return isWildCard_;}
    public String getOparate(){return operate_;}
    public String getValue1(){return value1_1_;}
    public String getValue1_2(){return value1_2_;}
    public String getValue2(){return value2_1_;}
    public String getValue2_2(){return value2_2_;}

    // --- Setter ---------------------------------------
    public void setAgentKindName(String agentKindName) {agentKindName_ = agentKindName;}
    public void setCondition1(String condition1) {
        //日本語の場合は英字表記に変換
        if( condition1.equals(hsmResource_.getString("HSTSCH_EQUAUL")) ){
            condition1 = hsmResource_.getString("EQUAL");
            condition1_ = condition1;
        }else if( condition1.equals(hsmResource_.getString("HSTSCH_ELSE")) ){
            condition1 = hsmResource_.getString("ELSE");
            condition1_ = condition1;
        }else if( condition1.equals(hsmResource_.getString("HSTSCH_MORE")) ){
            condition1 = hsmResource_.getString("MORE");
            condition1_ = condition1;
        }else if( condition1.equals(hsmResource_.getString("HSTSCH_LESS")) ){
            condition1 = hsmResource_.getString("LESS");
            condition1_ = condition1;
        }else if( condition1.equals(hsmResource_.getString("HSTSCH_OVER")) ){
            condition1 = hsmResource_.getString("OVER");
            condition1_ = condition1;
        }else if( condition1.equals(hsmResource_.getString("HSTSCH_UNDER")) ){
            condition1 = hsmResource_.getString("UNDER");
            condition1_ = condition1;
        }else{
            condition1_ = condition1;
        }
    }
    /**
     * Same label-to-key mapping as setCondition1, applied to the second condition.
     */
    public void setCondition2(String condition2) {
        //日本語の場合は英字表記に変換
        if( condition2.equals(hsmResource_.getString("HSTSCH_EQUAUL")) ){
            condition2 = hsmResource_.getString("EQUAL");
            condition2_ = condition2;
        }else if( condition2.equals(hsmResource_.getString("HSTSCH_ELSE")) ){
            condition2 = hsmResource_.getString("ELSE");
            condition2_ = condition2;
        }else if( condition2.equals(hsmResource_.getString("HSTSCH_MORE")) ){
            condition2 = hsmResource_.getString("MORE");
            condition2_ = condition2;
        }else if( condition2.equals(hsmResource_.getString("HSTSCH_LESS")) ){
            condition2 = hsmResource_.getString("LESS");
            condition2_ = condition2;
        }else if( condition2.equals(hsmResource_.getString("HSTSCH_OVER")) ){
            condition2 = hsmResource_.getString("OVER");
            condition2_ = condition2;
        }else if( condition2.equals(hsmResource_.getString("HSTSCH_UNDER")) ){
            condition2 = hsmResource_.getString("UNDER");
            condition2_ = condition2;
        }else{
            condition2_ = condition2;
        }
    }
    public void setConditionInputWay(String conditionInputWay) {conditionInputWay_ = conditionInputWay;}
    public void setConditionKey(String conditionKey) {conditionKey_ = conditionKey;}
    public void setIndexNo(int indexNo) {indexNo_ = indexNo;}
    public void setIsWildCard(boolean isWildCard) {isWildCard_ = isWildCard;}
    public void setOperate(String operate) {operate_ = operate;}
    public void setValue1(String value) {
        value1_1_ = value;
        // Keeps a quoted copy alongside the raw value, so setValue1("x") yields x and 'x'. A null
        // argument becomes the text 'null' in the quoted copy.
        value1_2_ = "'"+value+"'";
    }
    public void setValue2(String value) {
        value2_1_ = value;
        // Quoted copy of value 2, used by addTableList for languages other than the HSTSCH_NUM
        // one.
        value2_2_ = "'"+value+"'";
    }

}
