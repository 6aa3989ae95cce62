/*
 * Renders a breadcrumb trail as an HTML ul list, taking the crumbs from the data model and the CSS
 * class names from the look. For each crumb, writeCrumbTrailTag first emits a script that builds a
 * WcgCrumbTrailUIC object and registers it with _wcgVars.uicManager, then writes the crumb itself.
 * Earlier crumbs become links followed by a delimiter; the last crumb becomes plain emphasized
 * text. Each client-side object and its link share an id from the numberer, which is how the
 * onClick call refers to that object. The two private helpers pick the link target and the send
 * mode, and both the script and the anchor use them.
 */
package jp.co.elbelio.soft.sed.common.component.html.crmtrail;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.crmtrail.Crumb;
import jp.co.elbelio.soft.sed.common.component.bean.crmtrail.CrumbTrail;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.crmtrail.CrumbTrailLook;
import jp.co.elbelio.soft.sed.common.component.model.crmtrail.CrumbTrailDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * このクラスは、CRUMBTRAIL部品のHTML出力を担当するクラスです。
 *
 */
public class CrumbTrailGUIFragmentWriter extends CrumbTrailGUIFragmentWriterBase {

    private static final String CLASSNAME = "CrumbTrailGUIFragmentWriter";  //$NON-NLS-1$
    private static final String UIC_CRUMBTRAIL_CLASSNAME = "WcgCrumbTrailUIC";    //$NON-NLS-1$
    /**
     * The three send modes are written as bare numbers into each crumb's script arguments, and
     * DOGET is also tested to decide whether a link gets the real URL as its href.
     */
    private static final int DOPOST = 0;      // POST送信
    private static final int DOGET = 1;          //リンクを表示動作
    private static final int DONOT = 2;           // なにもしない


    /**
     * コンストラクタ。
     * 文書を出力するためのHTMLWriterIFクラス、
     * 値情報を持っているCrumbTrailDataModelクラス、
     * 各種を表すCrumbTrailLookクラス、
     * ID情報を出力するためのNumbererクラスを利用します。
     * @param writerIF 文書を出力するためのHTMLWriterIFクラス
     * @param dataModel 値情報を持っているCrumbTrailDataModelクラス
     * @param look 各種を表すCrumbTrailLookクラス
     * @param numberer ID情報を出力するためのNumbererクラス
     */
    public CrumbTrailGUIFragmentWriter(HTMLWriterIF writerIF, CrumbTrailDataModel dataModel, CrumbTrailLook look, Numberer numberer) {

        super(writerIF, dataModel, look, numberer);
    }

