/*
 * Handles the start and end of a tab tag that must sit inside a tab group. Attributes arrive
 * through EL-parsed setters. doStartTag resolves each value against its key, checks the required
 * id and the nesting, lets updateDataModel fill the layout's data model, and then writes the tab
 * markup through the layout's fragment writer. The request context container's tag-name stack is
 * the shared state: doStartTag pushes "Tab" after its checks and doEndTag pops it, so the two
 * calls must pair up for each tag. The transit container returned by peekTabLayoutTransitContainer
 * supplies both the data model and the writer.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class TabHandlerBase extends
                                     HandlerBase {

    /**
     * Used as the class name in every log and exception message raised here.
     */
    private static final String CLASSNAME = "TabHandlerBase";

    /**
     * Each attribute has a literal value, a Key variant and a Setted flag. Both setters of a pair
     * raise the same flag, so isXSetted becomes true once either form appears in the tag, even if
     * the value passed is null.
     */
    protected String id;
    private String idKey;
    private boolean idSetted = false;
    protected String tabId;
    private String tabIdKey;
    private boolean tabIdSetted = false;
    protected String image;
    private String imageKey;
    private boolean imageSetted = false;
    protected String imageInactive;
    private String imageInactiveKey;
    private boolean imageInactiveSetted = false;
    protected String text;
    private String textKey;
    private boolean textSetted = false;
    protected String tip;
    private String tipKey;
    private boolean tipSetted = false;

    /**
     * Builds a tab layout writer from the HTML writer, data model, look and numberer. Because it
     * is protected, a subclass can override it to return its own writer.
     */
    protected TabLayoutGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF iface,
                                                                 TabLayoutDataModel model,
                                                                 TabLayoutLook look,
                                                                 Numberer numberer) {
        // GUI部品ライターインスタンス生成
        return new TabLayoutGUIFragmentWriter(iface, model, look, numberer);
    }

    public TabHandlerBase() {
    }

    /**
     * Order matters here: resolve attributes, validate, push onto the stack, update the model,
     * then write. Any failure is logged and rethrown as a JspException.
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger()
            .printStartMethod(CLASSNAME,
                              methodName,
                              "I90000",
                              null);

        try {
            StringResolver sr = getStringResolver();
            LocaleResolver lr = getLocaleResolver();
            // Each attribute is replaced by what correctStringKey returns for the literal value
            // and its key, using the page's locale and string resolvers. Later steps see only this
            // resolved value.
            id = correctStringKey(id, idKey, lr, sr);
            tabId = correctStringKey(tabId, tabIdKey, lr, sr);
            image = correctStringKey(image, imageKey, lr, sr);
            imageInactive = correctStringKey(imageInactive, imageInactiveKey, lr, sr);
            text = correctStringKey(text, textKey, lr, sr);
            tip = correctStringKey(tip, tipKey, lr, sr);

        // 必須属性チェック
            if (id == null) {
                // id is tested after key resolution, so whether the tag passes depends on the
                // value correctStringKey produced, not on which setter was used.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"id","null"});
                throw new WcgAPDataException(CLASSNAME,
                                             methodName,
                                             "E90004",
                                             new Object[]{"id","null"});
            }

            // コンテナ取得
            RequestContextContainer container = getRequestContextContainer();
            // Without a request context container there is no tag stack or transit container, so
            // the tag cannot go on.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME,
                                             methodName,
                                             "E90004",
                                             new Object[]{"Common Tag",
                                                          "null" });
            }

            // タグ構造チェック
            if ((container.getTagNameStack().empty()
                 || (container.getTagNameStack()
                     .search("TabGroup") < 0))) {
                // Stack.search returns the 1-based distance from the top, or -1 if absent. Any
                // TabGroup further down therefore counts as a parent, not only a direct one: for a
                // stack of TabGroup then Other, the search returns 2 and the check passes.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90003", new Object[]{"Tab", "no parent"});
                throw new WcgIllegalTagStructureException(CLASSNAME,
                                                          methodName,
                                                          "E90003",
                                                          new Object[]{ "Tab", "no parent" });
            }

            // The push happens only after every check has passed, so a rejected tag leaves the
            // stack as it was. Tags nested in this body see "Tab" on top until doEndTag pops it.
            container.getTagNameStack().push("Tab");

            // コンテナ(タブレイアウト)取得
            TransitContainer tc = container.getTransitContainerManager().peekTabLayoutTransitContainer();

            // データモデルインスタンス取得
            TabLayoutDataModel model = (TabLayoutDataModel)tc.getDataModel();
            // データモデル更新
            LoggerHolder.getLogger()
                .printStartMethod(TabHandlerBase.CLASSNAME,
                                  "updateDataModel",
                                  "I90000",
                                  null);

            // The model is updated before the writer runs, so the written markup reflects this
            // tag's resolved attributes.
            updateDataModel(model);

            LoggerHolder.getLogger()
                .printEndMethod(TabHandlerBase.CLASSNAME,
                                "updateDataModel",
                                "I90001",
                                null);

            // GUI部品ライタ取得
            TabLayoutGUIFragmentWriter fw = (TabLayoutGUIFragmentWriter)tc.getGUIFragmentWriter();
            // HTMLライタインスタンス生成And注入
            TaglibHTMLWriterImpl iface = new TaglibHTMLWriterImpl(pageContext.getOut());
            // A new HTML writer wraps this page's current JspWriter and is injected into the
            // shared fragment writer, so the tab's output goes to this page.
            fw.setHTMLWriterIF(iface);

            // initialize is called before writeTabTag and finalize after it. If writeTabTag
            // throws, finalize is not reached.
            iface.initialize();

            // タブタグ書き込み
            fw.writeTabTag();

            iface.finalize();

        } catch (WcgException ce) {
            // A WcgException carries its own class, method, key and parameters, and those are
            // logged instead of this method's.
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged under E90005 with this class as the parameter.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"TabHandlerBase"}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger()
            .printEndMethod(CLASSNAME,
                            methodName,
                            "I90001",
                            null);

        // EVAL_BODY_INCLUDE makes the container evaluate the tag body and write it straight to the
        // output.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * Removes the stack entry pushed in doStartTag. An EmptyStackException from pop falls into the
     * generic catch and is rethrown as a JspException.
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger()
            .printStartMethod(CLASSNAME,
                              methodName,
                              "I90000",
                              null);

        try {
            // コンテナ取得
            RequestContextContainer container = getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME,
                                             methodName,
                                             "E90004",
                                             new Object[]{"Common Tag",
                                                          "null" });
            }

            // Pops whatever is on top of the stack; this only matches "Tab" while nested tags pop
            // their own entries.
            container.getTagNameStack().pop();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{"TabHandlerBase"}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger()
            .printEndMethod(CLASSNAME,
                            methodName,
                            "I90001",
                            null);

        return Tag.EVAL_PAGE;
    }

    public void setId(String id) {
        // The incoming value passes through elParser as a String before it is stored. The log
        // string is built from the values held before the change.
        this.id = (String)elParser("TabHandlerBase", "setId", createLogString(this.id, idKey, idSetted), "id" ,id, String.class);
        idSetted = true;
    }

    public void setIdKey(String idKey) {
        // Shares idSetted with setId, so giving only idKey still marks id as set.
        this.idKey = (String)elParser("TabHandlerBase", "setIdKey", createLogString(this.id, this.idKey, idSetted), "idKey" ,idKey, String.class);
        idSetted = true;
    }
    public boolean isIdSetted() {
        return idSetted;
    }

    public void setTabId(String tabId) {
        this.tabId = (String)elParser("TabHandlerBase", "setTabId", createLogString(this.id, idKey, idSetted), "tabId" ,tabId, String.class);
        tabIdSetted = true;
    }

    public void setTabIdKey(String tabIdKey) {
        // Raises the same flag as setTabId, so either form marks tabId as set.
        this.tabIdKey = (String)elParser("TabHandlerBase", "setTabIdKey", createLogString(this.id, idKey, idSetted), "tabIdKey" ,tabIdKey, String.class);
        tabIdSetted = true;
    }
    public boolean isTabIdSetted() {
        return tabIdSetted;
    }

    public void setImage(String image) {
        this.image = (String)elParser("TabHandlerBase", "setImage", createLogString(this.id, idKey, idSetted), "image" ,image, String.class);
        imageSetted = true;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = (String)elParser("TabHandlerBase", "setImageKey", createLogString(this.id, idKey, idSetted), "imageKey" ,imageKey, String.class);
        imageSetted = true;
    }
    public boolean isImageSetted() {
        return imageSetted;
    }

    public void setImageInactive(String imageInactive) {
        this.imageInactive = (String)elParser("TabHandlerBase", "setImageInactive", createLogString(this.id, idKey, idSetted), "imageInactive" ,imageInactive, String.class);
        imageInactiveSetted = true;
    }

    public void setImageInactiveKey(String imageInactiveKey) {
        // Raises the same flag as setImageInactive.
        this.imageInactiveKey = (String)elParser("TabHandlerBase", "setImageInactiveKey", createLogString(this.id, idKey, idSetted), "imageInactiveKey" ,imageInactiveKey, String.class);
        imageInactiveSetted = true;
    }
    public boolean isImageInactiveSetted() {
        return imageInactiveSetted;
    }

    public void setText(String text) {
        this.text = (String)elParser("TabHandlerBase", "setText", createLogString(this.id, idKey, idSetted), "text" ,text, String.class);
        textSetted = true;
    }

    public void setTextKey(String textKey) {
        this.textKey = (String)elParser("TabHandlerBase", "setTextKey", createLogString(this.id, idKey, idSetted), "textKey" ,textKey, String.class);
        textSetted = true;
    }
    public boolean isTextSetted() {
        return textSetted;
    }

    public void setTip(String tip) {
        this.tip = (String)elParser("TabHandlerBase", "setTip", createLogString(this.id, idKey, idSetted), "tip" ,tip, String.class);
        tipSetted = true;
    }

    public void setTipKey(String tipKey) {
        // Raises the same flag as setTip, so isTipSetted covers both the literal value and the key
        // form.
        this.tipKey = (String)elParser("TabHandlerBase", "setTipKey", createLogString(this.id, idKey, idSetted), "tipKey" ,tipKey, String.class);
        tipSetted = true;
    }
    public boolean isTipSetted() {
        return tipSetted;
    }
}
