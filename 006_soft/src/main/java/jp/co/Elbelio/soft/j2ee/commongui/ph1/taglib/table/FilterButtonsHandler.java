/*
 * Builds the filter buttons model for a define-table and attaches it to the table's action area,
 * as the updateDataModel hook. Button ids come from the attributes or from createNewId. Click
 * handlers and other attribute values are copied unchanged. Image URL bases combine the common URL
 * base with a per-language button directory, and the tips and names come from fixed message keys.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.ActionAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterButtonsDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

public class FilterButtonsHandler extends FilterButtonsHandlerBase {


    protected void updateDataModel(DataModelBase f_model)
       throws ChicInternalException, ChicAPDataException{
	    /*
	* FilterButtons（フィルタボタンとフィルタオフボタン）の表示を
	* 統制するFilterButtonsDataModelを作成し、
	* DefineTableDataModelのActionAreaに設定する。
	* 
	* 各ボタンのクリック時のイベントハンドラーとなるjsは
	* TagLib上で指定された値を設定する。
	*/

	    FilterButtonsDataModel filterButtonsDataModel = new FilterButtonsDataModel();
	    // Supplies the common URL base that forms the first half of the button image URL.
	    ServletContextContainer sc = getServletContextContainer();
	    
	    
	    // CommonGUIのcommonディレクトリのURLベースを設定
	    filterButtonsDataModel.setUrlBase(sc.getCommonUrlBase());
	    
	    // filterButtonidに値が設定されているかを判定
	    if (super.isFilterButtonidSetted()) {
		// When no id attribute was given, createNewId supplies one so each button still has an id.
		filterButtonsDataModel.setFilterButtonid(m_filterButtonid);
	    } else{
		filterButtonsDataModel.setFilterButtonid(createNewId());
	    }
	    
	    // filterOffButtonidに値が設定されているかを判定
	    if (super.isFilterOffButtonidSetted()){
		filterButtonsDataModel.setFilterOffButtonid(m_filterOffButtonid);
	    } else {
		filterButtonsDataModel.setFilterOffButtonid(createNewId());
	    }
	    
	    // 以下、フィルタボタンがクリックされた時に実行されるJavaScriptの指定することが可能
	    filterButtonsDataModel.setFilterButtonClickHandler(m_filterButtonClickHandler);
	    // FilterButtonsDataModelにm_filterOffClickHandlerの値をセット
	    filterButtonsDataModel.setFilterOffClickHandler(m_filterOffClickHandler);
	    
	    // These attribute values are copied unchanged, including nulls.
	    filterButtonsDataModel.setTarget(m_target);
	    filterButtonsDataModel.setNop(m_nop);
	    filterButtonsDataModel.setAction(m_action);
	    filterButtonsDataModel.setApComparator(m_apComparator);
	    
	   
	  
	    
	    DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;
	    // The cast assumes the model passed in is a DefineTableDataModel. The buttons model is
	    // attached before its remaining fields are set, which works because the action area holds
	    // this same object.
	    ActionAreaDataModel actionAreaDataModel = defineTableDataModel.getActionArea();
	    
	    // FilterButtonsDataModelを上位のActionAreaにセット
	    actionAreaDataModel.setFilterButtons(filterButtonsDataModel);
	    
	    //
	    // 以下は、JSPレベルで設定されるユーザ指定のFilterButtonの外観としてのURLのbase
	    // 
	    filterButtonsDataModel.setActButtonUrlBase1(m_actButtonUrlBase);
	    
	    LocaleResolver apLr = getLocaleResolver();
	    HttpServletRequest hsr = (HttpServletRequest) pageContext.getRequest();
	    Locale l = null;
	    
	    // The locale comes from the request only when a resolver exists. For a Japanese locale the
	    // directory below becomes images/buttons/ja/.
	    if(apLr != null) l = apLr.getLocale(hsr);
	    // Without a locale the images are English, as ChicStringResolver falls back to en.
	    if(l == null) l = new Locale("en");

	    //
	    // URLのbaseの後半部（言語別のボタン画像ディレクトリ）
	    //
	    filterButtonsDataModel.setActButtonUrlBase2("images/buttons/" + l.getLanguage() + "/");
	    
	    //////////////////////////////////
	    // 
	    // 以下は、FilterButtonsの各ボタンのTip(フォーカスでTipにでる説明文)および名前
	    //
	    ///////////////////////////////
	    
	    String actButtonFilterTip = null;
	    String actButtonFilterName = null;
	    String actButtonFilterOffTip =  null;
	    String actButtonFilterOffName = null;
	    
	    // Tips and names are resolved through fixed message keys on every call, so they follow the
	    // resolver's language rather than the tag attributes.
	    actButtonFilterTip = resolveChicKey("Table.FilterDialog.ActionButton.tipFilter");
	    actButtonFilterName = resolveChicKey("Table.FilterDialog.ActionButton.nameFilter");
	    
	    actButtonFilterOffTip = resolveChicKey("Table.FilterDialog.ActionButton.tipFilterOff");
	    actButtonFilterOffName = resolveChicKey("Table.FilterDialog.ActionButton.nameFilterOff");
	    
	    
	    filterButtonsDataModel.setActButtonFilterTip(actButtonFilterTip);
	    filterButtonsDataModel.setActButtonFilterName(actButtonFilterName);
	    
	    filterButtonsDataModel.setActButtonFilterOffTip(actButtonFilterOffTip);
	    filterButtonsDataModel.setActButtonFilterOffName(actButtonFilterOffName);
    }
    
    
    
 }
