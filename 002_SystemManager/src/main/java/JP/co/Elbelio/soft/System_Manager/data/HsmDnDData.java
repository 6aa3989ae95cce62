package JP.co.Elbelio.soft.System_Manager.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

/**
 * System Manager in Java：D&Dデータクラス。
 */
public class HsmDnDData extends HsmData implements Transferable {

    protected Vector nNodes_ = new Vector();

    /**
     * Only this flavor is supported. Drop targets must use an equal DataFlavor to get the data.
     */
    public DataFlavor flavor_ = new DataFlavor( "application/x-java-object", "HsmDnDData" );

    /**
     * ノードを追加する。
     * @param nodeData ノードデータ。
     */
    public void addNode( HsmNodeData nodeData )
    {
        nNodes_.add( nodeData );
    }

    /**
     * ノードを返す。
     * @return ノード
     */
    public Vector getNodes()
    {
        return nNodes_;
    }

    /**
     * 転送されるデータを返す。
     * @param flavor DataFlavor。
     * @return object
     */
    public Object getTransferData(DataFlavor flavor)
    {
        if (flavor.equals(flavor_))
        {
            // Returns this object itself, not a copy. Any other flavor yields null instead of an
            // exception.
            return this;
        }
        return null;
    }

    /**
     * 転送されるDataFlavorを返す。
     * @return DataFlavor
     */
    public DataFlavor[] getTransferDataFlavors()
    {
        // A new array is built on each call, so callers cannot alter the stored flavor list.
        DataFlavor[] flavor = new DataFlavor[1];
        flavor[0] = flavor_;
        return flavor;
    }

    /**
     * 転送されるDataFlavorが渡されたものと同じか判定する。
     * @param flavor DataFlavor。
     * @return 判定結果
     */
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return flavor.equals(flavor_);
    }

    /**
     * ノードを設定する。
     * @param nNodes ノード。
     */
    public void setNodes( Vector nNodes )
    {
        // Stores the given vector itself, so later changes by the caller show up here.
        nNodes_ = nNodes;
    }

}
