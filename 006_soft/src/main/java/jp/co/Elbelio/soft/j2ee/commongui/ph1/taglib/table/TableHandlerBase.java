/*
 * Drives a Table tag that sits inside a DefineTable tag. The attribute setters store sortAt,
 * filteringAt, height and width, or their Key forms, after EL parsing. doStartTag resolves those
 * values and checks that sortAt and filteringAt exist and that a DefineTable entry is on the
 * tag-name stack. It then lets a subclass update the shared DefineTableDataModel and writes the
 * table's opening markup. doEndTag writes the closing markup. Both methods share state through the
 * request's RequestContextContainer: start pushes "Table" onto its tag-name stack and end pops it,
 * and both read the model and fragment writer from the peeked DefineTable transit container.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * DefineTableタグに紐づけられたTableタグのハンドラベースクラスです。
 */

public abstract class TableHandlerBase extends HandlerBase {
	/**
	 * Class label passed to every log call and exception here. Fields are not overridden, so
	 * subclasses that run these methods still log as TableHandlerBase.
	 */
	final String className = "TableHandlerBase";

	/**
	 * ソートされている項目のIDを格納するプロパティ。
	 */
	protected String m_sortAt;
	/**
	 * Key form of sortAt. doStartTag passes it with m_sortAt to correctStringKey and stores the
	 * result back in m_sortAt.
	 */
	private String m_sortAtKey;
	/**
	 * Set to true by both setSortAt and setSortAtKey, so isSortAtSetted cannot tell which form was
	 * supplied.
	 */
	private boolean m_sortAtSetted = false;
	/**
	 * 絞込みされている項目のIDを格納するプロパティ。
	 */
	protected String m_filteringAt;
	/**
	 * Key form of filteringAt, resolved against m_filteringAt in doStartTag in the same way as
	 * sortAt.
	 */
	private String m_filteringAtKey;
	private boolean m_filteringAtSetted = false;
	/**
	 * 表の高さを格納するプロパティ。
	 */
	protected String m_height;
	/**
	 * Key form of height. Unlike sortAt and filteringAt, height is not required after resolution.
	 */
	private String m_heightKey;
	private boolean m_heightSetted = false;
	/**
	 * 表の幅を格納するプロパティ。
	 */
	protected String m_width;
	/**
	 * Key form of width. It is also optional, with no null check after resolution.
	 */
	private String m_widthKey;
	private boolean m_widthSetted = false;
	/**
	 * String class handed to elParser by every setter. The first setter call fills it through
	 * classForName, and later calls reuse the cached value.
	 */
	static Class stringClass;

