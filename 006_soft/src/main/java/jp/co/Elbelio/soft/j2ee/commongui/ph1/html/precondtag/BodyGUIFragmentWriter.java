/*
 * Writes the HTML for a page body: startBodyTag opens BODY with onload, onunload and onmouseup
 * handlers that all call the frame-level event handler with this body's id, then emits a SCRIPT
 * that creates a body UI controller and registers it. endBodyTag only closes BODY, so the page
 * content must be written between the two calls. Both methods share the writer, data model and
 * numberer set by the constructor.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.BodyLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.BodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * タグからHTML、JSを生成する、             <br>
 * Bodyタグを担当するクラス。           <br>
 */
public class BodyGUIFragmentWriter extends BodyGUIFragmentWriterBase
{
    /**
     * コンストラクタ。                 <br>
     * 引数で画面部品情報を受け取ります。    <br>
     *
     * @param f_writerIF  buffer<br>
     * @param f_dataModel     データモデル<br>
     * @param f_look          ルック<br>
     * @param f_numberer    Numberer<br>
     */
    public BodyGUIFragmentWriter( HTMLWriterIF f_writerIF, BodyDataModel f_dataModel, BodyLook f_look , Numberer f_numberer )
    {
        super(f_writerIF, f_dataModel, f_look, f_numberer );
    }

    /**
     * Bodyタグの開始タグとScriptタグを作成し、writerに追加します 。 <br>
     * <br>
     * @exception IOException                                IO例外
     */
    public void startBodyTag()
            throws IOException
    {
        LoggerHolder.getLogger().printStartMethod( "BodyGUIFragmentWriter" , "startBodyTag" ,"KEHG90001-I" , null);

        //  writerIF を取得
        HTMLWriterIF writer = m_writerIF;

        //  Bodyタグ開始
        writer.startElement("BODY");
        // The class attribute is written only when a style class is set, and its value is
        // HTML-attribute-escaped.
        if ( m_dataModel.getStyleClass() != null )
             writer.writeAttribute( "class", EscapeUtil.escapeHtmlAttr( m_dataModel.getStyleClass() )  );

        //  onLoad
        StringBuffer onLoadBuf = new StringBuffer();
        // The user load handler runs before the framework's handleOnLoad, and the post-load
        // handler runs after it. For example, with load handler "init", post-load "after" and body
        // id 3, the result is "init();" + FRAME_VAR + ".eh.handleOnLoad(3);after();".
        if ( m_dataModel.getLoadHandler() != null )
            onLoadBuf.append( m_dataModel.getLoadHandler() + "();" );
        onLoadBuf.append(JsRsv.FRAME_VAR);
        onLoadBuf.append(".eh.handleOnLoad(");
        onLoadBuf.append( m_numberer.getBodyId() );
        onLoadBuf.append(");");
        if ( m_dataModel.getPostLoadHandler() != null )
        {
            onLoadBuf.append( m_dataModel.getPostLoadHandler() + "();" );
        }
        // The whole onload script is escaped as JavaScript inside an HTML attribute, because the
        // handler names come from the data model.
        writer.writeAttribute( "onload", EscapeUtil.escapeHtmlAttrJsCode( onLoadBuf.toString() ) );

        //  onUnLoad
        StringBuffer onUnloadBuf = new StringBuffer();
        // Unlike onload, unload has only a pre-handler; the user unload function runs before
        // handleOnUnload for the same body id.
        if ( m_dataModel.getUnloadHandler() != null )
            onUnloadBuf.append( m_dataModel.getUnloadHandler() + "();" );
        onUnloadBuf.append(JsRsv.FRAME_VAR);
        onUnloadBuf.append(".eh.handleOnUnload(");
        onUnloadBuf.append( m_numberer.getBodyId() );
        onUnloadBuf.append(");");
        writer.writeAttribute( "onunload", EscapeUtil.escapeHtmlAttrJsCode( onUnloadBuf.toString() ) );

        //  onMouseUp
        StringBuffer onMouseUpBuf = new StringBuffer();
        onMouseUpBuf.append(JsRsv.FRAME_VAR);
        onMouseUpBuf.append(".eh.handleOnMouseUp(");
        onMouseUpBuf.append( m_numberer.getBodyId() );
        onMouseUpBuf.append(");");
        // This value is written without escaping and is built only from the frame constant and the
        // body id.
        writer.writeAttribute( "onmouseup", onMouseUpBuf.toString() );

        //  body時を登録
        writer.startElement("SCRIPT");
        writer.writeAttribute("type", "text/javascript");
        // The SCRIPT child is started only after all BODY attributes are written. Its code stores
        // a new ChicBodyUIC for this body id in the FRAME_TMP variable, then registers that object
        // with the frame's uicManager.
        StringBuffer buf = new StringBuffer();
        buf.append(JsRsv.FRAME_TMP);
        buf.append(" = new ChicBodyUIC(");
        buf.append( m_numberer.getBodyId() );
        buf.append(");\n");
        buf.append(JsRsv.FRAME_VAR);
        buf.append(".uicManager.registUIController(");
        buf.append(JsRsv.FRAME_TMP);
        buf.append(");\n");
        writer.writeText(buf.toString());
        writer.endElement("SCRIPT");

        LoggerHolder.getLogger().printEndMethod( "BodyGUIFragmentWriter" , "startBodyTag" ,"KEHG90001-I" , null);
    }

    /**
     * Bodyタグの終了 <br>
     * writerに追加します 。 <br>
     * <br>
     * @exception IOException                                IO例外
     */
    public void endBodyTag()
            throws IOException
    {
        // Only the closing BODY tag is written here, so it must follow startBodyTag.
        LoggerHolder.getLogger().printStartMethod( "BodyGUIFragmentWriter" , "endBodyTag" ,"KEHG90001-I" , null);

        //  writerIF を取得
        HTMLWriterIF writer = m_writerIF;

        //  Body 終了タグ
        writer.endElement("BODY");

        LoggerHolder.getLogger().printEndMethod( "BodyGUIFragmentWriter" , "endBodyTag" ,"KEHG90001-I" , null);
    }
}
