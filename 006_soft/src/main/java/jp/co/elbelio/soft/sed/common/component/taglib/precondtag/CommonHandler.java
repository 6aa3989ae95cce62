/*
 * Prepares the shared per-request state that the other handlers read, then lets CommonHandlerBase
 * do its tag-specific work. doStartTag installs the logger and the escape-string settings taken
 * from the servlet context container. It also creates a new RequestContextContainer, with its
 * Numberer and TransitContainerManager, and a new PageContextContainer. Body and list-box handlers
 * stop with E90004 when that request container is missing, so this tag has to start before them.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.precondtag;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeStringHolder;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeStringIF;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.logger.WcgDefaultLogger;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.CommonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.PageContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainerManager;

public class CommonHandler extends CommonHandlerBase {

    protected void updateDataModel( DataModelBase dataModel ) {
	CommonDataModel commonDataModel = (CommonDataModel)dataModel;

	// Sets the resize handler from the tag attribute and the URL base from the servlet context
	// container, not from an attribute.
	commonDataModel.setResizeHandler( super.resizeHandler );
    commonDataModel.setUrlBase( getServletContextContainer().getCommonUrlBase() );
    }
    
    public int doStartTag() throws JspException {
	// 共通処理
	ServletContextContainer servletContextContainer = getServletContextContainer();
	
	// ログのセット
	WcgLoggerIF wcgLoggerIF = servletContextContainer.getLogger();
	// With no logger configured in the servlet context, a WcgDefaultLogger is used, so
	// LoggerHolder always holds a logger here.
	if( wcgLoggerIF == null ){
	    wcgLoggerIF = new WcgDefaultLogger();
	}
	// Set before super.doStartTag, so logging done through LoggerHolder during this tag's own
	// processing goes to this logger.
	LoggerHolder.setLogger( wcgLoggerIF );

	// エスケープ文字のセット
	EscapeStringIF escapeString = servletContextContainer.getEscapeString();
	EscapeStringHolder.setEscapeString( escapeString );
	
	// リクエストコンテキストコンテナの生成
	RequestContextContainer requestContextContainer = new RequestContextContainer();
	
	// タグをつけるためID生成機のセット
	Numberer numberer = new Numberer();
	// A new Numberer is created each time this tag starts, so each run gets its own.
	requestContextContainer.setNumberer( numberer );
	
	// トランツィッションコンテナの生成
	TransitContainerManager transitContainerManager = new TransitContainerManager();
	requestContextContainer.setTransitContainerManager( transitContainerManager );
	
	// リクエストコンテキストコンテナをセット
	setRequestContextContainer( requestContextContainer );
	
	// ページコンテキストコンテナの生成
	PageContextContainer pageContextContainer = new PageContextContainer();
	setPageContextContainer( pageContextContainer );
	
	// 個別処理
	return super.doStartTag();
    }
    
    public int doEndTag() throws JspException {
	// 個別処理
	return super.doEndTag();
    }
}
