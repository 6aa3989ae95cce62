/*
 * Handles the start and end of a Tbody tag nested in a Table tag. doStartTag requires the request
 * container and a "Table" entry on its tag-name stack, then pushes "Tbody". It next lets the
 * subclass update the shared DefineTableDataModel and writes the opening markup through the
 * transit container's fragment writer. doEndTag pops the stack and writes the closing markup.
 * Failures in either method are logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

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
 * DefineTableタグに紐づけられたTbodyタグのハンドラベースクラスです。
 */

public abstract class TbodyHandlerBase extends HandlerBase {
	/**
	 * Label used in logs and exceptions. It stays TbodyHandlerBase even when a subclass runs these
	 * methods.
	 */
	final String className = "TbodyHandlerBase";

	/***
	 * GUIフラグメントを作成するWriterを生成するメソッドです。
	 * 各プラットフォームHandlerBase、各プラットフォームTableHandlerBase、各プラットフォームTbodyHandlerBaseでオーバーライドをしてください。
	 *
	 * @param f_writerIF フラグメントを作成時に利用するHTMLWriterIF
	 * @param f_dataModel フラグメントを生成する元となるデータモデル
	 * @param f_look フラグメントを生成する元となるLook
	 *
	 * @return 生成したDefineTableGUIFragmentWriter
	 */
	protected DefineTableGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF,DefineTableDataModel f_dataModel,DefineTableLook f_look,Numberer f_numberer) {
		// Returns a new writer built from the arguments. doStartTag and doEndTag instead reuse the
		// writer held by the transit container.
		return new DefineTableGUIFragmentWriter(f_writerIF,f_dataModel,f_look,f_numberer);
	}

	/**
	 * Tbodyタグの開始処理を行うメソッドです。
	 * 
	 * @return EVAL_BODY_INCLUDE
	 * @throws JspException JSPにスローされる必要がある例外が発生した場合
	 */
	public int doStartTag() throws JspException {
		final String methodName = "doStartTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		try{
			getStringResolver();
			getLocaleResolver();

			//TagNameStackの確認
			RequestContextContainer container = getRequestContextContainer();
			if(container == null){
				LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E",new Object[]{"container",null});
				throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"Common Tag",null});
			}
			// search returns -1 only when "Table" is absent, so any depth passes: after pushes of
			// DefineTable then Table, search gives 1.
			if(container.getTagNameStack().empty() || container.getTagNameStack().search("Table") < 0){
				throw new ChicAPDataException(className,methodName,"KEHG90003-E",new Object[]{"Tbody",null,null});
			}
			// Balanced by the pop in doEndTag.
			container.getTagNameStack().push("Tbody");

			//DataModelの取得、セット
			TransitContainer tc  = container.getTransitContainerManager().peekDefineTableTransitContainer();
			DefineTableDataModel model = (DefineTableDataModel)tc.getDataModel();

			LoggerHolder.getLogger().printStartMethod(className,"updateDataModel","KEHG90000-I",null);
			// The hook runs before startTbodyTag, so the new tbody model exists when the opening
			// markup is written.
			updateDataModel(model);
			LoggerHolder.getLogger().printEndMethod(className,"updateDataModel","KEHG90001-I",null);

			//start処理書き込み
			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
			// A new HTML writer wraps this tag's current JspWriter. initialize and finalize
			// bracket the single write call.
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			fw.startTbodyTag();

			impl.finalize();
		}catch(ChicException ce){
			// Uses the location data carried by the exception rather than this method's names.
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
			throw new JspException(ce);
		}catch(Exception e){
			LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{"TbodyHandlerBase"},e);
			throw new JspException(e);
		}

		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);

		// The body is included directly, so row content lands between the start and end tbody
		// markup.
		return Tag.EVAL_BODY_INCLUDE;
	}

	/**
	 * Tbodyタグの終了処理を行うメソッドです。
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
			// Pops whatever is on top, which is expected to be the "Tbody" pushed in doStartTag.
			container.getTagNameStack().pop();

			//GUIFragmentWriterの取得、end処理書き込み
			TransitContainer tc  = container.getTransitContainerManager().peekDefineTableTransitContainer();
			DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter)tc.getGUIFragmentWriter();
			TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
			fw.setHTMLWriterIF(impl);
			impl.initialize();

			// Runs after the pop, so the stack no longer holds "Tbody" while the closing markup is
			// written.
			fw.endTbodyTag();

			impl.finalize();
		}catch(ChicException ce){
			LoggerHolder.getLogger().printException(ce.get_className(),ce.get_methodName(),ce.get_key(),ce.get_params(),null);
			throw new JspException(ce);
		}catch(Exception e){
			LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E",new Object[]{"TbodyHandlerBase"},e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
		return Tag.EVAL_PAGE;
	}


}