    /**
     * このメソッドは、CrumbTrailタグを出力します。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public void writeCrumbTrailTag() throws IOException, WcgException {
        String methodName = "writeCrumbTrailTag"; //$NON-NLS-1$
        CrumbTrailDataModel crumbTrailDataModel = dataModel;
        CrumbTrail crmTrailFromModel = crumbTrailDataModel.getCrumbTrailObject();
        // One click handler for the whole trail is passed to the client object of every crumb.
        String clickHandler = crmTrailFromModel.getClickHandler();
        Crumb crums[] = crmTrailFromModel.getCrumbs();

        Object[] errorMessage = null;

        // id値を自動で生成する.
        String elmId = numberer.createNewId();

        if (LoggerHolder.getLogger() != null) {

           LoggerHolder.getLogger().printStartMethod(CLASSNAME,
               methodName, "I90000", null); //$NON-NLS-1$

           // メソッド開始ログ
           StringBuffer traceMsg = new StringBuffer();
           if (crmTrailFromModel != null) {
               traceMsg.append(", crumbTrailObject = " + crmTrailFromModel); //$NON-NLS-1$
           }

           // 開始パラメータ出力
           Object obj[] = {traceMsg.toString()};
           LoggerHolder.getLogger().printTraceMsg(CLASSNAME,
               methodName, "I90002", obj); //$NON-NLS-1$
        }

        // The ul gets the id generated above, and every crumb script also receives that id, tying
        // the client objects to this list.
        writerIF.startElement("ul");
        writerIF.writeAttribute("id", elmId);
        // look
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCrumbTrailStyle()));
        // With zero crumbs the loop never runs, so only an empty ul is written.
        for(int index = 0; index < crums.length; index++) {

            // A fresh id is taken for each crumb, and the same value names the client object in
            // the script and is passed to handleOnClick from the link, so both must use this one
            // call's result.
            String uicId = numberer.createNewId();
            // Declared inside the loop so the key list restarts for every crumb; declaring it
            // outside would make each script's array also contain the keys already written for
            // earlier crumbs.
            String keys = "";
            String keyFromModel = crums[index].getKey();
            String tipFromModel = crums[index].getTip();
            String textFromModel = null;
            String postValueFromModel = null;
            String postNameFromModel = null;
            String urlFromModel = null;

            // A null text is rendered as an empty label.
            if(crums[index].getText() == null) {
                textFromModel = "";
            } else {
                textFromModel = crums[index].getText();
            }

            // A post value without a name to send it under stops the whole rendering with E90004;
            // a name without a value is accepted and still selects POST.
            if(crums[index].getPostValue() != null && crums[index].getPostName() == null) {
                errorMessage = new Object[] {"postName","null","postValue",crums[index].getPostValue()};
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", errorMessage);
            } else {
                postValueFromModel = crums[index].getPostValue();
                postNameFromModel = crums[index].getPostName();
            }

            if(crums[index].getUrl() != null) {
                urlFromModel = crums[index].getUrl();
            }

            // Each crumb gets its own script element, written inside the ul just before that
            // crumb's list item.
            writerIF.startElement("script");
            writerIF.writeAttribute("type", "text/javascript");
            StringBuffer ret = new StringBuffer();
            // _wcgVars.tmp first holds the array of all keys. In the next statement JavaScript
            // evaluates the constructor arguments before assigning, so the array is passed in as
            // an argument and only afterwards is tmp overwritten by the new object.
            ret.append("_wcgVars.tmp= new Array(");
            // Lists the keys of all crumbs, comma separated with no trailing comma. Three crumbs
            // keyed a, b and c give 'a','b','c'. Whether each entry is a quoted key or null is
            // decided by that crumb's own key.
            for(int otherIndex = 0 ; otherIndex < crums.length; otherIndex++) {
                if(crums[otherIndex].getKey() != null) {
                    keys = keys + "'" + EscapeUtil.escapeJsString(crums[otherIndex].getKey()) + "'";
                } else {
                    keys = keys + "null";
                }
                if(otherIndex != (crums.length - 1)) {
                    keys = keys + ",";
                }
             }
            ret.append(keys + ");");
            // The arguments are, in order: object id, list id, this crumb's key, the key array,
            // post name, post value, URL, target, send mode and click handler. The string values
            // are JS-escaped before being turned into parameters, and the send mode is appended as
            // a plain number.
            ret.append("_wcgVars.tmp= new " + UIC_CRUMBTRAIL_CLASSNAME + "('" + uicId + "'" +     //$NON-NLS-1$   //$NON-NLS-2$
                       "," +                                                                      //$NON-NLS-1$
                       "'"+ elmId + "'" +                                     //$NON-NLS-1$   //$NON-NLS-2$
                       GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(keyFromModel), true)+
                       "," +                                                                      //$NON-NLS-1$
                       "_wcgVars.tmp" +
					   GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(postNameFromModel), true) +
					   GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(postValueFromModel), true) +
					   GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(urlFromModel), true) +
					   GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(toJsTargetFromCrums(crums, index)), true) +
                       ","+
                       toJsSendTypeFromCrums(crums, index) +
                       GUIFragmentWriterUtil.createJsParam(clickHandler, true) +
                       ");");
            // Registration uses tmp as it stands after the constructor call, which is the new
            // object.
            ret.append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
            writerIF.writeText(ret.toString());
            writerIF.endElement("script");

            // 最後のnode出力
            if(index == (crums.length -1)) {
                // The last crumb gets no anchor, no onClick and no delimiter, only emphasized
                // text.
                writerIF.startElement("nobr");
                writerIF.startElement("li") ;
                writerIF.startElement("em");
                // With no anchor here, the tooltip, when present, goes on the em element.
                if(tipFromModel != null) {
                   writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
                }

                // look
                if(look.getCrumbTrailLeaf() != null) {
                    writerIF.startElement("span");
                    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCrumbTrailLeaf()));
                    writerIF.writeText(EscapeUtil.escapeHtmlText(textFromModel));
                    writerIF.endElement("span");
                } else {
                    writerIF.writeText(EscapeUtil.escapeHtmlText(textFromModel));
                }
                writerIF.endElement("em");
                writerIF.endElement("li");
                writerIF.endElement("nobr");
            } else {
                writerIF.startElement("nobr");
                writerIF.startElement("li") ;
                writerIF.startElement("a");
                // Only a crumb with a URL and no post name gets that URL as its href. POST and
                // do-nothing crumbs get about:blank instead; for example, post name "id" with URL
                // "/next" gives DOPOST and therefore about:blank.
                if(toJsSendTypeFromCrums(crums, index) == DOGET) {
                    writerIF.writeAttribute("href", EscapeUtil.escapeHtmlAttr(urlFromModel));
                } else {
                    writerIF.writeAttribute("href", "about:blank");
                }
                writerIF.writeAttribute("target", EscapeUtil.escapeHtmlAttr(toJsTargetFromCrums(crums, index)));
                if(tipFromModel != null) {
                    writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
                }
                // Returning the handler's result from onClick lets the handler cancel the
                // browser's own navigation by returning false.
                writerIF.writeAttribute("onClick", "return _wcgVars.eh.handleOnClick("+uicId+","+"this"+")");

                // look
                if(look.getCrumbTrailNode() != null) {
                    writerIF.startElement("span");
                    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCrumbTrailNode()));
                    writerIF.writeText(EscapeUtil.escapeHtmlText(textFromModel));
                    writerIF.endElement("span");
                } else {
                    writerIF.writeText(EscapeUtil.escapeHtmlText(textFromModel));
                }

                writerIF.endElement("a");

                // Every crumb except the last is followed by a separator made of a non-breaking
                // space, a greater-than sign and another non-breaking space, wrapped in a span
                // only when the look supplies a delimiter class.
                if(look.getCrumbTrailDelimiter() != null) {
                    writerIF.startElement("span");
                    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getCrumbTrailDelimiter()));
                    writerIF.writeText("&nbsp;");
                    writerIF.writeText("&gt");
                    writerIF.writeText("&nbsp;");
                    writerIF.endElement("span");
                } else {
                    writerIF.writeText("&nbsp;");
                    writerIF.writeText("&gt");
                    writerIF.writeText("&nbsp;");
                }

                writerIF.endElement("li");
                // nobr keeps each crumb and its separator together on one line, while wbr marks a
                // point where a line break is allowed.
                writerIF.startElement("wbr");
                writerIF.endElement("nobr");

            }
        }
        writerIF.endElement("ul");

         // The end log is written only on normal completion; the E90004 exception skips it.
         if (LoggerHolder.getLogger() != null) {
           LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null); //$NON-NLS-1$
        }
    }

    /**
     * The target defaults to _self when the crumb sets none, and the same value feeds both the
     * script argument and the anchor's target attribute.
     */
    private String toJsTargetFromCrums(Crumb[] crums,int index) {
        if(crums[index].getTarget() != null) {
            return crums[index].getTarget();
        } else {
            return "_self";
        }
    }

    /**
     * POST wins whenever a post name is set, even if a URL is also given. For example, name "q"
     * with URL "/a" gives DOPOST, URL alone gives DOGET, and neither gives DONOT.
     */
    private int toJsSendTypeFromCrums(Crumb[] crums,int index) {
        if(crums[index].getPostName() != null) {
            return DOPOST;
        } else {
            if(crums[index].getUrl() != null) {
                return DOGET;
            } else {
                return DONOT;
            }
        }
    }
}
