/*
 * Renders one list-box item inside an enclosing list-box tag, reusing the list's shared data model
 * and fragment writer rather than creating its own. Attribute setters store the id, text and
 * value, each either directly or as a string key, plus a selected flag, and mark which ones were
 * given. In doStartTag the key forms are resolved first, then id is required and a ListBox tag
 * must be on the request's tag-name stack, after which "ListBoxItem" is pushed. Next the enclosing
 * list's transit container is peeked, updateDataModel fills its model, and the item tag is
 * written. doEndTag pops the tag-name stack again.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.listbox;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.listbox.ListBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.listbox.ListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * 選択リスト(単一選択)．選択リスト要素を表すタグのハンドラである．
 */
public abstract class ListBoxItemHandlerBase extends HandlerBase
{
    /**
     * Class name passed to every log call and exception in this class, so messages name the
     * handler base rather than the concrete subclass.
     */
    private static final String CLASSNAME = "ListBoxItemHandlerBase";

    // ===================== インスタンス変数 =====================

  /**
   * 選択リスト要素のID。
   */
    protected String id;

    /**
     * Key form of id; doStartTag passes id and idKey together to correctStringKey and stores the
     * result back into id.
     */
    private String  idKey;

    /**
     * True once setId or setIdKey has run; both setters share this one flag, so it cannot tell
     * which form was given.
     */
    private boolean idSetted = false;

  /**
   * 選択リスト要素表示文字列。
   */
    protected String  text;

    /**
     * Key form of text, resolved together with text in doStartTag the same way as idKey.
     */
    private String  textKey;

    /**
     * Set by either setText or setTextKey.
     */
    private boolean textSetted = false;

  /**
   * 選択リスト要素の選択値。
   */
    protected String  value;

    /**
     * Key form of value, resolved together with value in doStartTag.
     */
    private String  valueKey;

    /**
     * Set by either setValue or setValueKey.
     */
    private boolean valueSetted = false;

  /**
   * 選択リスト要素を選択済みにするかの設定。
   */
    protected boolean selected = false;

    /**
     * Becomes true only when setSelected accepts its argument; a rejected argument throws before
     * this is set.
     */
    private boolean selectedSetted = false;


