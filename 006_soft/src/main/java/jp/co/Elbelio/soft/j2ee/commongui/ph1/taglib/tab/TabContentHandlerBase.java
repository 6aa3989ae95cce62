/*
 * Base handler for a tab-content tag that must sit inside a TabLayout tag. At start it resolves
 * the parent tab id through correctStringKey, checks the tag-name stack for an enclosing
 * "TabLayout" and pushes "TabContent". It then works entirely on the enclosing layout's transit
 * container: that container's data model receives the subclass update, and its shared GUI writer
 * emits the content start tag. The end tag pops the name and uses the same writer for the closing
 * markup. No transit container of its own is created, so it depends on the TabLayout tag having
 * registered one.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.tab.TabLayoutGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * タブコンテンツタグを処理するHandlerClassの基本APクラスです。<br>
 */
public abstract class TabContentHandlerBase extends HandlerBase{

  /**
   * クラス名
   */
  final String className = "TabContentHandlerBase";

  /**
   * 親タブレイアウトタグIDです。<br>
   * このタブコンテンツタグが関連するタブレイアウトタグのIDをセットします。
   */
  protected String m_relatedTabId;

  /**
   * 親タブレイアウトタグIDキーです。<br>
   * 国際化した文字列を取得するためのキーです。
   */
  private String m_relatedTabIdKey;

  /**
   * 親タブレイアウトタグIDに値が設定されたかどうかです。
   */
  private boolean m_relatedTabIdSetted = false;

  /**
   * TabLayoutGUIFragmentWriterを生成するメソッドです。<br>
   * 業務システムでGUI部品ライターを切替える場合、
   * createGUIFragmentWriterメソッドをオーバーライドし、特化クラスのインスタンスを返却します。
   *
   * @param f_writerIF ウェブ画面出力インタフェース
   * @param f_dataModel データモデル
   * @param f_look 表示Look情報
   * @param f_numberer 連番生成器
   * @return GUI部品ライター新しく生成するTabLayoutGUIFragmentWriterのインスタンス
   */
  protected TabLayoutGUIFragmentWriter
  createGUIFragmentWriter(
    HTMLWriterIF f_writerIF,
    TabLayoutDataModel f_dataModel,
    TabLayoutLook f_look,
    Numberer f_numberer){
    // Overridable factory for the TabLayout writer type; doStartTag and doEndTag here never call
    // it and instead reuse the writer stored by the enclosing layout.
    return new TabLayoutGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

  /**
  ・doStartTagメソッド
  ・引数なし
  ・戻値：スキップ値EVAL_BODY_INCLUDE
  ・例外：JSP例外
  ・擬似コード：
  （目的）TabContentタグを処理するメソッドです。
  （入力）なし
  （処理）
  １,文字列リソス管理オブジェクトを生成。
  ２,リクエストコンテキストコンテナーオブジェクトを
  ページコンテキストの属性スコープから読み込み。
  ３,自分のタグの入れ子チェック。
  ４,リクエストコンテキストコンテナーオブジェクトに
  TabContentタグ名をセットする。
  ５,TransitContainerを現在のスタック最上部から取得
  ６,自分のデータモデルを取得
  ７,プログラマにアプリケーション固有のチューンアップ処理を行う機会を与える
  ８,スタックからGUIFragmentWriterを取得
  ９,スコープ（画面のライター）を初期化
  １０,タブコンテンツ開始タグを出力する。
  １１,スコープの終了処理
  （出力）なし
  */
  public int doStartTag() throws JspException{

    String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

    try {
      // 国際化メッセージ獲得用インターフェース
      StringResolver stringResolver;
      // 言語リゾルバ
      LocaleResolver localeResolver;

      // 文字列リソス管理オブジェクトを生成。
      stringResolver = getStringResolver();
      // Both resolvers are fetched before any container check because correctStringKey needs them;
      // its result overwrites m_relatedTabId, which TabContentHandler then copies into the model.
      localeResolver = getLocaleResolver();

      // リソース文字列の解析
      m_relatedTabId = correctStringKey(m_relatedTabId,
                                        m_relatedTabIdKey,
                                        localeResolver,
                                        stringResolver);

      // リクエストコンテキストコンテナーオブジェクト獲得
      RequestContextContainer container = getRequestContextContainer();
      /* NullPointerExceptionチェック */
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", 
          new Object[]{"container", null});
        throw new ChicAPDataException(
          className,methodName, "KEHG90004-E", 
          new Object[]{"Common Tag", null});
      }

      // 自分のタグの入れ子チェック。
      // タグ名スタックが空、またはスタック内にTabLayout開始タグがない場合
      if (container.getTagNameStack().empty() ||
          container.getTagNameStack().search("TabLayout") < 0) {
        // Runs before the push, so a misplaced TabContent leaves the stack untouched. For example,
        // the stack ["SetResolver", "TabLayout"] passes, while ["SetResolver"] gives a negative
        // search result and raises KEHG90003-E.
        throw new ChicAPDataException(
                    className, 
                    methodName, 
                    "KEHG90003-E", 
                    new Object[]{"TabContent", null, null});
      }

      // コンテナにタブコンテンツタグ名をセットする。
      container.getTagNameStack().push("TabContent");

      /* TransitContainerを現在のスタック最上部から取得 */
      TransitContainer relatedTabLayoutTransitContainer;
      // The container is read without removing it, so the same container serves later TabContent
      // tags and this tag's doEndTag.
      relatedTabLayoutTransitContainer = 
        container.getTransitContainerManager().peekTabLayoutTransitContainer();

      /* 自分のデータモデルを取得 */
      TabLayoutDataModel dataModel = 
        (TabLayoutDataModel)relatedTabLayoutTransitContainer.getDataModel();

      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      // The model belongs to the enclosing layout, so the subclass hook changes shared state
      // rather than a per-tag model; a model of another type fails the cast above and ends as a
      // KEHG90005-E JspException.
      updateDataModel(dataModel);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);

