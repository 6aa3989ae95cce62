/*
 * Base JSP tag handler for a row label inside a property-table row. The setters evaluate tag
 * attributes through elParser and record which ones were given. doStartTag resolves string keys
 * for rowspan, colspan and tip, checks that a "PRow" entry is on the container's tag-name stack
 * and pushes its own name. It then calls updateDataModel with the shared table model and has the
 * table's fragment writer emit the opening markup. doEndTag pops the stack and emits the closing
 * markup through the same fragment writer; both methods log any failure and rethrow it as
 * JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import javax.servlet.jsp.JspException;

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
import jp.co.elbelio.soft.sed.common.component.html.proptable.PTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * 
 * タグ<CODE>PRowLabel</CODE>に対応するハンドラーです。
 * <BR>
 * JSPページ中の<CODE>PRowLabel</CODE>タグの処理を行います。<BR>
 * 
 */
public abstract class PRowLabelHandlerBase extends HandlerBase {

	/**
	 * <BR>PTableGUIFragmentWriter生成用メソッド
	 * @param writerIF
	 * @param dataModel
	 * @param look
	 * @param numberer
	 * @return
	 */
	protected PTableGUIFragmentWriter createGUIFragmentWriter(
		HTMLWriterIF writerIF,
		PTableDataModel dataModel,
		PTableLook look,
		Numberer numberer) {
		// Builds a writer bound to the given HTML writer, model, look and numberer; being
		// protected, subclasses can override it to supply another writer.
		return new PTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
	}

	/**
	 * Returns EVAL_BODY_INCLUDE so the tag body is rendered between the opening markup written
	 * here and the closing markup written in doEndTag.
	 */
	public int doStartTag() throws JspException {
		String methodName = "doStartTag";
		LoggerHolder
			.getLogger()
			.printStartMethod(CLASSNAME, methodName, "I90000", null);

		try {
			// 各入力項目に対して文字列KEYの解決処理を行う。
			StringResolver stringResolver = getStringResolver();
			LocaleResolver localeResolver = getLocaleResolver();
			// Each attribute is passed with its key attribute and the resolvers to
			// correctStringKey, and the result replaces the attribute, so these steps must run
			// before updateDataModel reads rowspan, colspan and tip.
			rowspan = correctStringKey(rowspan, rowspanKey, localeResolver, stringResolver);
			colspan = correctStringKey(colspan, colspanKey, localeResolver, stringResolver);
			tip = correctStringKey(tip, tipKey, localeResolver, stringResolver);

			// コンテナ取得
			RequestContextContainer container = getRequestContextContainer();
			// A missing container is logged and thrown as WcgAPDataException, which the catch
			// below turns into a JspException.
			if ( container == null ) {
				LoggerHolder
					.getLogger()
					.printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
			}

			// 親タグPRowの内側でのみ使用可能
			if ( container.getTagNameStack().empty()
				|| container.getTagNameStack().search("PRow") < 0) {
				// Reached when the stack is empty or search reports no PRow entry, so the label is
				// refused outside a row.
				LoggerHolder
					.getLogger()
					.printTraceMsg(CLASSNAME,methodName,"E90003",new Object[]{"PRowLabel","no parent"});
				throw new WcgIllegalTagStructureException(CLASSNAME,methodName,"E90003",new Object[]{"PRowLabel","no parent"});
			}
			
			
			// Pushed only after the parent check passes; doEndTag pops this entry, so the push and
			// pop must stay paired.
			container.getTagNameStack().push("PRowLabel");

			// The transit container on top of the manager holds the model and fragment writer
			// shared with the other tags of the current table.
			TransitContainer tc =
				container.getTransitContainerManager().peekPTableTransitContainer();

			// データモデルのセットアップ
			PTableDataModel model = (PTableDataModel) tc.getDataModel();
			// 子クラスの実装依存処理を実行（入力データチェックも含む）
			{
				LoggerHolder
					.getLogger()
					.printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
				// Receives the table's shared model so the implementation can check its inputs and
				// store this label's attributes before any markup is written.
				updateDataModel(model);
				LoggerHolder
					.getLogger()
					.printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);
			}

			//GUI部分出力モジュール
			PTableGUIFragmentWriter fw =
				(PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
			//TaglibHTMLWriterImplにHTML出力を依頼
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			//出力モジュールにHTMLWriterIFを設定
			fw.setHTMLWriterIF(impl);
			//HTMLWriterの初期化
			impl.initialize();
			// The fragment writer now targets impl, which must be initialized before this call and
			// finalized after it for the buffered markup to reach the page.
			fw.startPRowLabelTag();
			//HTMLWriterの終了処理（バッファの出力など）
			impl.finalize();
		} catch (WcgException ce) {
			// A WcgException carries its own class, method, key and params, so the log names where
			// it was raised rather than this method.
			LoggerHolder
				.getLogger()
				.printException(
					ce.get_className(),
					ce.get_methodName(),
					ce.get_key(),
					ce.get_params(),
					ce);
			throw new JspException(ce);
		} catch (Exception e) {
			// Any other exception is logged under this class with key E90005 before being wrapped.
			LoggerHolder
				.getLogger()
				.printException(
					CLASSNAME,
					methodName,
					"E90005",
					new Object[] { "PRowLabelHandlerBase" },
					e);
			throw new JspException(e);
		}
		LoggerHolder
			.getLogger()
			.printEndMethod(CLASSNAME, methodName, "I90001", null);
		return EVAL_BODY_INCLUDE;

	}

