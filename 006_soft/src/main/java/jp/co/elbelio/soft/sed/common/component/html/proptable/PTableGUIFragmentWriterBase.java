package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * プロパティテーブル要素出力抽象クラス<br>
 * 
 */
public abstract class PTableGUIFragmentWriterBase extends
        GUIFragmentWriterBase {

    // データ・モデル
    protected PTableDataModel dataModel;

    // 表現オブジェクト
    protected PTableLook look;

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLWriterIF
     * @param dataModel
     *            PTableDataModel
     * @param look
     *            PTableLook
     * @param numberer
     *            Numberer
     */
    public PTableGUIFragmentWriterBase(HTMLWriterIF writerIF,
            PTableDataModel dataModel,
            PTableLook look,
            Numberer numberer) {
        // writerIF and numberer are inherited from GUIFragmentWriterBase and assigned here rather
        // than passed up, so the superclass constructor used is its no-argument one.
        this.writerIF = writerIF;
        // Fields are stored as given without null checks; PTableGUIFragmentWriter reads dataModel
        // right after this constructor returns, so a null model fails during construction.
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    } // end-of-constructor

    /**
     * プロパティテーブル要素開始<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void startPTableTag() throws IOException, WcgException;

    /**
     * プロパティテーブル要素終了<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void endPTableTag() throws IOException, WcgException;

    /**
     * プロパティテーブル行開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void startPRowTag() throws IOException, WcgException;

    /**
     * プロパティテーブル行終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void endPRowTag() throws IOException, WcgException;

    /**
     * プロパティテーブルラベル開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void startPRowLabelTag() throws IOException, WcgException;

    /**
     * プロパティテーブルラベル終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void endPRowLabelTag() throws IOException, WcgException;

    /**
     * プロパティテーブルデータ開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void startPRowDataTag() throws IOException, WcgException;

    /**
     * プロパティテーブルデータ終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void endPRowDataTag() throws IOException, WcgException;

} // end-of-for-PTableGUIFragmentWriterBase
