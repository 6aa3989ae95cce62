/*
 * Abstract base for image-link writers. The constructor stores the writer, data model, look and
 * numberer in fields, which subclasses read when writeImageLinkTag runs. m_writerIF and m_numberer
 * are assigned here but declared in GUIFragmentWriterBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.ImageLink;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.ImageLink.ImageLinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.ImageLink.ImageLinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * プリミティブレベル画像付きリンクGUIフラグメントクラス。
 * <p>
 *   画像付きリンクの書き出しを行うクラスの基底クラスです。
 * </p>
 */
public abstract class ImageLinkGUIFragmentWriterBase
    extends GUIFragmentWriterBase {

    /**
     * 画像付きリンクのデータモデルです。
     */
    protected ImageLinkDataModel m_dataModel;

    /**
     * リンク画像の外見スタイルを保持するオブジェクトです。
     */
    protected ImageLinkLook m_look;
    
    /**
     * コンストラクタです。
     * @param f_writerIF        HTML出力用Writer。
     * @param f_dataModel       画像付きリンクのデータモデル
     * @param f_look            リンク画像のスタイルを指定するオブジェクト
     * @param f_numberer        連番発行クラス
     */
    public ImageLinkGUIFragmentWriterBase(
	    HTMLWriterIF f_writerIF,
	    ImageLinkDataModel f_dataModel,
	    ImageLinkLook f_look,
	    Numberer f_numberer
    	){

        //各パラメータをフィールドにset
        m_writerIF = f_writerIF;
        // The data model supplies every value the subclass writes, and it is read at write time.
        m_dataModel = f_dataModel;
        // The look is stored for subclasses to use.
        m_look = f_look;
        // The numberer lets a subclass create a new UIC id when it was not given one.
        m_numberer = f_numberer;
    }
	
    /** 
     * GUIフラグメントを構築します<br></br>
     * ImageLinkのフラグメントを出力するメソッドです。<br></br>
     * @throws IOException
     * @throws ChicException
     */
    public abstract void writeImageLinkTag() throws IOException, ChicException;



}
