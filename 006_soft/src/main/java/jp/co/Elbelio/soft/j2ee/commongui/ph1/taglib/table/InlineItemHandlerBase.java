/*
 * Base handler for an inline item tag inside a table definition. On start it resolves rowspan,
 * text and tip from their key attributes and checks that a TheaderItemGroup tag encloses it. It
 * then pushes its own name onto the request's tag-name stack, lets the subclass update the
 * define-table data model of the current transit container, and writes the inline item HTML
 * through that container's fragment writer. doEndTag pops the stack, so start and end calls must
 * pair to keep the stack right for enclosing tags. Each setter runs the EL parser on its attribute
 * and marks the attribute as set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * InlineItemタグのハンドラ基底クラスです。
 */
public abstract class InlineItemHandlerBase extends HandlerBase {

  //============================================================
  //定数定義
  //============================================================
  /** デバッグ用クラス名称 */
  final String className = "InlineItemHandlerBase";

  //============================================================
  //メンバー変数の定義
  //============================================================

  //【テーブルモデル】
  /** 行の結合数 */
  protected String m_rowspan;
  /** 行の結合数キー */
  private String   m_rowspanKey;
  /** 行の結合数EL評価フラグ */
  private boolean  m_rowspanSetted  =  false;
  /** テキスト名 */
  protected String m_text;
  /** テキスト名キー */
  private String   m_textKey;
  /** テキスト名EL評価フラグ */
  private boolean  m_textSetted  =  false;
  /** ツールチップ */
  protected String m_tip;
  /** ツールチップキー */
  private String   m_tipKey;
  /** ツールチップEL評価フラグ */
  private boolean  m_tipSetted  =  false;
  /** テキストの折り返し有無 */
  protected boolean   m_wrap;
  /** テキストの折り返し有無EL評価フラグ */
  private boolean  m_wrapSetted  =  false;

