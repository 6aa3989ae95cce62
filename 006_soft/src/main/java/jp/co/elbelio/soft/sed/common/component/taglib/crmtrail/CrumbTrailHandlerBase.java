/*
 * Base handler for the CrumbTrail tag: it builds the tag's data model and GUI writer, registers
 * them for inner tags and writes the opening markup. doStartTag pushes "CrumbTrail" onto the
 * tag-name stack. It then fills a model through the subclass's updateDataModel, creates the writer
 * with the look and the container's Numberer, and adds both to a new transit container. doEndTag
 * removes the tag name and that transit container in that order, so start and end calls must pair
 * up. Setters validate the JSP attribute types at set time and throw unchecked exceptions on a
 * mismatch.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.crmtrail;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.crmtrail.CrumbTrail;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.crmtrail.CrumbTrailGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.crmtrail.CrumbTrailLook;
import jp.co.elbelio.soft.sed.common.component.model.crmtrail.CrumbTrailDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * コンポジションタグCrumbTrailのハンドラ基底クラス。
 */
public abstract class CrumbTrailHandlerBase extends HandlerBase {
    /** クラス名 */
    private static final String CLASSNAME = "CrumbTrailHandlerBase";

	/**
	 * Set only through setCrumbTrailObject, which accepts CrumbTrail instances only; it stays null
	 * if the attribute is never given.
	 */
	protected CrumbTrail crumbTrailObject;
	private boolean crumbTrailObjectSetted = false;

	/**
	 * Passed as is to createGUIFragmentWriter in doStartTag; it stays null when setLook was not
	 * called.
	 */
	protected CrumbTrailLook lookAccess;

	/**
	 * CrumbTrailGUIFragmentWriter を生成する。
	 *
	 * @param htmlWriterImpl HTMLWriterIFのインスタンス
	 * @param dataModel CrumbTrailDataModelのインスタンス
	 * @param lookAccess CrumbTrailLookのインスタンス
	 * @param numberer Numbererのインスタンス
	 * @return CrumbTrailGUIFragmentWriterのインスタンス
	 */
	protected CrumbTrailGUIFragmentWriter createGUIFragmentWriter(
			HTMLWriterIF htmlWriterImpl,
			CrumbTrailDataModel dataModel,
			CrumbTrailLook lookAccess,
			Numberer numberer){
		return new CrumbTrailGUIFragmentWriter(htmlWriterImpl, dataModel, lookAccess, numberer);
	}

	/**
	 * Unlike the ComboBoxItem handler, this start tag checks for no parent tag; it needs only a
	 * request context container.
	 */
	public int doStartTag() throws JspException {
	    final String methodName = "doStartTag";
	    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag","null"});
            }

            // Pushed before the model is built, so an exception later in this method leaves this
            // entry on the stack.
            container.getTagNameStack().push("CrumbTrail");

			TaglibHTMLWriterImpl htmlWriterImpl= new TaglibHTMLWriterImpl(pageContext.getOut());

			// データモデルの生成と値設定
			CrumbTrailDataModel dataModel = (CrumbTrailDataModel)this.getDataModelInstance();
			// Uses the instance from getDataModelInstance when it returns one and otherwise falls
			// back to a plain CrumbTrailDataModel.
			if (dataModel == null) {
				dataModel = new CrumbTrailDataModel();
			}
           	LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
			updateDataModel(dataModel);
           	LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

			// GUIライターの生成
			CrumbTrailGUIFragmentWriter gfw = createGUIFragmentWriter(htmlWriterImpl, dataModel,
			        lookAccess, container.getNumberer());

			// タグコンテナ(TransitContainer)にデータモデル,GUIライターを設定
			TransitContainer transitContainer = new TransitContainer();
			// Registered before writing, so inner tags can reach this writer and model through the
			// transit container manager; doEndTag removes it again.
			transitContainer.setGUIFragmentWriter(gfw);
			transitContainer.setDataModel(dataModel);
			container.getTransitContainerManager().addCrumbTrailTransitContainer(transitContainer);

			// HTML出力
			htmlWriterImpl.initialize();
			// initialize and finalize bracket the write on the writer wrapped around the current
			// JSP output.
			gfw.writeCrumbTrailTag();
			htmlWriterImpl.finalize();

        }
		catch (WcgException ce) {
		    LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}
		catch(Exception e) {
		    LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		// EVAL_BODY_INCLUDE evaluates the body into the same output after the opening markup.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * タグの終了処理。
	 *
	 * @exception JspException タグ解析に失敗した場合
	 */
	public int doEndTag()throws JspException{
	    final String methodName = "doEndTag";
	    LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		try {
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[]{"container","null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[]{"Common Tag","null"});
            }
			// Undoes both pushes from doStartTag: the tag name and then the CrumbTrail transit
			// container.
			container.getTagNameStack().pop();
			container.getTransitContainerManager().popCrumbTrailTransitContainer();
        }
		catch (WcgException ce) {
		    LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
			throw new JspException(ce);
		}
		catch(Exception e) {
		    LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, e);
			throw new JspException(e);
		}
		LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		return EVAL_PAGE;
	}

	/**
	 * JSPパラメータ「crumbTrailObject」の値を格納。
	 *
	 * @param crumbTrailObjectParam	crumbTrailObject値
	 */
	public void setCrumbTrailObject(Object crumbTrailObjectParam) {
		// instanceof is false for null, so null is rejected like a wrong type and the flag stays
		// false.
		if (crumbTrailObjectParam instanceof CrumbTrail) {
			this.crumbTrailObject = (CrumbTrail)crumbTrailObjectParam;
			crumbTrailObjectSetted = true;
		}
		else {
			WcgInputDataException e = new WcgInputDataException(CLASSNAME, "setCrumbTrailObject", "E90007",
					new Object[]{"crumbTrailObject", crumbTrailObjectParam});
			LoggerHolder.getLogger().printException(e.get_className(), e.get_methodName(), e.get_key(), e.get_params(), e);
			// Logged first, then wrapped in a RuntimeException, since the setter signature
			// declares no checked exception.
			throw new RuntimeException(e);
		}
	}

	/**
	 * JSPパラメータ「crumbTrailObject」の設定の有無を判定。
	 *
	 * @return 値の設定の有無
	 */
	public boolean isCrumbTrailObjectSetted(){
		return crumbTrailObjectSetted;
	}

	/**
	 * Same type check as setCrumbTrailObject, but no set flag is kept for the look.
	 */
	public void setLook(Object lookParam) {
		if (lookParam instanceof CrumbTrailLook) {
			this.lookAccess = (CrumbTrailLook)lookParam;
		}
		else {
			WcgInputDataException e = new WcgInputDataException(CLASSNAME, "setLook", "E90007",
					new Object[]{"look", lookParam});
			LoggerHolder.getLogger().printException(e.get_className(), e.get_methodName(), e.get_key(), e.get_params(), e);
			throw new RuntimeException(e);
		}
	}
}
