package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * 
 * プロパティテーブルタグ内で使用されるフラグメント部分を出力する親クラスです。<br>
 * 各HTML文を出力するための共通した処理を集めています。<br>
 * <br>
 *
 */
public abstract class PTableGUIFragmentWriterBase
        extends GUIFragmentWriterBase {

    /**
     * Model and look are kept for subclasses. The constructor stores the given objects without
     * checks or copies, so later changes to either object show up in the output.
     */
    protected PTableDataModel m_dataModel;
    protected PTableLook      m_look;

    /**
     * 
     * フラグメントライター作成。
     *
     * @param f_writerIF タグ出力用イテレータクラス。
     * @param f_dataModel データモデル。
     * @param f_look 見た目クラス
     * @param f_numberer 採番を行うNumbererオブジェクト。
     */
    public PTableGUIFragmentWriterBase(
                    HTMLWriterIF f_writerIF,
                    PTableDataModel f_dataModel,
                    PTableLook f_look,
                    Numberer f_numberer) {

        // The writer and numberer fields are inherited from GUIFragmentWriterBase and set here.
        // Every subclass therefore has all four fields before its own constructor body runs.
        // Nothing is validated, and a null argument is stored as is.
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;
        m_look = f_look;
        // The numberer is only stored here; this class never reads it.
        m_numberer = f_numberer;

    }
    
    /**
     * 
     * PROPTABLEタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public abstract void startPTableTag()
        throws IOException, ChicException;

    /**
     * 
     * PROPTABLEタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public abstract void endPTableTag()
        throws IOException, ChicException;

    /**
     * 
     * 行タグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void startPRowTag()
        throws IOException, ChicException;

    /**
     * 
     * 行タグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void endPRowTag()
        throws IOException, ChicException;

    /**
     * 
     * ラベルセルタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void startPRowLabelTag()
        throws IOException, ChicException;

    /**
     * 
     * ラベルセルタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void endPRowLabelTag()
        throws IOException, ChicException;

    /**
     * 
     * データセルタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void startPRowDataTag()
        throws IOException, ChicException;

    /**
     * 
     * データセルタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException タグ書き込み時の例外。
     */
    public abstract void endPRowDataTag()
        throws IOException, ChicException;

}