  //============================================================
  //サブクラス向けメソッド
  //============================================================
  /**
   * HTML生成部品Writerを生成します。
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,
                                                                 DefineTableDataModel f_dataModel,
                                                                 DefineTableLook f_look,
                                                                 Numberer f_numberer) {
    // Builds a writer bound to the given output, model, look and numberer; it is protected, so a
    // subclass may return its own writer type.
    return new DefineTableGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

  //============================================================
  //タグハンドラメソッド
  //============================================================
  /**
   *開始タグ処理メソッドです。
   * Webコンテナないで呼び出されます。
   * @throws JspException
   */
  public int doStartTag() throws JspException {
    String methodName  = "doStartTag";
    LoggerHolder.getLogger().
        printStartMethod(className, methodName, "KEHG90000-I", null);
    try{

      //------------------------------------------------------------
      //メンバー変数の編集
      //------------------------------------------------------------
      //プロパティのKey渡しに対応するため、StringResolver・LocaleResolverオブジェクトの取得・キー設定値の決定
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each value is passed with its key to correctStringKey and the result replaces the field;
      // this runs before updateDataModel, so the subclass copies the resolved values into the
      // model.
      this.m_rowspan = correctStringKey(this.m_rowspan, this.m_rowspanKey, localeResolver, stringResolver);
      this.m_text = correctStringKey(this.m_text, this.m_textKey, localeResolver, stringResolver);
      this.m_tip = correctStringKey(this.m_tip, this.m_tipKey, localeResolver, stringResolver);

      //【タグからのSET値】
      //メンバー変数の設定値確定(null)をチェック
      //RequestContextContainer
      RequestContextContainer container = getRequestContextContainer();
      // Without a request context container no stack or transit container can be reached; the
      // exception thrown here is logged and wrapped as a JspException by the catch below.
      if (container == null) {
        LoggerHolder.getLogger().
        printTraceMsg(className, methodName, "KEHG90004-E",
        new Object[]{"container", null});
        //【例外】リクエストコンテキストコンテナが取得できない
        throw new ChicAPDataException(
              className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
      }

      //ネストチェック
      //祖先タグにTheaderItemGroupが居るのかチェック
      //存在しなければ例外とする
      if (container.getTagNameStack().empty() ||
          container.getTagNameStack().search("TheaderItemGroup") < 0) {
        // Stack.search returns -1 when the name is absent, so an enclosing TheaderItemGroup at any
        // depth passes, not only a direct parent.
        throw new ChicAPDataException(
              className, methodName, "KEHG90003-E", new Object[]{"InlineItem",null,null});
      }
      // Pushed only after the nesting check passes, so tags nested in this body find InlineItem on
      // the stack; doEndTag removes it.
      container.getTagNameStack().push("InlineItem");

      //トランジットコンテナからDataModelを取得し、その内容を書き換える
      // DefineTableDataModelを取得
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();
      // peek returns the innermost define-table transit container; if its model is not a
      // DefineTableDataModel the cast fails and the generic catch reports KEHG90005-E.
      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
      //共通メソッドによるDataModel更新
      LoggerHolder.getLogger().
        printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      // Subclass hook; LabelItemHandler, for example, builds an item model from these fields and
      // adds it to the header item group.
      updateDataModel(model);
      LoggerHolder.getLogger().
        printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

      //------------------------------------------------
      //HTML生成部品Writerのセットアップ
      //------------------------------------------------
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

      //HTML出力Writer設定
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // The fragment writer is shared through the transit container, so it is rebound to this
      // page's JspWriter before writing.
      fw.setHTMLWriterIF(impl);
      //インラインアイテムの出力
      impl.initialize();
      // Writing happens between initialize and finalize of the same writer; an exception from
      // writeInlineItemTag skips finalize.
      fw.writeInlineItemTag();
      impl.finalize();
    } catch (ChicException ce) {
      // ログ
      LoggerHolder.getLogger().printException(
          ce.get_className(), ce.get_methodName(),
          ce.get_key(), ce.get_params(), null);
      // A ChicException carries its own class, method, key and parameters, so those are logged
      // rather than this handler's.
      throw new JspException(ce);
    } catch (Exception e) {
        // ログ
        LoggerHolder.getLogger().printException(
            className, methodName, "KEHG90005-E", new Object[]{className}, e);
        // Any other failure, such as a null transit container or a failed cast, is logged under
        // KEHG90005-E with this class name.
        throw new JspException(e);
    }
    LoggerHolder.getLogger().
        printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_BODY_INCLUDE makes the container evaluate the tag body and write it straight to the
    // page output.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * 終了タグ処理メソッドです。
   * Webコンテナないで呼び出されます。
   * @throws JspException
   */
  public int doEndTag() throws JspException {
	String methodName  = "doEndTag";
    LoggerHolder.getLogger().
        printStartMethod(className, methodName, "KEHG90000-I", null);
    // Pops the entry pushed by doStartTag; a pop on an empty stack throws EmptyStackException,
    // which the generic catch turns into a JspException.
    try{

      //【タグからのSET値】
      //メンバー変数の設定値確定(null)をチェック
      //RequestContextContainer
      RequestContextContainer container = getRequestContextContainer();
      if (container == null) {
        LoggerHolder.getLogger().
        printTraceMsg(className, methodName, "KEHG90004-E",
        new Object[]{"container", null});
        //【例外】リクエストコンテキストコンテナが取得できない
        throw new ChicAPDataException(
              className, methodName, "KEHG90004-E", new Object[]{"Common Tag",null});
      }

      //タグスタックをpopする
      container.getTagNameStack().pop();

    }catch (ChicException ce) {
      // ログ
      LoggerHolder.getLogger().printException(
          ce.get_className(), ce.get_methodName(),
          ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      // ログ
      LoggerHolder.getLogger().printException(
          className, methodName, "KEHG90005-E", new Object[]{className}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().
        printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_PAGE lets the rest of the page continue to be processed.
    return EVAL_PAGE;
  }

  //============================================================
  //プロパティアクセッサメソッド(Setterのみ)
  //============================================================
  //【テーブルモデル】
  /**
   * 行の結合数のセッターです。
   * @param f_rowspan 行の結合数
   */
  public void setRowspan(String f_rowspan) {
    // The value is the EL-evaluated attribute; the set flag is shared with setRowspanKey, so it
    // records that either form was given.
    this.m_rowspan = (java.lang.String) elParser("rowspan",f_rowspan,java.lang.String.class);
    this.m_rowspanSetted = true;
  }
  /**
   * 行の結合数KEYプロパティをセットします。
   * <code>HTML/JSPリソースファイル</code>より取得した
   * 行の結合数の値を設定します。
   * @param f_rowspanKey 行の結合数キープロパティ
   */
  public void setRowspanKey(String f_rowspanKey) {
    this.m_rowspanKey = (java.lang.String) elParser("rowspanKey",f_rowspanKey,java.lang.String.class);
    // Sets the same flag as setRowspan, so isRowspanSetted is true whichever of the two attributes
    // appears.
    this.m_rowspanSetted = true;
  }
  /**
   * 行の結合数のセット有無判定です。
   */
  public boolean isRowspanSetted(){
    return this.m_rowspanSetted;
  }
  /**
   * テキスト名のセッターです。
   * @param f_text テキスト名
   */
  public void setText(String f_text) {
    this.m_text = (java.lang.String) elParser("text",f_text,java.lang.String.class);
    this.m_textSetted = true;
  }
  /**
   * テキスト名KEYプロパティをセットします。
   * <code>HTML/JSPリソースファイル</code>より取得した
   * テキスト名の値を設定します。
   * @param f_textKey テキスト名キープロパティ
   */
  public void setTextKey(String f_textKey) {
    this.m_textKey = (java.lang.String) elParser("textKey",f_textKey,java.lang.String.class);
    this.m_textSetted = true;
  }
  /**
   * テキスト名のセット有無判定です。
   */
  public boolean isTextSetted(){
    return this.m_textSetted;
  }
  /**
   * ツールチップのセッターです。
   * @param f_tip ツールチップ
   */
  public void setTip(String f_tip) {
    this.m_tip = (java.lang.String) elParser("tip",f_tip,java.lang.String.class);
    this.m_tipSetted = true;
  }
  /**
   * ツールチップKEYプロパティをセットします。
   * <code>HTML/JSPリソースファイル</code>より取得した
   * ツールチップの値を設定します。
   * @param f_tipKey ツールチップキープロパティ
   */
  public void setTipKey(String f_tipKey) {
    this.m_tipKey = (java.lang.String) elParser("tipKey",f_tipKey,java.lang.String.class);
    this.m_tipSetted = true;
  }
  /**
   * ツールチップのセット有無判定です。
   */
  public boolean isTipSetted(){
    return this.m_tipSetted;
  }
  /**
   * 折り返し有無のセッターです。
   * @param f_wrap テキストの折り返し有無
   */
  public void setWrap(Object f_wrap) {

    if (f_wrap instanceof java.lang.Boolean){
      this.m_wrap = ((java.lang.Boolean) f_wrap).booleanValue();
    }else if(f_wrap instanceof java.lang.String){
      // A String is EL-evaluated as a Boolean; a null result would throw NullPointerException at
      // booleanValue.
      this.m_wrap = ((java.lang.Boolean) elParser("wrap",(java.lang.String) f_wrap,java.lang.Boolean.class)).booleanValue();
    }else{
      // Any other type, null included since instanceof is false for null, is logged and wrapped in
      // an unchecked exception because the setter declares no checked exception.
      ChicAPDataException ex =
        new ChicAPDataException(className, "setWrap", "KEHG90004-E", new Object[]{"wrap", f_wrap});
      // ログ
      LoggerHolder.getLogger().printException(
          ex.get_className(), ex.get_methodName(),
          ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    // Reached only when the value was read as a Boolean, so the flag stays false after a rejected
    // value.
    this.m_wrapSetted = true;
  }
  /**
   * テキストの折り返し有無のセット有無判定です。
   */
  public boolean isWrapSetted() {
    return this.m_wrapSetted;
  }

}
