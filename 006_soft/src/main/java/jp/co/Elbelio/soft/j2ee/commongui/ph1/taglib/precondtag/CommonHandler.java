/*
 * Sets up the per-request environment for the Common tag before delegating to CommonHandlerBase.
 * It installs the logger and escape string from the ServletContextContainer into their holders,
 * then creates a fresh RequestContextContainer with a new Numberer and TransitContainerManager,
 * plus a new PageContextContainer. updateDataModel fills the CommonDataModel from the resize
 * handler attribute, the servlet context URL base and the optimized key event flag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.precondtag;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.ChicLoggerIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeStringIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.CommonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.PageContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainerManager;

/**
 * [CommonTag]<BR>
 * 開始タグの処理前に、ロガー・エスケープ文字列の設定と、
 * RequestContextContainer・PageContextContainerの生成・登録を行う。<BR>
 */
public class CommonHandler extends CommonHandlerBase{

    protected void updateDataModel(DataModelBase f_model){
        CommonDataModel model = (CommonDataModel)f_model;
        model.setResizeHandler(super.m_resizeHandler);
        model.setCommonUrlBase(getServletContextContainer().getCommonUrlBase());
        model.setUrlBase(getServletContextContainer().getCommonUrlBase());
        // optimizedKeyEvent is copied only when the tag set it; otherwise the model keeps whatever
        // value it already holds.
        if(super.isOptimizedKeyEventSetted()){
            model.setOptimizedKeyEvent(m_optimizedKeyEvent);
        }
    }

    public int doStartTag() throws JspException{

        //---------------------------------------------------------
        // コンテナのロガーの初期化
        //---------------------------------------------------------
        ServletContextContainer sc = getServletContextContainer();
                // ServletContextContainerから、set済のLoggerIF実装クラスを取得
        ChicLoggerIF logger = sc.getLogger();

        // Installed first because every later step, including the base class doStartTag, logs
        // through LoggerHolder.getLogger().
        LoggerHolder.setLogger(logger);

        //---------------------------------------------------------
        // コンテナのエスケープ文字列の初期化
        //---------------------------------------------------------
        // ServletContextContainerのEscapeStringをEscapeStringHolderに設定する
        EscapeStringIF escapeString = sc.getEscapeString();
        EscapeStringHolder.setEscapeString(escapeString);

        //---------------------------------------------------------
        // コンテナの生成
        //---------------------------------------------------------
        RequestContextContainer container = new RequestContextContainer();
        // Numbererの作成
        Numberer numberer = new Numberer();
        // TransitContainerManagerの作成
        TransitContainerManager tcm = new TransitContainerManager();
        // Each Common start tag replaces the request container with a new one holding its own
        // Numberer and TransitContainerManager; the base class and the Body tag fetch these
        // through getRequestContextContainer and fail when none is present.
        container.setNumberer(numberer);
        container.setTransitContainerManager(tcm);
        setRequestContextContainer(container);

        //---------------------------------------------------------
        // ページコンテナの生成
        //---------------------------------------------------------
        PageContextContainer pageContainer = new PageContextContainer();
        setPageContextContainer(pageContainer);

        // Base processing runs last, after the container is set, because it checks for the
        // container and pushes "Common" onto its tag name stack.
        return super.doStartTag();

    }


    public int doEndTag() throws JspException{
        return super.doEndTag();
    }

}
