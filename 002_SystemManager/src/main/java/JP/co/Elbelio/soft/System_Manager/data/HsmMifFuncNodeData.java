/*
 * A tree node that adds one property object to HsmFuncNodeData. The constructors pass straight to
 * the base, taking either one identifier or a Vector of them. equals compares the base first, then
 * the node ID, function ID and detail ID Vectors, and initData initializes the base and then the
 * property when one is set. The four setProperty overloads all store into the same field, so the
 * last call wins whatever its argument type.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//リソースツリー情報を管理するクラス
public class HsmMifFuncNodeData extends HsmFuncNodeData
{
    HsmPropertyData property_;//プロパティ情報

    //コンストラクター
    public HsmMifFuncNodeData()
    {
        super();
    }

    //コンストラクター
    public HsmMifFuncNodeData(String label, HsmUrlData node,
                              HsmUrlData icon,  int funcId, int identifier,
                              HsmHostNodeData superNode)
    {
        super(label, node, icon, funcId, identifier, superNode);
    }

    //コンストラクター
    public HsmMifFuncNodeData(String label, HsmUrlData node,
                              HsmUrlData icon,  int funcId, java.util.Vector identifiers,
                              HsmHostNodeData superNode)
    {
        super(label, node, icon, funcId, identifiers, superNode);
    }

    //コピーして返すメソッド
    public HsmNodeData Clone()
    {
        return null;
    }
    
    //オブジェクトが等しければtrueを返すメソッド
    public boolean equals(HsmNodeData argNode)
    {
         // The base check runs first, and only when it passes is argNode cast to
         // HsmMifFuncNodeData for the ID comparisons.
         if (!super.equals(argNode))
            return false;
         HsmFuncNodeData funcNode = (HsmMifFuncNodeData)argNode;
         java.util.Vector idl = this.getDetailIds(), idl2 = funcNode.getDetailIds();
         // Detail IDs are compared with Vector.equals, so they match only when the same elements
         // appear in the same order.
         return (this.getNodeId() == funcNode.getNodeId() &&
                 this.getFuncId() == funcNode.getFuncId() &&
                 this.getDetailIds().equals(funcNode.getDetailIds()));
    }

    public HsmPropertyData getProperty()
    {
        return property_;
    }
    
    public void initData()
        throws HsmException
    {
        super.initData();
        if (property_ != null) property_.initData();
    }

    public void setProperty(HsmMifAttributePropertyData property)
    {
        property_ = property;
    }

    public void setProperty(HsmMifComponentPropertyData property)
    {
        property_ = property;
    }

    public void setProperty(HsmMifGroupPropertyData property)
    {
        property_ = property;
    }

    public void setProperty(HsmPropertyData property)
    {
        property_ = property;
    }
}