	/**
	 * Returns EVAL_PAGE so the rest of the page is still processed after the label.
	 */
	public int doEndTag() throws JspException {
		String methodName = "doEndTag";
		LoggerHolder
			.getLogger()
			.printStartMethod(CLASSNAME, methodName, "I90000", null);

		try {

			// コンテナ取得
			RequestContextContainer container = getRequestContextContainer();
			if ( container == null ) {
				LoggerHolder
					.getLogger()
					.printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
				throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
			}
			// The pop happens before any output, so the stack entry from doStartTag is removed
			// even if writing the closing markup fails.
			container.getTagNameStack().pop();

			TransitContainer tc =
				container.getTransitContainerManager().peekPTableTransitContainer();

			//GUI部分出力モジュール
			PTableGUIFragmentWriter fw =
				(PTableGUIFragmentWriter) tc.getGUIFragmentWriter();
			// A fresh HTML writer bound to the current out replaces the one set in doStartTag.
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);

			//HTMLWriterの初期化
			impl.initialize();
			fw.endPRowLabelTag();

			//HTMLWriterの終了処理（バッファの出力など）
			impl.finalize();

		} catch (WcgException ce) {
			LoggerHolder
				.getLogger()
				.printException(
					ce.get_className(),
					ce.get_methodName(),
					ce.get_key(),
					ce.get_params(),
					ce);
			throw new JspException(ce);
		} catch (Exception e) {
			LoggerHolder
				.getLogger()
				.printException(
					CLASSNAME,
					methodName,
					"E90005",
					new Object[] { "PRowLabelHandlerBase" },
					e);
			throw new JspException(e);
		}
		LoggerHolder
			.getLogger()
			.printEndMethod(CLASSNAME, methodName, "I90001", null);

