package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

//リストデータ情報を管理するクラス
public class HsmMngdListData extends HsmData
{
    Vector colHeader = new Vector(),//列ヘッダー
           nRows     = new Vector();//列データ

    //コンストラクター
    public HsmMngdListData() 
    {
    }
    
    public void initData()
        throws HsmException
    {
        super.initData();
        initVector(colHeader);
        initVector(nRows);
    }

    /*ゲッターメソッド*/

    public Vector getColHeader()
    {
        return colHeader;
    }

    public Vector getRows()
    {
        return nRows;
    }

    /*セッターメソッド*/

    public void setHeader(Object hdrs[])
    {
        // The existing vector is cleared and refilled rather than replaced, so anyone holding it
        // sees the new contents.
        colHeader.removeAllElements();

        for(int i=0, leng=hdrs.length; i<leng; i++)
            colHeader.addElement(hdrs[i]);
    }

    public void setRows(Object rows[])
    {
        // Same clear-and-refill as setHeader; an empty array leaves the rows empty.
        nRows.removeAllElements();

        for(int i=0, leng=rows.length; i<leng; i++)
            nRows.addElement(rows[i]);
    }
}
