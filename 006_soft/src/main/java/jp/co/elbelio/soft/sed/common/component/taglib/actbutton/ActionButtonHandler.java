/*
 * Copies the action-button tag's attributes onto the data model that the base handler's doStartTag
 * renders. doStartTag resolves key-based attributes, asks getDataModelInstance for a model
 * (creating a fresh one if that is null), and then calls updateDataModel before writing the tag.
 * String attributes overwrite the model only when non-null, so values already held by a supplied
 * object are kept. The boolean flags are forced to false when their attribute was not given.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.actbutton;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;

/*
 * This class is an actual taglib handler class.
 *
 */
public class ActionButtonHandler extends ActionButtonHandlerBase
{
  /**
   * Update {@link jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel}.<BR>
   */
  protected void updateDataModel(DataModelBase modelParam) throws WcgException
  {
    ActionButtonDataModel actbuttonDataModel = (ActionButtonDataModel)modelParam;
	    
    // The flag is also set by setIdKey, so a null id resolved from a key is still copied.
    if(super.isIdSetted())
    {
      actbuttonDataModel.setId(super.id);
    }
    
    if(super.text != null)
    {
      actbuttonDataModel.setText(super.text);
    }
    if(super.name != null)
    {
      actbuttonDataModel.setName(super.name);
    }
    
    // Tag urlBase wins; otherwise an existing model value is kept.
    if(super.urlBase != null)
    {
      // With neither set, a common base of "/app/" would give "/app/images".
      actbuttonDataModel.setUrlBase(super.urlBase);
    }
    else if((super.urlBase == null) && (actbuttonDataModel.getUrlBase() == null))
    {
      // If urlBase is specified neither in the tag nor in the component,
      // "common_url_base + images" is set.
      actbuttonDataModel.setUrlBase(
          new StringBuffer().append(getServletContextContainer().getCommonUrlBase()).append("images").toString());
    }

    //tip属性の設定
    if(super.tip != null)
    {
      actbuttonDataModel.setTip(super.tip);
    }

    //clickHandler属性の設定
    if(super.clickHandler != null)
    {
      actbuttonDataModel.setClickHandler(super.clickHandler);
    }

    //postName属性の設定
    if(super.postName != null)
    {
      actbuttonDataModel.setPostName(super.postName);
    }

    //postValue属性の設定
    if(super.postValue != null)
    {
      actbuttonDataModel.setPostValue(super.postValue);
    }
    
    //url属性の設定
    if(super.url != null)
    {
      actbuttonDataModel.setUrl(super.url);
    }

    //target属性の設定
    if(super.target != null)
    {
      actbuttonDataModel.setTarget(super.target);
    }

    //disabled属性の設定
    if(super.isDisabledSetted())
    {
      actbuttonDataModel.setDisabled(super.disabled);
    }
    else
    {
      actbuttonDataModel.setDisabled(false);
    }

    //hidden属性の設定
    if(super.isHiddenSetted())
    {
      actbuttonDataModel.setHidden(super.hidden);
    }
    else
    {
      actbuttonDataModel.setHidden(false);
    }

    //nop属性の設定
    if(super.isNopSetted())
    {
      actbuttonDataModel.setNop(super.nop);
    }
    else
    {
      actbuttonDataModel.setNop(false);
    }

    //type属性の設定
    if(super.type != null)
    {
      // The base field starts as "image", so this replaces the model's type even when the tag
      // omits it, as long as the value is still non-null.
      actbuttonDataModel.setType(super.type);
    }

    //isIMG属性の設定
    if(super.isIsIMGSetted())
    {
      actbuttonDataModel.setIsIMG(super.isIMG);
    }
    else
    {
      // Unlike the string attributes, an unset flag overwrites any value already in the supplied
      // object.
      actbuttonDataModel.setIsIMG(false);
    }
  }

  /**
   * {@link jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel} getting method.<BR>
   */
  protected DataModelBase getDataModelInstance()
  {
    // Returns the ActionButton given through the object attribute, or null when none was set.
    return object;
  }
}