		return EVAL_PAGE;
	}

	//**** タグ属性に対するGetter/Setterの定義 ****

	/** Rowspan項目 (EL式可) */
	protected String rowspan;
	
	/** Rowspan項目キー (EL式可) */
	private String rowspanKey;
	
	/** <CODE>rowspan</CODE>属性のセット状態。 */
	private boolean rowspanSetted = false;
	
	/**
	 * <BR>HTMLの表示項目 rowspan属性 を設定します。
	 * @param rowspanParam rowspanを表す
	 */
	public void setRowspan(String rowspanParam) {
		// elParser evaluates the value, which may be an EL expression, as a String; stringClass is
		// looked up once on first use and then reused.
		rowspan = (String) elParser("PRowLabelHandlerBase","setRowspan","","rowspan",rowspanParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		// The flag is set whenever the setter runs, even if the evaluated value is null.
		rowspanSetted = true;		
	}
	
	/**
	 * <BR>HTMLの表示項目 rowspan属性のキー を設定します。
	 * @param rowspanKeyParam rowspanのキーを表す
	 */
	public void setRowspanKey(String rowspanKeyParam) {
		rowspanKey = (String) elParser("PRowLabelHandlerBase","setRowspanKey","","rowspanKey",rowspanKeyParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		// Setting the key also marks rowspan as set, so isRowspanSetted is true when only the key
		// attribute is given.
		rowspanSetted = true;		
	}

	/**
	 * <BR><CODE>rowspan</CODE>属性に対して
	 * setterメソッドが呼ばれている場合、<CODE>true</CODE>を返します。
	 * @return boolean
	 */
	public boolean isRowspanSetted(){
	            return rowspanSetted;
	}

	/** Colspan項目 (EL式可) */
	protected String colspan;
	
	/** Colspan項目キー (EL式可) */
	private String colspanKey;
	
	/** <CODE>colspan</CODE>属性のセット状態。 */
	private boolean colspanSetted = false;
	
	/**
	 * <BR>HTMLの表示項目 colspan属性 を設定します。
	 * @param colspanParam colspanを表す
	 */
	public void setColspan(String colspanParam) {
		colspan = (String) elParser("PRowLabelHandlerBase","setColspan","","colspan",colspanParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		colspanSetted = true;		
	}
	
	/**
	 * <BR>HTMLの表示項目 colspan属性のキー を設定します。
	 * @param colspanKeyParam colspanのキーを表す
	 */
	public void setColspanKey(String colspanKeyParam) {
		colspanKey = (String) elParser("PRowLabelHandlerBase","setColspanKey","","colspanKey",colspanKeyParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		// As with rowspan, giving only colspanKey makes isColspanSetted true.
		colspanSetted = true;		
	}

	/**
	 * <BR><CODE>colspan</CODE>属性に対して
	 * setterメソッドが呼ばれている場合、<CODE>true</CODE>を返します。
	 * @return boolean
	 */
	public boolean isColspanSetted(){
	            return colspanSetted;
	}

	/** チップ項目 (EL式可) */
	protected String tip;
	
	/** チップ項目キー (EL式可) */
	private String tipKey;
	
	/** <CODE>tip</CODE>属性のセット状態。 */
	private boolean tipSetted = false;
	
	/**
	 * <BR>HTMLの表示項目 tip属性 を設定します。
	 * @param tipParam tipを表す
	 */
	public void setTip(String tipParam) {
		tip = (String) elParser("PRowLabelHandlerBase","setTip","","tip",tipParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		tipSetted = true;		
	}
	
	/**
	 * <BR>HTMLの表示項目 tip属性のキー を設定します。
	 * @param tipKeyParam tipのキーを表す
	 */
	public void setTipKey(String tipKeyParam) {
		tipKey = (String) elParser("PRowLabelHandlerBase","setTipKey","","tipKey",tipKeyParam,stringClass==null?stringClass=classForName("java.lang.String"):stringClass);
		// As with rowspan, giving only tipKey makes isTipSetted true.
		tipSetted = true;		
	}

	/**
	 * <BR><CODE>tip</CODE>属性に対して
	 * setterメソッドが呼ばれている場合、<CODE>true</CODE>を返します。
	 * @return boolean
	 */
	public boolean isTipSetted(){
	            return tipSetted;
	}

	/**
	 * TEXT項目の折り返し処理の有無 (EL式可)
	 */
	protected boolean wrap;
	
	/** <CODE>wrap</CODE>属性のセット状態。 */
	private boolean wrapSetted = false;
	
	/**
	 * <BR>HTMLの表示項目 wrap属性 を設定します。
	 * <BR>Boolean またはEL式の文字列を受け付けます。
	 * @param wrapParam wrapを表す
	 */
	public void setWrap(Object wrapParam) {
		
		// A Boolean is used directly and a String is evaluated by elParser to a Boolean; any other
		// value, including null, falls through to the error branch.
		if ( wrapParam instanceof Boolean ) {
		    wrap = ((Boolean) wrapParam).booleanValue();
		} else if (wrapParam instanceof String) {
			wrap = ((Boolean) elParser("PRowLabelHandlerBase","setWrap","","wrap",(String)wrapParam,booleanClass==null?booleanClass=classForName("java.lang.Boolean"):booleanClass)).booleanValue();
		} else {
          // The input error is logged, then wrapped in a RuntimeException because the setter
          // declares no checked exceptions; wrapSetted stays false in that case.
          WcgInputDataException ex = new WcgInputDataException("PRowLabelHandlerBase","setWrap","E90004", new Object[]{"wrap",wrapParam});
          LoggerHolder
              .getLogger()
              .printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
			throw new RuntimeException(ex);
		}
		wrapSetted = true;		
	}
	

	/**
	 * <BR><CODE>wrap</CODE>属性に対して
	 * setterメソッドが呼ばれている場合、<CODE>true</CODE>を返します。
	 * @return boolean
	 */
	public boolean isWrapSetted(){
	            return wrapSetted;
	}

	private final static String CLASSNAME = "PRowLabelHandlerBase";
	/**
	 * Class objects cached by the setters; they are static and package-private, so every instance
	 * shares them.
	 */
	static Class stringClass, booleanClass;
	
	
/**
 * Converts a ClassNotFoundException into NoClassDefFoundError, keeping the exception's message.
 */
static Class classForName(String className) {
            try {
	    	return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	    	throw new NoClassDefFoundError(e.getMessage());
	    }
}
}