    /**
     * Builds a list-box fragment writer from an HTML writer, model, look and numberer; doStartTag
     * below does not call it and instead reuses the writer stored by the enclosing list.
     */
    protected ListBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF htmlWriterIf,
                                                               ListBoxDataModel dataModel,
                                                               ListBoxLook look, Numberer numberer)
    {
        return new ListBoxGUIFragmentWriter(htmlWriterIf, dataModel, look, numberer);
    }

    /**
     * &lt;wcg:listboxitem&gt;の開始タグを処理します．
     * @return 常に{@link javax.servlet.jsp.tagext.Tag#EVAL_BODY_INCLUDE Tag.EVAL_BODY_INCLUDE}
     */
    public int doStartTag()
        throws JspException
    {
        final String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(
                CLASSNAME, methodName, "I90000", null);

        try
        {
          // 文字列キーの指定の解決
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            // Each field is overwritten with the resolved result before any check runs, so the id
            // check below sees the value after its key has been resolved, not the raw attribute.
            id          = correctStringKey(id,    idKey,    localeResolver, stringResolver);
            text        = correctStringKey(text,  textKey,  localeResolver, stringResolver);
            value       = correctStringKey(value, valueKey, localeResolver, stringResolver);

          // 必須項目のチェック
            if (id == null) {
                // Only id is required here; text and value may still be null when the model is
                // updated.
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
                throw new WcgAPDataException(
                        CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
            }

          // コンテナ取得
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                // Without the request-wide container there is no tag-name stack or transit
                // container to work with, so processing stops here.
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }

          // 親タグのチェック
            if (container.getTagNameStack().empty()
                    || container.getTagNameStack().search("ListBox") < 0) {
                // Stack.search returns -1 only when "ListBox" is absent from the whole stack, so
                // nesting at any depth is accepted; with stack [ListBox, Foo] and Foo on top,
                // search gives 2 and the item proceeds.
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90003", new Object[] { "ListBoxItem", "no parent" });
                throw new WcgIllegalTagStructureException(
                        CLASSNAME, methodName, "E90003", new Object[] { "ListBoxItem", "no parent" });
            }
            else {
                // Pushed only after the parent check passes; doEndTag pops one entry to keep the
                // stack balanced with this push.
                container.getTagNameStack().push("ListBoxItem");
            }

            // The item reads the enclosing list's transit container without adding one, so its
            // model and writer are the list's own shared objects.
            TransitContainer transitContainer = container.getTransitContainerManager().peekListBoxTransitContainer();
            ListBoxDataModel dataModel  = (ListBoxDataModel)transitContainer.getDataModel();

          // データモデルの更新
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, "updateDataModel", "I90000", null);

            // The shared model is updated before writing, so writeListBoxItemTag below sees this
            // item's attributes.
            updateDataModel(dataModel);

            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, "updateDataModel", "I90001", null);

          // GUIフラグメント初期化
            ListBoxGUIFragmentWriter writer =
                (ListBoxGUIFragmentWriter)transitContainer.getGUIFragmentWriter();

            // A new HTML writer over the current page output is installed in the shared writer, so
            // the item's markup goes to this tag's JspWriter rather than whichever writer the list
            // stored.
            TaglibHTMLWriterImpl htmlWriter =
                new TaglibHTMLWriterImpl(pageContext.getOut());
                writer.setHTMLWriterIF(htmlWriter);


            // initialize and finalize bracket the single write call; finalize is skipped if the
            // write throws, since control jumps to the catch blocks.
            htmlWriter.initialize();

          // タグ出力
            writer.writeListBoxItemTag();

            htmlWriter.finalize();
        }
        catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and parameters it carries, then
            // wrapped in a JspException for the container.
            LoggerHolder.getLogger().printException(
                    ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);

            throw new JspException(ce);
        }
        catch (Exception e) {
            // Any other exception is logged under this class with key E90005 and likewise wrapped.
            LoggerHolder.getLogger().printException(
                    CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);

            throw new JspException(e);
        }

        // Reached only when the try block completes, so start and end log entries pair up only on
        // success.
        LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);

        // Evaluates the tag body directly into the page output.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * &lt;wcg:listboxitem&gt;の終了タグを処理します．
     * @return 常に{@link javax.servlet.jsp.tagext.Tag#EVAL_PAGE Tag.EVAL_PAGE}
     */
    public int doEndTag()
        throws JspException
    {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000", null);

        try
        {
          // コンテナを取得
            RequestContextContainer container = getRequestContextContainer();

            if (container != null) {
                // Pops whatever entry is on top, which is the "ListBoxItem" pushed in doStartTag
                // when nested tags in the body have balanced their own pushes.
                container.getTagNameStack().pop();
            }
            else {
                LoggerHolder.getLogger().printTraceMsg(
                        CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                // The same missing-container case as in doStartTag, reported here when the end tag
                // is reached.
                throw new WcgAPDataException(
                        CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }
        }
        catch (WcgException ce) {
            LoggerHolder.getLogger().printException(
                    ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);

            throw new JspException(ce);
        }
        catch (Exception e) {
            LoggerHolder.getLogger().printException(
                    CLASSNAME, methodName, "E90005", new Object[] { CLASSNAME }, e);

            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001", null);

        // Lets the rest of the page continue to be evaluated.
        return Tag.EVAL_PAGE;
    }

  /**
   *  選択リスト要素の IDを設定します。
   */
    public void setId(String id)
    {
        // elParser converts the attribute to a String using the cached String class; the log
        // string is built from the current id fields, before this assignment.
        this.id = (String)elParser(
                      CLASSNAME, "setId",
                      createLogString(this.id, this.idKey, this.idSetted),
                      "id", id,
                      stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        this.idSetted   = true;
    }

  /**
   *  選択リスト要素のID（文字列キー）を設定します。
   */
    public void setIdKey(String idKey)
    {
        this.idKey = (String)elParser(
                         CLASSNAME, "setIdKey",
                         createLogString(this.id, this.idKey, this.idSetted),
                         "idKey", idKey,
                         stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // Marks the same idSetted flag as setId, so isIdSetted answers for both forms.
        this.idSetted   = true;
    }

    public boolean isIdSetted()
    {
        return this.idSetted;
    }

  /**
   *  選択リスト要素の表示文字列を設定します。
   */
    public void setText(String text)
    {
        // Text and value setters still pass the id fields as log context, so their messages
        // identify the item by its id as set so far.
        this.text = (String)elParser(
                        CLASSNAME, "setText",
                        createLogString(this.id, this.idKey, this.idSetted),
                        "text", text,
                        stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        this.textSetted = true;
    }

  /**
   *  選択リスト要素の表示文字列（文字列キー）を設定します。
   */
    public void setTextKey(String textKey)
    {
        this.textKey = (String)elParser(
                           CLASSNAME, "setTextKey",
                           createLogString(this.id, this.idKey, this.idSetted),
                           "textKey", textKey,
                           stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        this.textSetted = true;
    }

    public boolean isTextSetted()
    {
        return this.textSetted;
    }

  /**
   *  選択リスト要素の選択値を設定します。
   */
    public void setValue(String value)
    {
        this.value = (String)elParser(
                         CLASSNAME, "setValue",
                         createLogString(this.id, this.idKey, this.idSetted),
                         "value", value,
                         stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        this.valueSetted = true;
    }

  /**
   *  選択リスト要素の選択値（文字列キー）を設定します。
   */
    public void setValueKey(String valueKey)
    {
        this.valueKey = (String)elParser(
                            CLASSNAME, "setValueKey",
                            createLogString(this.id, this.idKey, this.idSetted),
                            "valueKey", valueKey,
                            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        this.valueSetted = true;
    }

    public boolean isValueSetted()
    {
        return this.valueSetted;
    }

  /**
   *  選択リスト要素を選択済みにするかの設定をします。
   */
    public void setSelected(Object  selected)
    {
        // A Boolean argument is unboxed directly without going through elParser.
        if (selected instanceof Boolean) {
            this.selected = ((Boolean)selected).booleanValue();
        }
        else if (selected instanceof String) {
            // A String goes through elParser with the Boolean class, and the returned Boolean is
            // then unboxed.
            this.selected = ((Boolean)elParser(
                                  CLASSNAME, "setSelected",
                                  createLogString(this.id, this.idKey, this.idSetted),
                                  "selected", (String)selected,
                                  booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass)).
                                booleanValue();
        }
        else {
            // Any other type, including null since instanceof fails for null, is rejected; for
            // example setSelected(Integer.valueOf(1)) lands here and logs E90004 with the id
            // context, the attribute name and the argument.
            WcgInputDataException ce = new WcgInputDataException(
                CLASSNAME, "setSelected", "E90004", new Object[] { createLogString(this.id, this.idKey, this.idSetted), "selected", selected });

            LoggerHolder.getLogger().printException(
                ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);

            // Wrapped in an unchecked RuntimeException because the setter declares no checked
            // exceptions.
            throw new RuntimeException(ce);
        }

        this.selectedSetted = true;
    }

  /**
   *  選択リスト要素を選択済みにするかの設定が行われたか否か。
   */
    public boolean isSelectedSetted()
    {
        return this.selectedSetted;
    }

    /**
     * Class objects cached on first use by the ternary in each setter, then reused by every
     * instance of the class; each one holds a single Class object loaded by name.
     */
    static Class stringClass;
    static Class booleanClass;

  /**
   * クラス名からクラスを読み込む．
   */
  	static Class loadClass(String name)
  	{
  		try {
  		  // Loads the named class through Class.forName.
  		  return Class.forName(name);
  		} catch (ClassNotFoundException e) {
  		  // ClassNotFoundException is converted to an unchecked NoClassDefFoundError so callers in
  		  // setters need no throws clause.
  		  throw new NoClassDefFoundError(e.getMessage());
  		}
  	}

}
