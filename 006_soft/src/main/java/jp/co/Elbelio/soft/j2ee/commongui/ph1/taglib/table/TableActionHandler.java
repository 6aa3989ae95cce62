/*
 * Builds a table action for the enclosing define table from the tag's attributes. updateDataModel
 * starts from the button model given as the object attribute, or from a new one, and overwrites
 * each field whose attribute was set. It forces hidden and, when unset, isIMG, and fills a missing
 * URL base from the string resources. It then wraps the button in a TableActionDataModel and
 * appends it to the table's action area.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.ActionAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableActionDataModel;

/**
 *<p><b>概要</b><br>
 * TableActionのTagLibHandler<br>
 * HandlerBaseを継承し、TableActiopnの内容からデータモデルを作成する。<br>
 */
public class TableActionHandler extends TableActionHandlerBase{
  /**
   * Class name used in the exceptions raised by updateDataModel.
   */
  private static final String m_className = "TableActionHandler";

  /**
   * f_model must be a DefineTableDataModel; otherwise the cast near the end throws
   * ClassCastException after the button has been built.
   */
  protected void updateDataModel(DataModelBase f_model)throws ChicException{
    String f_methodName = "updateDataModel";
    
    //TableActionのデータモデルの作成
    TableActionDataModel tableActionDataModel = new TableActionDataModel();
    
    //ActionButtonのデータモデルを取得
    ActionButtonDataModel actionButtonDataModel;
    // When the object attribute was given, that same instance is edited in place by the overrides
    // below, not a copy of it.
    if(this.isObjectSetted()){
      //TableActionTagにObjectが設定されている場合
      actionButtonDataModel = m_object;
    }else{
      //TableActionTagにObjectが設定されていないば、新しく作る
      actionButtonDataModel = new ActionButtonDataModel();
    }
    
    //IDが設定されている場合、Objectを上書き
    if(this.isIdSetted()){
      // Each override runs only when its attribute was set, so unset attributes keep the values
      // the object already had.
      actionButtonDataModel.setId(m_id);
    }
    
    //Textが設定されている場合、Objectを上書き
    if(this.isTextSetted()){
      actionButtonDataModel.setText(m_text);
    }
    
    //Tipが設定されている場合、Objectを上書き
    if(this.isTipSetted()){
      actionButtonDataModel.setTip(m_tip);
    }
    
    //Clickhandlerが設定されている場合、Objectを上書き
    if(this.isClickHandlerSetted()){
      actionButtonDataModel.setClickHandler(m_clickHandler);
    }
    
    //Postnameが設定されている場合、Objectを上書き
    if(this.isPostNameSetted()){
      actionButtonDataModel.setPostName(m_postName);
    }
    
    //PostValueが設定されている場合、Objectを上書き
    if(this.isPostValueSetted()){
      actionButtonDataModel.setPostValue(m_postValue);
    }
    
    //Urlが設定されている場合、Objectを上書き
    if(this.isUrlSetted()){
      actionButtonDataModel.setUrl(m_url);
    }
    
    //Targetが設定されている場合、Objectを上書き
    if(this.isTargetSetted()){
      actionButtonDataModel.setTarget(m_target);
    }
    
    //Disabledが設定されている場合、Objectを上書き
    if(this.isDisabledSetted()){
      actionButtonDataModel.setDisabled(m_disabled);
    }
    
    //Hiddenをfalseにする
    actionButtonDataModel.setHidden(false);
    
    //NOPが設定されている場合、Objectを上書き
    if(this.isNopSetted()){
      actionButtonDataModel.setNop(m_nop);
    }
    
    //Nameが設定されている場合、Objectを上書き
    if(this.isNameSetted()){
      actionButtonDataModel.setName(m_name);
    }
    
    //Typeが設定されている場合、Objectを上書き
    if(this.isTypeSetted()){
      actionButtonDataModel.setType(m_type);
    }
    
    //IsIMGが設定されている場合、Objectを上書き
    if(this.isIsIMGSetted()){
      actionButtonDataModel.setIsIMG(m_isIMG);
    }else{
      // Unlike the other fields, an unset isIMG does not keep the object's value but is reset to
      // false.
      actionButtonDataModel.setIsIMG(false);
    }

    //UrlBaseが設定されている場合、Objectを上書き
    if(this.isUrlBaseSetted()){
      actionButtonDataModel.setUrlBase(m_urlBase);
    }else if(actionButtonDataModel.getUrlBase()==null){
      try{
        StringResolver stringResolver = getStringResolver();
        LocaleResolver localeResolver = getLocaleResolver();
        // A missing string resolver fails with KEHG90004-E and parameters urlBase and null, the
        // same error raised for a missing resource below.
        if(stringResolver == null){
          StringBuffer sb1 = new StringBuffer(); 
          sb1.append("urlBase");
          StringBuffer sb2 = new StringBuffer();
          sb2.append("null");                
          Object[] obj = new Object[] {sb1.toString(), sb2.toString()};
                    
          throw new ChicAPDataException(m_className, f_methodName,"KEHG90004-E",
                                        obj);
        }
                
        // Without a locale resolver the lookup is made with a null locale, leaving the choice to
        // the string resolver.
        Locale locale = null;
        if(localeResolver != null){
          locale = localeResolver.getLocale((HttpServletRequest)this.pageContext.getRequest());
        }
        // Resource key actionButtonUrlBase; a MissingResourceException from this lookup becomes
        // the KEHG90004-E error in the catch.
        String UrlBase = stringResolver.getString("actionButtonUrlBase", locale, (HttpServletRequest)pageContext.getRequest());

        actionButtonDataModel.setUrlBase(UrlBase);
      }catch(MissingResourceException e){
        StringBuffer sb1 = new StringBuffer(); 
        sb1.append("urlBase");
        StringBuffer sb2 = new StringBuffer();
        sb2.append("null");                
        Object[] obj = new Object[] {sb1.toString(), sb2.toString()};
 
        throw new ChicAPDataException(m_className, f_methodName,"KEHG90004-E",
                                      obj);
      }
    }

    //ボタンデータモデルをTableActionデータモデルに設定
    tableActionDataModel.setM_TableActionDataModel_ActionButton(actionButtonDataModel);
    
    //TableActionのデータモデルをTable管理データモデルに設定
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;
    ActionAreaDataModel actionArea = defineTableDataModel.getActionArea();
    // Appends rather than replaces, so each call adds one more action to the table's action area.
    actionArea.addTableAction(tableActionDataModel);
  
  }
}
