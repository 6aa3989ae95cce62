/*
 * Turns the menu item attributes held by MenuItemHandlerBase into a new MenuItemDataModel and
 * appends it to the item list of the enclosing menu's tag data model. The model passed in must be
 * a MenuDataModel, text must be non-null, and neither id nor text may equal the empty string after
 * WcgUtil.trimWideSpaces. Each failed check throws before anything is appended. The optional
 * attributes are copied only when they are non-null, so their item setters are otherwise never
 * called.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.menu;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuItemDataModel;

public class MenuItemHandler extends MenuItemHandlerBase {

    private static final String CLASSNAME = "MenuItemHandler";

    protected void updateDataModel(DataModelBase model) throws WcgException {

        final String methodName = "updateDataModel";
        Object[] errorMessage = null;

        // Text is checked for null before the model type is checked, and the message carries the
        // item id so the failing item can be found in the log.
        if (super.text == null) {
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {super.id, "text", "null"});
        }

        MenuDataModel menuDataModel = null;
        MenuItemDataModel menuItemDataModel = new MenuItemDataModel();
        
        // A null model also fails instanceof, so it still throws E90005, only with null message
        // parameters.
        if (model instanceof MenuDataModel){
            menuDataModel = (MenuDataModel) model;
        } else {
            if (model != null) {
                errorMessage = new Object[]{CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
        }
        
        // Id cannot be null here because doStartTag rejects a null id before it calls this method.
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            errorMessage = new Object[]{"id", super.id};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
        }

        menuItemDataModel.setId(super.id);
        
        if ("".equals(WcgUtil.trimWideSpaces(super.text))) {
            errorMessage = new Object[]{"text", super.text};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
        }

        menuItemDataModel.setText(super.text);

        if (super.tip != null) {
            menuItemDataModel.setTip(super.tip);
        }

        if (super.clickHandler != null) {
            menuItemDataModel.setClickHandler(super.clickHandler);
        }
        
        if (super.postName != null) {
            menuItemDataModel.setPostName(super.postName);
        }

        if (super.postValue != null) {
            menuItemDataModel.setPostValue(super.postValue);
        }

        if (super.url != null) {
            menuItemDataModel.setUrl(super.url);
        }
        
        if (super.target != null) {
            menuItemDataModel.setTarget(super.target);
        }

        // Appending comes last, so an item that fails any check leaves the menu's item list
        // unchanged.
        menuDataModel.getMenuTagDataModel().addMenuItemTagDataModel(menuItemDataModel);
    }
}