	/***
	 * GUIフラグメントを作成するWriterを生成するメソッドです。
	 * 各プラットフォームHandlerBase、各プラットフォームTableHandlerBase、各プラットフォームDefineTableHandlerBaseでオーバーライドをしてください。
	 *
	 * @param f_writerIF フラグメントを作成時に利用するHTMLWriterIF
	 * @param f_dataModel フラグメントを生成する元となるデータモデル
	 * @param f_look フラグメントを生成する元となるLook
	 *
	 * @return 生成したDefineTableGUIFragmentWriter
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,DefineTableDataModel f_dataModel,DefineTableLook f_look,Numberer f_numberer) {
		// Builds a new writer from the four arguments. Nothing in this class calls it: doStartTag
		// and doEndTag use the writer already held by the transit container.
		return new DefineTableGUIFragmentWriter(f_writerIF,f_dataModel,f_look,f_numberer);
	}

	/**
	 * Tableタグの開始処理を行うメソッドです。
	 * 
	 * @return EVAL_BODY_INCLUDE
	 * @throws JspException JSPにスローされる必要がある例外が発生した場合
	 */
	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		try{
			// Both resolvers feed correctStringKey for all four attributes.
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();

			//キーから文字列を取得
			m_sortAt = correctStringKey(m_sortAt, m_sortAtKey, localeResolver, stringResolver);
			m_filteringAt = correctStringKey(m_filteringAt, m_filteringAtKey, localeResolver, stringResolver);
			m_height = correctStringKey(m_height, m_heightKey, localeResolver, stringResolver);
			m_width = correctStringKey(m_width, m_widthKey, localeResolver, stringResolver);

			//属性値が設定されていない場合はエラー
			if(m_sortAt == null){
				throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"sortAt",null});
			}
			if(m_filteringAt == null){
				throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"filteringAt",null});
			}

			//TagNameStackの確認
			RequestContextContainer container = getRequestContextContainer();
			// The trace message names the container, while the thrown exception reports the common
			// tag as the missing item.
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E",new Object[]{"container",null});
				throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"Common Tag",null});
			}
			// Stack.search returns a 1-based distance from the top, or -1 if absent. Any
			// DefineTable entry passes however deep it lies: after pushes of DefineTable then
			// Tbody, search gives 2. The empty test short-circuits before search runs.
			if(container.getTagNameStack().empty() || container.getTagNameStack().search("DefineTable") < 0){
				throw new ChicAPDataException(className,methodName,"KEHG90003-E",new Object[]{"Table",null,null});
			}
			// Pushed only after both checks pass. doEndTag removes this entry with pop.
			container.getTagNameStack().push("Table");

			//DataModelの取得、セット
			TransitContainer tc  = container.getTransitContainerManager().peekDefineTableTransitContainer();
			DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();

			LoggerHolder.getLogger().printStartMethod(className,"updateDataModel","KEHG90000-I",null);
			// The subclass hook runs before startTableTag, so the model already holds this tag's
			// data when the opening markup is written.
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(className,"updateDataModel","KEHG90001-I",null);

			//start処理書き込み
			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			// initialize must come before startTableTag and finalize after it. If startTableTag
			// throws, finalize is skipped and the exception leaves as a JspException.
			impl.initialize();

			fw.startTableTag();

			impl.finalize();
		}catch(ChicException ce){
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
			throw new JspException(ce);
		}catch(Exception e){
			LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{"TableHandlerBase"},e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);

		// EVAL_BODY_INCLUDE writes the body straight to the current output, so nested tags run
		// between startTableTag and endTableTag.
		return Tag.EVAL_BODY_INCLUDE;
	}

	/**
	 * Tableタグの終了処理を行うメソッドです。
	 * 
	 * @return EVAL_PAGE
	 * @throws JspException JSPにスローされる必要がある例外が発生した場合
	 */
	public int doEndTag() throws JspException{
		final String methodName = "doEndTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		//end処理書き込み
		try{
			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E",new Object[]{"container",null});
				throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"Common Tag",null});
			}
			// Pops the top entry without checking that it is "Table". This relies on every nested
			// tag having popped its own entry first.
			container.getTagNameStack().pop();

			//GUIFragmentWriterの取得、end処理書き込み
			TransitContainer tc  = container.getTransitContainerManager().peekDefineTableTransitContainer();
			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			fw.endTableTag();

			impl.finalize();
		}catch(ChicException ce){
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
			throw new JspException(ce);
		}catch(Exception e){
			LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{"TableHandlerBase"},e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
		// EVAL_PAGE lets the rest of the page continue after the table.
		return Tag.EVAL_PAGE;
	}

	/**
	 * 属性sortAtを設定するメソッドです。
	 * 
	 * @param f_sortAt sortAt属性の値
	 */
	public void setSortAt(String f_sortAt) {
		// elParser gets the attribute name, the raw value and the String class, and its result is
		// cast to String.
		m_sortAt = (String)elParser("sortAt",f_sortAt,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		m_sortAtSetted = true;
	}

	/**
	 * 属性sortAtKeyを設定するメソッドです。
	 * 
	 * @param f_sortAtKey sortAtKey属性の値
	 */
	public void setSortAtKey(String f_sortAtKey) {
		m_sortAtKey = (String)elParser("sortAtKey",f_sortAtKey,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		// Sets the same flag as setSortAt.
		m_sortAtSetted = true;
	}
	/**
	 * 属性sortAtが設定されているかどうかを通知するメソッドです。
	 * 
	 * @return 設定されていればtrue 設定されていなければfalse
	 */
	public boolean isSortAtSetted() {
		return m_sortAtSetted;
	}

	/**
	 * 属性filteringAtを設定するメソッドです。
	 * 
	 * @param f_filteringAt filteringAt属性の値
	 */
	public void setFilteringAt(String f_filteringAt) {
		m_filteringAt = (String)elParser("filteringAt",f_filteringAt,
							stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		m_filteringAtSetted = true;
	}
	/**
	 * 属性filteringAtKeyを設定するメソッドです。
	 * 
	 * @param f_filteringAtKey filteringAtKey属性の値
	 */
	public void setFilteringAtKey(String f_filteringAtKey) {
		m_filteringAtKey = (String)elParser("filteringAtKey",f_filteringAtKey,
								stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		// Shares its flag with setFilteringAt.
		m_filteringAtSetted = true;
	}
	/**
	 * 属性filteringAtが設定されているかどうかを通知するメソッドです。
	 * 
	 * @return 設定されていればtrue 設定されていなければfalse
	 */
	public boolean isFilteringAtSetted() {
		return m_filteringAtSetted;
	}

	/**
	 * 属性heightを設定するメソッドです。
	 * 
	 * @param f_height height属性の値
	 */
	public void setHeight(String f_height) {
		m_height = (String)elParser("height",f_height,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		m_heightSetted = true;
	}

	/**
	 * 属性heightKeyを設定するメソッドです。
	 * 
	 * @param f_heightKey heightKey属性の値
	 */
	public void setHeightKey(String f_heightKey) {
		m_heightKey = (String)elParser("heightKey",f_heightKey,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		// Shares its flag with setHeight.
		m_heightSetted = true;
	}

	/**
	 * 属性heightが設定されているかどうかを通知するメソッドです。
	 * 
	 * @return 設定されていればtrue 設定されていなければfalse
	 */
	public boolean isHeightSetted() {
		return m_heightSetted;
	}

	/**
	 * 属性widthを設定するメソッドです。
	 * 
	 * @param f_width width属性の値
	 */
	public void setWidth(String f_width) {
		m_width = (String)elParser("width",f_width,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		m_widthSetted = true;
	}

	/**
	 * 属性widthKeyを設定するメソッドです。
	 * 
	 * @param f_widthKey widthKey属性の値
	 */
	public void setWidthKey(String f_widthKey) {
		m_widthKey = (String)elParser("widthKey",f_widthKey,
						stringClass == null ? stringClass = classForName("java.lang.String") : stringClass);
		// Shares its flag with setWidth.
		m_widthSetted = true;
	}

	/**
	 * 属性widthが設定されているかどうかを通知するメソッドです。
	 * 
	 * @return 設定されていればtrue 設定されていなければfalse
	 */
	public boolean isWidthSetted() {
		return m_widthSetted;
	}

    /**
     * A ClassNotFoundException becomes a NoClassDefFoundError, which is unchecked, so the setters
     * need no throws clause. The only class requested here is java.lang.String.
     */
    static Class classForName(String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
