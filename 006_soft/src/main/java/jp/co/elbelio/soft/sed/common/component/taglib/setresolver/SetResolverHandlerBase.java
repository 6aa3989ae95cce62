/*
 * Base JSP handler for the SetResolver tag. Setters accept the stringResolver, localeResolver and
 * look attributes and reject values of any other type. doStartTag pushes the tag name and builds a
 * data model that the subclass fills through updateDataModel. It then creates a fragment writer,
 * registers writer and model in a TransitContainer and writes the tag's HTML. doEndTag undoes the
 * two pushes in reverse, so the two methods must be called as a pair. Both methods need the
 * request context container, and both log any failure and rethrow it as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.setresolver;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.setresolver.SetResolverGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.setresolver.SetResolverLook;
import jp.co.elbelio.soft.sed.common.component.model.setresolver.SetResolverDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * Subclasses supply updateDataModel, which doStartTag calls after the model exists and before the
 * fragment writer is built; the attribute fields are protected so that the subclass can read them
 * there.
 */
public abstract class SetResolverHandlerBase extends HandlerBase
{
  /******************************************************************************
    定数定義
  *******************************************************************************/
  
  /** クラス名。 */
  private final static String CLASSNAME = "SetResolverHandlerBase";

  /******************************************************************************
    インスタンス変数
  *******************************************************************************/
  
  /** 文字列リソルヴァインスタンス */
  protected StringResolver stringResolver;

  /** 文字列リソルヴァがセットされたか。 */
  private boolean stringResolverSetted = false;

  /** ロケールリソルヴァインスタンス */
  protected LocaleResolver localeResolver;

  /** ロケールリソルヴァがセットされたか。 */
  private boolean localeResolverSetted = false;

  /** ルックアクセスクラスインスタンス */
  protected SetResolverLook lookAccess ;

  /******************************************************************************
    メソッド
  *******************************************************************************/

  /*****************************************************************************
     createGUIFragmentWriterメソッドを定義する。<br>
     該当コンポーネントのGUIフラグメントライタのインスタンスを生成して返す。<br>

     @return GUIフラグメントライタのインスタンス。
   *****************************************************************************/
  protected SetResolverGUIFragmentWriter createGUIFragmentWriter(
                                            HTMLWriterIF writerIF,
                                            SetResolverDataModel dataModel,
                                            SetResolverLook look,
                                            Numberer numberer)
  {
    // Overridable factory; doStartTag passes the page's TaglibHTMLWriterImpl, the updated model,
    // the look from setLook (null if setLook was never called) and the request container's
    // numberer.
    return new SetResolverGUIFragmentWriter(writerIF,
                                            dataModel,
                                            look,
                                            numberer);
  }

