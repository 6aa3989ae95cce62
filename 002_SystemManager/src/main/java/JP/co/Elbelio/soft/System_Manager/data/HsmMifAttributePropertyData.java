/*
 * Holds an attribute node's properties: a general-property list, an enumeration-property list and
 * a description string. initData initializes the property base first, then each list that is
 * non-null; the description string is not initialized.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//MIFツリーノードのプロパティデータを管理するクラス
public class HsmMifAttributePropertyData extends HsmPropertyData
{
    /**
     * Both lists are HsmListData, so a caller can build a table from either one with GetTableModel
     * once its header and rows are set.
     */
    HsmListData mifGeneral_ = null,//属性ノードの一般プロパティ
                mifEnum_ = null;//属性ノードの列挙プロパティ
    String      description_ = null;//属性ノードの説明プロパティ

    //コンストラクタ
    public HsmMifAttributePropertyData(){}
    
    //説明プロパティのゲッター
    public String getDescription()
    {
        return description_;
    }
    
    //列挙プロパティのゲッター
    public HsmListData getEnumProperty()
    {
        return mifEnum_;
    }

    //一般プロパティのゲッター
    public HsmListData getGeneralProperty()
    {
        return mifGeneral_;
    }
    
    public void initData()
        throws HsmException
    {
        super.initData();
        if (mifGeneral_ != null) mifGeneral_.initData();
        if (mifEnum_ != null) mifEnum_.initData();
    }

    //説明プロパティのセッター
    public void setDescription(String description)
    {
        description_ = description;
    }
    
    //列挙プロパティのセッター
    public void setEnumProperty(HsmListData mifEnuml)
    {
        mifEnum_ = mifEnuml;
    }

    //一般プロパティのセッター
    public void setGeneralProperty(HsmListData mifGeneral)
    {
        mifGeneral_ = mifGeneral;
    }
}
