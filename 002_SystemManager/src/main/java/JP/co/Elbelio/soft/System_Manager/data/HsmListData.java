/*
 * Holds list data for display: a column header Vector, a Vector of HsmRowData rows, header
 * positions, a text and a limit-over flag. GetTableModel turns the header and rows into an
 * HsmTableModel, padding short rows with empty strings so each row has at least as many cells as
 * there are headers. initData initializes the base, then passes each of the three Vectors to
 * HsmData.initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

//リストデータ情報を管理するクラス
public class HsmListData extends HsmData
{
    Vector  colHeader   = null,//リストデータのヘッダ。ベクタの要素(各列）はベタ文字列
            nLogs_      = null,//リストデータのデータ。１項目＝１行(要素数は列)
            nPosition_  = null;//列ヘッダを表示する位置。
    String  text        = null;//リストに表示するテキスト
    boolean isLimitOver_= false;//表示または設定上限件数を超えている場合は、trueとする。

    //コンストラクタ

    public HsmListData()
    {
    }

    //テーブルモデルを作成して返すメソッド
    public HsmTableModel GetTableModel()
    {
        //列ヘッダを作成
        int hCnt = colHeader.size();
        // The model starts with zero rows, and rows are appended in the loop below. colHeader and
        // nLogs_ must be set before this call, since both are dereferenced.
        HsmTableModel model = new HsmTableModel(colHeader, 0);

        //各行のデータを追加
        for (int i = 0; i < nLogs_.size(); i++){//データData内のログログ数だけループ
            HsmRowData rowData = (HsmRowData)nLogs_.elementAt(i);//一つの行データを取り出す
            Vector tmp = rowData.nDatas_;//「列データ」ベクタ
  
            //データ不足項目ありの場合、ブランク文字列挿入
            int cnt = tmp.size();
            // Example: with 4 headers, a row of 2 cells gets 2 empty strings and ends with 4
            // cells, while a row longer than the header is left as is. The padding changes the
            // row's own nDatas_ Vector in place, so a second call finds it already full.
            if (hCnt > cnt)
            {
                for (int j = 0; j < (hCnt - cnt); j++)
                    tmp.add(new String(""));
            }
            model.addRow(tmp);//HsmTableModelの行を追加

            // Attaches the source HsmRowData under the same index i as the row just added.
            model.addUserObject(i, rowData);//ユーザーデータを追加
        }//for end

        return model;
    }//function end

    /*ゲッターメソッド*/

    //リストデータヘッダのゲッター
    public Vector getColHeader()
    {
        return colHeader;
    }

    //列ヘッダを表示する位置のゲッター
    public Vector getColumnPosition()
    {
        return nPosition_;
    }

    //リストデータのログにアクセスするゲッター
    public Vector getLogs()
    {
        return nLogs_;
    }

    //リストに表示するテキストを取得するゲッター
    public String getText()
    {
        return text;
    }

    public void initData()
        throws HsmException
    {
        super.initData();
        HsmData.initVector(colHeader);
        HsmData.initVector(nLogs_);
        HsmData.initVector(nPosition_);
    }

    //表示または設定上限件数を超えている場合にtrueを返す
    public boolean isLimitOver()
    {
        return isLimitOver_;
    }

    //列ヘッダを表示する位置のセッター
    public void setColumnPosition(Vector colPos)
    {
        nPosition_ = colPos;
    }

    //リストデータヘッダーのセッター
    public void setHeader(Vector nHeader)
    {
        colHeader = nHeader;
    }

    //表示または設定上限件数を超えている場合は、trueとする。
    public void setIsLimitOver(boolean isOver)
    {
        isLimitOver_ = isOver;
    }

    //リストデータのセッター
    public void setListData(Vector singleLists)
    {
        nLogs_ = singleLists;
    }


    //リストに表示するテキストのセッター
    public void setText(String txt)
    {
        text = txt;
    }

}