  public int doStartTag()
    throws JspException
  {
    String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod( CLASSNAME ,methodName ,"I90000",null);

    try
    {
      // 1. このタグに対応する各種のクラスのインスタンス（リクエストコンテキスト変数（コンテナ））
      // を参照する。
      RequestContextContainer container = getRequestContextContainer();

      // Without the request container, neither the tag stack nor the transit manager can be
      // reached, so WcgAPDataException E90004 is thrown; the WcgException catch below logs it and
      // wraps it in JspException.
      if (container == null)
      {
        // リクエストコンテキスト変数コンテナを参照できない場合はエラーとする。
        LoggerHolder.getLogger().printTraceMsg( CLASSNAME,methodName ,"E90004",
                    new Object[]{"container","null" });
        WcgAPDataException ce = new WcgAPDataException(
                CLASSNAME, methodName, "E90004",
                new Object[]{"Common Tag", "null"});
        throw ce;
      }

      // このタグがSetResolverであることを、リクエストコンテキスト変数コンテナの
      // タグ名スタックに登録する。
      container.getTagNameStack().push( "SetResolver" );

      // HTMLライタのインスタンスを生成する。
      TaglibHTMLWriterImpl htmlWriter = new TaglibHTMLWriterImpl(pageContext.getOut());

      // createGUIFragmentWriter()の引数はHTMLWriterIFなので、それを実装している
      // TaglibHTMLWriterインスタンスを渡す。

      SetResolverDataModel dataModel = (SetResolverDataModel)getDataModelInstance();

      // getDataModelInstance may return null; a fresh SetResolverDataModel is used in that case,
      // so updateDataModel never receives null.
      if (dataModel == null)
      {
        dataModel = new SetResolverDataModel();
      }

      // データモデルのupdateDataModel()を呼び出す。
      LoggerHolder.getLogger().printStartMethod( CLASSNAME ,"updateDataModel" ,"I90000",null);
      // Runs before createGUIFragmentWriter, so the writer receives a model already holding
      // whatever the subclass stored, such as the two resolvers.
      updateDataModel(dataModel);
      LoggerHolder.getLogger().printEndMethod( CLASSNAME ,"updateDataModel" ,"I90001",null);

      //GUIフラグメントライタを作成する。
      SetResolverGUIFragmentWriter fragmentWriter =
        createGUIFragmentWriter(htmlWriter,
                                dataModel,
                                lookAccess,
                                container.getNumberer());

      // 新規のTransit変数コンテナにGUIフラグメントライタとデータモデルを格納し、
      // リクエストコンテキスト変数コンテナのTransit変数コンテナマネージャに登録する。
      TransitContainer transitContainer = new TransitContainer();
      // The writer and model are bundled so that the pair stays registered with the transit
      // manager until doEndTag pops it with popSetResolverTransitContainer.
      transitContainer.setGUIFragmentWriter(fragmentWriter);
      transitContainer.setDataModel(dataModel);

      // Registered before initialize and writeSetResolverTag run.
      container.getTransitContainerManager().addSetResolverTransitContainer(
                                                transitContainer);

      //HTMLライタの初期化処理
      htmlWriter.initialize();

      //セットリゾルバタグ表現生成のWrite ステップ
      fragmentWriter.writeSetResolverTag();

      //HTMLライタのフィニッシュ処理
      htmlWriter.finalize();
    }
    catch (WcgException ce)
    {
      // Framework exceptions are logged with their own class, method, key and parameters rather
      // than this handler's, then wrapped in JspException.
      LoggerHolder.getLogger().printException( ce.get_className(), ce.get_methodName(),
                  ce.get_key(), ce.get_params(), ce );
      throw new JspException(ce);
    }
    catch (Exception e)
    {
      // Any other exception is logged under E90005 with this class name as parameter and is also
      // rethrown as JspException.
      LoggerHolder.getLogger().printException( CLASSNAME, methodName,
                    "E90005", new Object[]{CLASSNAME}, e );
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod( CLASSNAME,methodName ,"I90001",null);
    // EVAL_BODY_INCLUDE makes the JSP container evaluate the tag body directly into the page
    // output, with no body buffering.
    return javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
    throws JspException
  {
    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod( CLASSNAME,methodName ,"I90000",null);

    try
    {
      // 1. このタグに対応する各種のクラスのインスタンス（リクエストコンテキス
      // ト変数（コンテナ））を参照する。

      RequestContextContainer container = getRequestContextContainer();

      // The same E90004 check as doStartTag; if it fails, neither pop happens.
      if (container == null)
      {
        // リクエストコンテキスト変数コンテナを参照できない場合はエラーとする。
        LoggerHolder.getLogger().printTraceMsg( CLASSNAME,methodName ,"E90004",
                    new Object[]{"container","null" });
        WcgAPDataException ce = new WcgAPDataException(
                    CLASSNAME, methodName, "E90004",
                    new Object[]{"Common Tag", "null"});
        throw ce;
      }

      // タグネームスタックから自分の名前をpopする。
      container.getTagNameStack().pop();

      // doStartTag()で登録したTransit変数コンテナをpopして廃棄する。
      container.getTransitContainerManager().popSetResolverTransitContainer();

    }
    catch (WcgException ce)
    {
      // Logged with the exception's own origin data, as in doStartTag.
      LoggerHolder.getLogger().printException( ce.get_className(), ce.get_methodName(),
                      ce.get_key(), ce.get_params(), ce );
      throw new JspException(ce);
    }
    catch (Exception e)
    {
      LoggerHolder.getLogger().printException( CLASSNAME, methodName,
                        "E90005", new Object[]{CLASSNAME}, e );
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod( CLASSNAME,methodName ,"I90001",null);
    // EVAL_PAGE tells the container to continue with the rest of the page.
    return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
  }

  /******************************************************************************
         設定メソッド
   ******************************************************************************/
  /*****************************************************************************
     stringResolverアトリビュートを設定する。
    <p>
     @param stringResolverParam 値となるオブジェクト。
    <p>
   *****************************************************************************/

  public void setStringResolver(Object stringResolverParam)
  {
    // Only a StringResolver is accepted; instanceof is false for null, so a null argument also
    // takes the error path below.
    if (stringResolverParam instanceof StringResolver)
    {
      this.stringResolver = (StringResolver)stringResolverParam;
      stringResolverSetted = true;
      return;
    }

    // 引数エラーとして例外処理する。
    WcgInputDataException ex = new WcgInputDataException(
        CLASSNAME, "setStringResolver", "E90007",
        new Object[]{"stringResolver", stringResolverParam});
    LoggerHolder.getLogger().printException( ex.get_className(), ex.get_methodName(),
                ex.get_key(), ex.get_params(), ex );
    // The WcgInputDataException is logged under E90007 and wrapped in the unchecked
    // RuntimeException, so the setter needs no throws clause.
    throw new RuntimeException(ex);
  }

  /***************************************************************************
     stringResolverアトリビュートが設定されたかを返す。
    <p>
     @return stringResolverアトリビュートが設定されているとtrue。されてないとfalse。
   ***************************************************************************/

  public boolean isStringResolverSetted()
  {
    // Stays false until a valid StringResolver has been accepted; a rejected value leaves the flag
    // unchanged.
    return this.stringResolverSetted;
  }

  /*****************************************************************************
     localeResolverアトリビュートを設定する。
    <p>
     @param localeResolverParam 値となるオブジェクト。
    <p>
   *****************************************************************************/

  public void setLocaleResolver(Object localeResolverParam)
  {
    // The same rule as setStringResolver: null or any other type is logged under E90007 and thrown
    // as RuntimeException.
    if (localeResolverParam instanceof LocaleResolver)
    {
      this.localeResolver = (LocaleResolver)localeResolverParam;
      localeResolverSetted = true;
      return;
    }

    // 引数エラーとして例外処理する。
    WcgInputDataException ex = new WcgInputDataException(
        CLASSNAME, "setLocaleResolver", "E90007",
        new Object[]{"localeResolver", localeResolverParam});
    LoggerHolder.getLogger().printException( ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex );
    throw new RuntimeException(ex);
  }

  /***************************************************************************
     localeResolverアトリビュートが設定されたかを返す。
    <p>
     @return localeResolverアトリビュートが設定されているとtrue。されてないとfalse。
   ***************************************************************************/

  public boolean isLocaleResolverSetted()
  {
    // Set only by a successful setLocaleResolver; a rejected value leaves it unchanged.
    return this.localeResolverSetted;
  }


  /*****************************************************************************
     lookアトリビュートを設定する。
    <p>
     @param lookParam 値となるオブジェクト。
    <p>
   *****************************************************************************/

  public void setLook(Object lookParam)
  {
    // Unlike the resolver setters, no flag records that look was set; doStartTag passes lookAccess
    // on as it stands.
    if (lookParam instanceof SetResolverLook)
    {
      this.lookAccess = (SetResolverLook)lookParam;
      return;
    }

    // 引数エラーとして例外処理する。
    WcgInputDataException ex = new WcgInputDataException(
    		CLASSNAME, "setLook", "E90007",
        new Object[]{"look", lookParam});
    LoggerHolder.getLogger().printException( ex.get_className(), ex.get_methodName(),
            ex.get_key(), ex.get_params(), ex );
    throw new RuntimeException(ex);
  }

}
