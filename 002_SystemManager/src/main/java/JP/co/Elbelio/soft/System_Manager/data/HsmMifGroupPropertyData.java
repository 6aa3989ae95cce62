/*
 * Holds a group node's properties: a general-property list, a key-property list and a description
 * string. initData initializes the property base, then each of the two lists that is non-null,
 * leaving the description untouched.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//ＭＩＦツリーノードのプロパティデータを管理するクラス
public class HsmMifGroupPropertyData extends HsmPropertyData
{
    HsmListData mifGeneral = null,//グループノードの一般プロパティ
                mifKey = null;//グループノードのキープロパティ
    String description_ = null;//グループノードの説明プロパティ

    //コンストラクター
    public HsmMifGroupPropertyData(){}

    //説明プロパティのゲッター
    public String getDescription()
    {
        return description_;
    }

    //一般プロパティのゲッター
    public HsmListData getGeneralProperty()
    {
        return mifGeneral;
    }

    //キープロパティのゲッター
    public HsmListData getKeyProperty()
    {
        return mifKey;
    }
    
    public void initData()
        throws HsmException
    {
        super.initData();
        if (mifGeneral != null) mifGeneral.initData();
        if (mifKey != null) mifKey.initData();
    }

    //説明プロパティのセッター
    public void setDescription(String description)
    {
        description_ = description;            
    }
    
    //一般プロパティのセッター
    public void setGeneralProperty(HsmListData mifGeneral)
    {
        // Both list setters use this. because each parameter shares its field's name; without it
        // the field would stay null.
        this.mifGeneral = mifGeneral;
    }
    
    //キープロパティのセッター
     public void setKeyProperty(HsmListData mifKey)
    {
        this.mifKey = mifKey;
    }
}
