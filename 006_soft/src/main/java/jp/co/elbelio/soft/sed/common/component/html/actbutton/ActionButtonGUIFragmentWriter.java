/*
 * Renders one action button as HTML through the writer. When the caller has not already written
 * it, a script block comes first; it builds a WcgActionButtonUIC JavaScript object and registers
 * it. Then either a plain input button or an image button is written, with event handlers that
 * reference the same UIC id. The id comes from the caller when given, otherwise from the Numberer.
 * Content comes from the data model and CSS class names from the look. Invalid model data raises
 * WcgAPDataException E90004; some of these checks run after part of the markup has been written.
 */
package jp.co.elbelio.soft.sed.common.component.html.actbutton;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * ActionButton GUIFragmentWriterクラス.
 */
public class ActionButtonGUIFragmentWriter
    extends ActionButtonGUIFragmentWriterBase {
    
    
    /**
     * クラス名定義.
     */
    private static final String CLASSNAME = "ActionButtonGUIFragmentWriter";
    
    /**
     * 呼び出し元で出力済のUIC ID.
     * nullの場合は新たに生成してUICを出力する.
     */
    private String uicId = null;
    
    /**
     * ActionButtonのJavaScript UICクラス名.
     */
    private static final String UIC_ACTIONBUTTON_CLASSNAME = "WcgActionButtonUIC";

    
    /**
     * 初期化処理付きコンストラクタ.
     * writerIF, dataModel, look, numbererを保持する<br />
     * @param writerIF 出力ライタ.
     * @param dataModel IN属性.
     * @param look LookModel.
     * @param numberer 当該タグレンダリングプロセス内で呼び出し元から受け取ったIDNumberer.
     */
    public ActionButtonGUIFragmentWriter(
            HTMLWriterIF writerIF,
            ActionButtonDataModel dataModel,
            ActionButtonLook look,
            Numberer numberer) {
        // Without a uicId, writeActionButtonTag numbers a new UIC and writes its script itself.
        super(writerIF, dataModel, look, numberer);
    }


    /**
     * 初期化処理付きコンストラクタ.
     * uicId = 呼び出し元で出力済のuicを保持する.<br />
     * writerIF, dataModel, look, numbererを保持する<br />
     * @param writerIF 出力ライタ.
     * @param dataModel IN属性.
     * @param look LookModel.
     * @param numberer 当該タグレンダリングプロセス内で呼び出し元から受け取ったIDNumberer.
     * @param uicId 呼び出し元でuic出力済の場合は、uic.
     */
    public ActionButtonGUIFragmentWriter(
            HTMLWriterIF writerIF,
            ActionButtonDataModel dataModel,
            ActionButtonLook look,
            Numberer numberer,
            String uicId) {
        super(writerIF, dataModel, look, numberer);
        // A non-null uicId makes writeActionButtonTag skip the script block and wire the button's
        // handlers to this existing UIC.
        this.uicId = uicId;
    }
    

    /**
     * ActionButtonタグのけっかを出力する.
     * uicIdが未指定の場合はActionButtonのUICを生成するJavaScript記述をおこなう.<br />
     * HTMLにはImgButtonまたはInputButtonのhtmlタグを記述する.<br />
     * @throws IOException IOException
     * @throws WcgAPDataException WcgAPDataException
     */
    public void writeActionButtonTag()
        throws IOException, WcgAPDataException {
        
        String methodName = "writeActionButtonTag";
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }


        // A nop model writes nothing and returns before the end-of-method log entry.
        if (dataModel.isNop()) {
            return;
        } else {
            // Nopではない場合は、処理を継続する.

            /* 型チェック */
            if ((dataModel.getPostValue() != null)
                    && (dataModel.getPostName() == null)) {
                // A postValue without a postName is rejected; the parameters pair each attribute
                // name with its value for the message.
                Object[] postNameParams = {"postName", "null", "postValue",
                        dataModel.getPostValue()};

                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        postNameParams);
            }
            // The id is required because it goes into the script arguments, the click parameters
            // and the HTML id attribute.
            if (dataModel.getId() == null) {
                Object[] idParams = {"id", "null"};
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        idParams);
            }
        }
        
        String generatedUicId = null;
        
        if (uicId != null) {
            // The caller's id is reused as is, and no script is written.
            generatedUicId = uicId;
        } else {
            // 新しいIDでUICを生成し、UIControllerに登録するscript要素を書き込む.
            
            String[] array = dataModel.getArray();
            // Starts from a new empty string, but it is always overwritten below before use.
            String clickParams = new String();
            StringBuffer parameters;
            
            
            // The new id is written raw, not through createJsParam, so it appears unquoted both in
            // the constructor call and in the handler attributes.
            generatedUicId = numberer.createNewId();

            writerIF.startElement("script");
            writerIF.writeAttribute("type", "text/javascript");
            // The script body is wrapped in HTML comment markers.
            writerIF.writeText("<!--\n");
            writerIF.writeText("_wcgVars.tmp= new " 
                    + UIC_ACTIONBUTTON_CLASSNAME + "(");
            // Each createJsParam call with a comma prefixes ",", producing for example
            // 7,'btn','ok',... after the id. A null field becomes a bare null, not a quoted
            // string.
            writerIF.writeText(generatedUicId 
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getId()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getName()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getUrlBase()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getPostName()), true));
            // The trailing "," separates the URL and handler arguments from the click-parameter
            // array that follows.
            writerIF.writeText(createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getPostValue()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getUrl()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getTarget()), true)
                    + createJsParam(EscapeUtil.escapeJsString(
                            dataModel.getClickHandler()), true)
                    + ",");
            // Without an array the click parameters are just the quoted id, for example 'btn'.
            clickParams = "'" + dataModel.getId() + "'";
            parameters = new StringBuffer();
            // A non-null array always replaces the default. For {"a","b"} the result is "'a','b'";
            // an empty array yields "", and the elements are not escaped one by one here.
            if (array != null) {
                if (array.length > 0) {
                    parameters.append("'" + array[0] + "'");
                    for (int i = 1; i < array.length; i++) {
                        parameters.append(",'" + array[i] + "'");
                    }
                }
                clickParams = parameters.toString();
            }
            // createJsParam is called without a comma because the previous text already ended with
            // one. The joined list, quotes included, is escaped as a whole and then quoted once
            // more.
            writerIF.writeText("new Array("
                    + createJsParam(EscapeUtil.escapeJsString(
                    clickParams), false)
                    + ")");
            // The flags are passed as the quoted strings 'true' or 'false', not as JavaScript
            // booleans.
            writerIF.writeText(createJsParam(dataModel.isDisabled(), true) 
                    + createJsParam(dataModel.isHidden(), true) 
                    + createJsParam(dataModel.isIsIMG(), true));
            writerIF.writeText(");");
            // Registers the object just built in _wcgVars.tmp with the page's UIC manager.
            writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText("\n//-->\n");
            writerIF.endElement("script");
        }
        
        
        // ボタン要素を出力する.
        if (dataModel.getType().equals("html")) {
            
            
            // Type "html": a plain input button styled by the look's image-file class.
            writerIF.startElement("input");
            writerIF.writeAttribute("type", "button");
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getImageFile()));
            if (dataModel.isHidden()) {
                writerIF.writeAttribute("style", "display:none");
            }
            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(
                    dataModel.getId()));
            
            // The trailing "return false;" stops the browser's default click action after the
            // handler runs.
            writerIF.writeAttribute("onclick",
                    "_wcgVars.eh.handleOnClick(" + generatedUicId + ")"
                    + "; return false;");
            // The text check comes after the start tag and several attributes have already been
            // written, so that output stays in the writer when this throws.
            if (dataModel.getText() == null) {
                Object[] textParams = {"text", "null"};
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        textParams);
            }
            String esText = EscapeUtil.escapeHtmlAttr(dataModel.getText());
            writerIF.writeAttribute("value", esText);
            // The tooltip goes into the title attribute; a null tip is passed to writeAttribute as
            // it is.
            String esTip = EscapeUtil.escapeHtmlText(dataModel.getTip());
            writerIF.writeAttribute("title", esTip);
            writerIF.endElement("input");
        } else if (dataModel.getType().equals("image")) {


            // Type "image": without isIMG a single input of type image carries the handlers and
            // src. With isIMG an anchor carries the handlers and an img nested inside carries the
            // src.
            if (!dataModel.isIsIMG()) {
                writerIF.startElement("input");
                writerIF.writeAttribute("type", "image");
                
            } else {
                writerIF.startElement("a");
                // about:blank as href makes the anchor a link, and the onclick "return false"
                // keeps it from being followed.
                writerIF.writeAttribute("href", "about:blank");
                if (dataModel.isHidden()) {
                    writerIF.writeAttribute("style", "display:none");
                }
            }
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getImageFile()));
            

            writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(
                    dataModel.getId()));
            // These handlers go on the input or on the anchor, whichever element was opened above,
            // and all are keyed by the same UIC id.
            writerIF.writeAttribute("onmouseover",
                "_wcgVars.eh.handleOnMouseOver(" + generatedUicId + ")");
            writerIF.writeAttribute("onmouseout",
                "_wcgVars.eh.handleOnMouseOut(" + generatedUicId + ")");
            writerIF.writeAttribute("onmousedown",
                "_wcgVars.eh.handleOnMouseDown(" + generatedUicId + ")");
            writerIF.writeAttribute("onmouseup",
                "_wcgVars.eh.handleOnMouseUp(" + generatedUicId + ")");
            writerIF.writeAttribute("onclick",
                "_wcgVars.eh.handleOnClick(" + generatedUicId + ")"
                                        + "; return false;");
            writerIF.writeAttribute("onfocus",
                "_wcgVars.eh.handleOnFocus(" + generatedUicId + ");");
            writerIF.writeAttribute("onblur",
                "_wcgVars.eh.handleOnBlur(" + generatedUicId + ");");
            writerIF.writeAttribute("onkeydown",
                "_wcgVars.eh.handleOnKeyDown(" + generatedUicId
                                        + ", event);");
            writerIF.writeAttribute("onkeyup",
                "_wcgVars.eh.handleOnKeyUp(" + generatedUicId + ", event);");
            writerIF.writeAttribute("onkeypress",
                "_wcgVars.eh.handleOnKeyPress(" + generatedUicId + ", event);");
              
            if (dataModel.isIsIMG()) {
                // The img is opened inside the anchor; its start tag follows the anchor's, and it
                // takes a separate class from the look's isImgStyle.
                writerIF.startElement("img");
                writerIF.writeAttribute(
                        "class",
                        EscapeUtil.escapeHtmlAttr(look.getIsImgStyle()));
            }
            // For isIMG the hidden style lands on the img, with margin:0px; the anchor already
            // received display:none above.
            if (dataModel.isHidden()) {
                if (!dataModel.isIsIMG()) {
                    writerIF.writeAttribute("style", "display:none");
                } else {
                    writerIF.writeAttribute("style",
                            "display:none; margin:0px");

                }
            }
            
            // The name is required here because it forms the image file name below.
            if (dataModel.getName() == null) {
                Object[] nameParams = {"name", "null"};
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        nameParams);
            }
        
            
            // Example: urlBase "/img" and name "ok" give src "/img/ok_nm.gif".
            writerIF.writeAttribute("src",
                    EscapeUtil.escapeHtmlAttr(
                            dataModel.getUrlBase() + "/"
                                    + dataModel.getName()
                                    + "_nm.gif"));
            String espTip = EscapeUtil.escapeHtmlText(dataModel.getTip());
            writerIF.writeAttribute("title", espTip);
            // The same escaped tip serves as both tooltip and alt text.
            writerIF.writeAttribute("alt", espTip);
            if (!dataModel.isIsIMG()) {
                writerIF.endElement("input");
            } else {
                // Closed in reverse nesting order: the img first, then the enclosing anchor.
                writerIF.endElement("img");
                writerIF.endElement("a");
            }
        } else {
            // Any type other than "html" or "image" is reported with its actual value.
            StringBuffer typeBuilder = new StringBuffer();
            typeBuilder.append(dataModel.getType());
            Object[] typeParams = {"type", typeBuilder.toString()};
            throw new WcgAPDataException(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    typeParams);
        }
        // The end log entry is written only when the whole button was rendered without an
        // exception.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    }
    
    
    
    /**
     * javaScriptへのパラメータ埋め込み用.
     * @param javaParam 埋め込む値
     * @param withComma true時カンマ付とする.
     * @return カンマ付文字列<br/>
     */
    private String createJsParam(boolean javaParam, boolean withComma) {
        // Booleans are turned into the strings "true" and "false", so they are written quoted, for
        // example ,'true'.
        if (javaParam) {
            return createJsParam("true", withComma);
        } else {
            return createJsParam("false", withComma);
        }
    }
    
    
    /**
     * javaScriptへのパラメータ埋め込み用.
     * @param javaParam 埋め込む値. nullの場合はnullを出力する.
     * @param withComma true時カンマ付とする.
     * @return カンマ付文字列<br/>
     */
    private String createJsParam(String javaParam, boolean withComma) {
        // Example: ("x", true) gives ",'x'" and (null, false) gives "null". The value is not
        // escaped here, so callers escape it before passing it in.
        StringBuffer ret = new StringBuffer("");
        if (withComma) {
            ret.append(",");
        }
        if (javaParam == null) {
            ret.append("null");
        } else {
            ret.append("'");
            ret.append(javaParam);
            ret.append("'");
        }
        return ret.toString();
    }

    
}
