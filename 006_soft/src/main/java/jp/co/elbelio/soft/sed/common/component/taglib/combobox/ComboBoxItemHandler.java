/*
 * Handles one item tag nested in a combo box. updateDataModel takes the parent tag's
 * ComboBoxDataModel, builds a ComboBoxItemDataModel from the item's id, text, value and selected
 * attributes, and appends it to the parent. Items are accepted only when the parent has no ListBox
 * object; otherwise the tag structure is rejected.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.combobox;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxItemDataModel;

public class ComboBoxItemHandler extends ComboBoxItemHandlerBase {

 private static final String CLASSNAME = "ComboBoxItemHandler" ;

  protected void updateDataModel(
    DataModelBase model)
    throws WcgException{

    String methodName = "updateDataModel";

    Object[] errorMessage = null ;

    // parent destination tag created already is received here.
    ComboBoxDataModel parentModel = null;

    if (model instanceof ComboBoxDataModel) {
      parentModel = (ComboBoxDataModel)model ;
    } else {
      // When model is null, the parameter array stays null; otherwise it names this handler and
      // the model's actual class. Either way WcgInternalException E90005 is thrown.
      if (model != null ) {
        errorMessage = new Object[] {"ComboBoxItemHandler", model.getClass()};
      }
      throw new WcgInternalException(CLASSNAME, methodName,
        "E90005", errorMessage);
    }

    // create DataModel to set attribute data in the way of junior schema.
    ComboBoxItemDataModel item = new ComboBoxItemDataModel( );

    // check technically
    // at first, check whether the 'list' is secified
    ListBox list = parentModel.getObject();

    if (list == null) {
      // An id that WcgUtil.trimWideSpaces reduces to an empty string is rejected with E90006
      // before the parent model is touched.
      if ("".equals(WcgUtil.trimWideSpaces(super.id)) ) {
        errorMessage = new Object[] {"id", super.id};
        throw new WcgInputDataException(CLASSNAME, methodName,
          "E90006" , errorMessage );
      }

      item.setId(super.id);
      // text and value are copied only when non-null, and selected only when it was set
      // explicitly, so any other field keeps the default of ComboBoxItemDataModel.
      if (super.text != null) {
        item.setText(super.text);
      }
      if (super.value != null) {
        item.setValue(super.value);
      }
      if (super.isSelectedSetted()) {
        item.setSelected(super.selected);
      }
      // Appended only after all fields are set, so each successful call adds exactly one complete
      // entry.
      parentModel.addItem(item);
   } else { // root model with specifying 'object' exists.
     // A parent given a ListBox object may not also have item tags; the E90009 error names the
     // parent id, the attribute and the object.
     errorMessage = new Object[] {parentModel.getId(),"object",list};
     throw new WcgIllegalTagStructureException(CLASSNAME, methodName,
      "E90009", errorMessage);
   }
  }
}
