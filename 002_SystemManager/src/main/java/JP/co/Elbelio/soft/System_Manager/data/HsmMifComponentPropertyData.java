/*
 * Holds a component node's properties: one general-property list and a description string.
 * initData initializes the property base, then the list only when it has been set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//MIFツリーノードのプロパティデータを管理するクラス
public class HsmMifComponentPropertyData extends HsmPropertyData
{
    HsmListData mifGeneral = null;//コンポーネントノードの一般プロパティ
    String description_  = null;//コンポーネントノードの説明プロパティ

    //コンストラクタ
    public HsmMifComponentPropertyData(){}
        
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
    
    public void initData()
        throws HsmException
    {
        super.initData();
        if (mifGeneral != null) mifGeneral.initData();
    }

    //説明プロパティのセッター
    public void setDescription(String description)
    {
        description_ = description;            
    }
    
    //一般プロパティのセッター
    public void setGeneralProperty(HsmListData mifGeneral)
    {
        // The this. prefix is needed because the parameter has the same name as the field; without
        // it the parameter would be assigned to itself.
        this.mifGeneral = mifGeneral;
    }
}
