/*
 * Writes the shared resources a page needs before its GUI parts. These are stylesheet links, two
 * external JavaScript files, and an inline script that builds the frame-level variables object, UI
 * controller manager and event handler. It then registers a window UI controller and routes window
 * resize events to that handler. The script and common CSS paths are derived once from the data
 * model's common URL base when the object is built. The per-user CSS comes from the separate URL
 * base.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.GUIFragmentWriterUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.CommonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.CommonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * タグからHTML、JSを生成する、             <br>
 * Commonタグを担当するクラス。           <br>
 */
public class CommonGUIFragmentWriter extends CommonGUIFragmentWriterBase
{
    /**
     * コンストラクタ。                 <br>
     * 引数で画面部品情報を受け取ります。 <br>
     *
     * @param f_writerIF  buffer<br>
     * @param f_dataModel データモデル<br>
     * @param f_look       ルック<br>
     * @param f_numberer   Numberer<br>
     */
    public CommonGUIFragmentWriter( HTMLWriterIF f_writerIF ,  CommonDataModel f_dataModel , CommonLook f_look, Numberer f_numberer)
    {
        // The super call stores m_dataModel before this class's field initializers run. Those
        // initializers read it, so a null data model fails here, at construction.
        super(f_writerIF, f_dataModel, f_look, f_numberer );
    }

    /** Commonコンポーネントの画像・スタイルシートが配置されるContextPath */
    private String m_commonUrlBase = m_dataModel.getCommonUrlBase();

    /** CommonコンポーネントのJavaScriptが配置されるPath(ContextPath+"jscripts/") */
    private String m_jsPath = m_commonUrlBase + "jscripts/";

    /** Commonコンポーネントのスタイルシートが配置されるPath(ContextPath+"css/") */
    private String m_cssCommonPath = m_commonUrlBase + "css/";


    /*******************************************************************
     * スタイルシート参照関連
     ********************************************************************/
    private String writeCssLink( String cssPath, String cssName )
    {
        // Returns the link tag as a string instead of writing it. For example, cssPath "/app/css/"
        // and name "ChicStyle.css" give <link href="/app/css/ChicStyle.css" rel="stylesheet"
        // media="screen"> followed by a newline.
        StringBuffer buf = new StringBuffer();
        buf.append( "<link href=\"" );
        buf.append( cssPath );
        buf.append( cssName );
        buf.append( "\" rel=\"stylesheet\" media=\"screen\">\n" );
        return buf.toString();
    }

    /**
     * チック初期処理を開始します。 <br>
     *
     * @exception IOException                                IO例外
     */
    public void writeCommonTag() throws IOException
    {
        // The whole block of links is skipped when the URL base equals the single path in the
        // condition; the scripts below are always written.
        LoggerHolder.getLogger().printStartMethod( "CommonGUIFragmentWriter" , "writeCommonTag" ,"KEHG90001-I" , null);

        //  writerIF を取得
        HTMLWriterIF writer = m_writerIF;

        /*******************************************************************
         * スタイルシート参照関連
         ********************************************************************/
        if ( ! m_dataModel.getUrlBase().equals( "/custom/HicommandBase/" ))
        {
            //  Chicコンポーネントのスタイルシートリンク
            writer.writeText( writeCssLink( m_cssCommonPath , "ChicStyle.css" ) );

            //  ユーザー別のスタイルシートリンク（干渉[上書]定義群）
            String cssPath = m_dataModel.getUrlBase()+"css/";
            // These ten sheets come from the URL base, not the common base, so "/app/" gives
            // "/app/css/style-std.css" and so on. Because they are linked after ChicStyle.css,
            // their rules win over it at equal specificity under normal CSS cascade order.
            writer.writeText( writeCssLink( cssPath , "style-std.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-action.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-menubar.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-quickview.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-tray.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-tree.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-info.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-login.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-dialog.css" ) );
            writer.writeText( writeCssLink( cssPath , "style-wizard.css" ) );
        }

        /*******************************************************************
         * JavaScript読み込み関連
         ********************************************************************/
        writer.startElement( "SCRIPT" );
        writer.writeAttribute( "type" , "text/javascript"   );
        writer.writeAttribute( "language" , "JavaScript"    );
        // The two external scripts come before the inline block, which calls constructors that the
        // inline block itself does not define.
        writer.writeAttribute( "src" , m_jsPath + "ChicFunctions.js" );
        writer.endElement("SCRIPT");

        writer.startElement( "SCRIPT" );
        writer.writeAttribute( "type" , "text/javascript"   );
        writer.writeAttribute( "language" , "JavaScript"    );
        writer.writeAttribute( "src" , m_jsPath + "HicFunctions.js" );
        writer.endElement("SCRIPT");

        writer.startElement( "SCRIPT" );
        writer.writeAttribute( "type" , "text/javascript"   );
        StringBuffer buf = new StringBuffer();
        // Order matters: the vars object must exist before uicManager is set on it, and eh is
        // constructed with that uicManager.
        buf.append( JsRsv.FRAME_VAR + " = new ChicVars();\n" );
        buf.append( JsRsv.FRAME_VAR + ".uicManager = new ChicUICManager();\n" );
        buf.append( JsRsv.FRAME_VAR + ".eh = new ChicEventHandler(" + JsRsv.FRAME_VAR + ".uicManager" + ");\n" );
        // The resize handler name is JavaScript-string-escaped and passed through createJsParam.
        // The result is placed right after the window id in the ChicWindowUIC call. The new
        // controller is then registered through the same uicManager.
        buf.append( JsRsv.FRAME_TMP + " = new ChicWindowUIC(" + m_numberer.getWindowId() + GUIFragmentWriterUtil.createJsParam( EscapeUtil.escapeJsString( m_dataModel.getResizeHandler() ) ,true ) + ");\n" );
        buf.append( JsRsv.FRAME_VAR + ".uicManager.registUIController(" + JsRsv.FRAME_TMP + ");\n" );
        // The flag is written only when enabled; otherwise the script leaves optimizedKeyEvent
        // untouched.
        if (m_dataModel.isOptimizedKeyEvent())
        {
            buf.append( JsRsv.FRAME_VAR + ".optimizedKeyEvent = true;\n" );
        }
        // Every window resize calls handleOnResize with the same window id used for the registered
        // window controller.
        buf.append( "window.onresize = function(){" + JsRsv.FRAME_EH + ".handleOnResize(" + m_numberer.getWindowId() + ");}" );
        writer.writeText(buf.toString());
        writer.endElement("SCRIPT");

        LoggerHolder.getLogger().printEndMethod( "CommonGUIFragmentWriter" , "writeCommonTag" ,"KEHG90001-I" , null);
    }

}