      /* スタックからGUIFragmentWriterを取得 */
      TabLayoutGUIFragmentWriter gui =
        (TabLayoutGUIFragmentWriter)relatedTabLayoutTransitContainer.getGUIFragmentWriter();

      /* GUIスコープの初期化を行う */
      TaglibHTMLWriterImpl f_objHTML = new TaglibHTMLWriterImpl(this.pageContext.getOut());
      // The writer is shared with the enclosing layout, so it is rebound to a fresh wrapper around
      // this tag's current JspWriter before writing; without this it would write through whatever
      // HTML writer was set on it last.
      gui.setHTMLWriterIF(f_objHTML);

      f_objHTML.initialize();

      /* タブコンテンツ開始タグを出力する */
      gui.startTabContentTag();

      /* GUIスコープ終了処理を行う */
      f_objHTML.finalize();
    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(),
                                              ce.get_methodName(),
                                              ce.get_key(),
                                              ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(className, 
                                              methodName, 
                                              "KEHG90005-E", 
                                              new Object[]{className},e);
      // 予期せぬエラーとしてJSP例外をreturn
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_BODY_INCLUDE lets the tab body render between the start and end markup written by the
    // shared writer.
    return Tag.EVAL_BODY_INCLUDE;
  }


  /**
 ・doEndTagメソッド
 ・引数なし
 ・戻値：スキップ値EVAL_PAGE
 ・例外：JSP例外
 ・擬似コード：
 （目的）TabContentタグを処理するメソッドです。
 （入力）なし
 （処理）
 １,リクエストコンテキストコンテナーオブジェクトを
   ページコンテキストの属性スコープから読み込み。
 ２,リクエストコンテナオブジェクトのタグ名スタックから、
   自分のタグ名を除去
 ３,TransitContainerを現在のスタック最上部から取得
 ４,取得したTransitContainer内のGUIFragmentWriterを取得
 ５,スコープ（画面のライター）を初期化
 ６,タブコンテンツ終了タグを出力する。
 ７,スコープの終了処理
 * （出力）なし
 */
  public int doEndTag() throws JspException{

    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

    try {
      // The end tag repeats the null check because it fetches the container on its own rather than
      // keeping it from doStartTag.
      RequestContextContainer container = getRequestContextContainer();
      /* NullPointerExceptionチェック */
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(
          className, methodName, "KEHG90004-E", 
          new Object[]{"container", null});
        throw new ChicAPDataException(
          className,methodName, "KEHG90004-E", 
          new Object[]{"Common Tag", null});
      }

      // タブコンテンツタグ名をタグ名スタックから削除する
      // (doStartTag()でプッシュした最上段の"TabContent"をポップする)
      container.getTagNameStack().pop();

      /* TransitContainerを現在のスタック最上部から取得 */
      TransitContainer relatedTabLayoutTransitContainer;
      // The container is looked up again rather than kept from doStartTag; updateDataModel is not
      // called here, so the model changes only at the start tag.
      relatedTabLayoutTransitContainer =
        container.getTransitContainerManager().peekTabLayoutTransitContainer();

      /* スタックからGUIFragmentWriterを取得 */
      TabLayoutGUIFragmentWriter gui =
        (TabLayoutGUIFragmentWriter)relatedTabLayoutTransitContainer.getGUIFragmentWriter();

      /* GUIスコープの初期化を行う */
      TaglibHTMLWriterImpl f_objHTML = new TaglibHTMLWriterImpl(this.pageContext.getOut());
      // Other TabContent tags rebind the same shared writer, so it is rebound here before the
      // closing markup is written.
      gui.setHTMLWriterIF(f_objHTML);

      f_objHTML.initialize();

      /* タブコンテンツ終了タグを出力する */
      gui.endTabContentTag();
      /* GUIスコープの終了処理を行う */
      f_objHTML.finalize();
    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(),
                                              ce.get_methodName(),
                                              ce.get_key(),
                                              ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(className, 
                                              methodName, 
                                              "KEHG90005-E", 
                                              new Object[]{className},e);
      // 予期せぬエラーとしてJSP例外をreturn
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // EVAL_PAGE continues processing the rest of the page.
    return Tag.EVAL_PAGE;
  }

  // *************************************************************************
  // ----------------------
  // セッターメソッド
  // ----------------------

  /**
   * <code>relatedTabId</code>プロパティにアクセスするメソッドです。<br>
   * @param f_relatedTabId 親タブレイアウトタグID
   */
  public void setRelatedTabId(String f_relatedTabId){
    // elParser evaluates the value with String as the target type; the String Class is loaded once
    // and cached in the static field.
    m_relatedTabId = 
      (String)elParser("relatedTabId", f_relatedTabId, 
        stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    m_relatedTabIdSetted  = true;
  }

  /**
   * <code>relatedTabIdKey</code>プロパティにアクセスするメソッドです。<br>
   * @param f_relatedTabIdKey 親タブレイアウトタグIDキー
   */
  public void setRelatedTabIdKey(String f_relatedTabIdKey){
    m_relatedTabIdKey = (String)elParser(
                "relatedTabIdKey",
                f_relatedTabIdKey,
                stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
    // Both setters raise the same flag, so isRelatedTabIdSetted is true when either the id or its
    // key was given.
    m_relatedTabIdSetted  = true;
  }

  /**
   * <code>relatedTabId</code>プロパティが、JSPファイル中で設定されたか判別します。
   *
   * @return relatedTabIdプロパティに値が設定されたか(true or false)
   */
  public boolean isRelatedTabIdSetted(){
    return m_relatedTabIdSetted;
  }

  //-------------- EL式キャッシュ用
  static Class stringClass;


  //-------------- ユーティリティ
  static Class loadClass(String className) {
      try {
          // Missing classes surface as NoClassDefFoundError carrying the original message.
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
