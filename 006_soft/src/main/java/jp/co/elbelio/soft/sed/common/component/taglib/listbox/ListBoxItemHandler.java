/*
 * Adds one item, described by a list box item tag, to the ListBoxDataModel of the enclosing list
 * box. Items come either from nested item tags or from the list box's object attribute, never
 * both. When the model already holds an object, the item is refused as an illegal tag structure
 * with E90009, and the parameters are the list box id, "object" and the object itself.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.listbox;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxItemDataModel;

public class ListBoxItemHandler extends ListBoxItemHandlerBase {

    private static final String CLASSNAME = "ListBoxItemHandler";

    /**
     * Requires a ListBoxDataModel; anything else, including null, raises E90005. Each call builds
     * a fresh ListBoxItemDataModel and appends it with addItem.
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        String methodName = "updateDataModel";
        ListBoxDataModel listBoxDataModel = null;
        Object[] errorMessage = null;
        if (model instanceof ListBoxDataModel) {
            listBoxDataModel = (ListBoxDataModel) model;
            ListBoxItemDataModel listBoxItemDataModel = new ListBoxItemDataModel();

            ListBox listBoxObject = listBoxDataModel.getObject();
            if (listBoxObject == null) {
                // A blank id is rejected with E90006. Text and value are copied only when
                // non-null, and selected is set only when true, so an unselected item keeps the
                // item model's default.
                if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
                    errorMessage = new Object[] { "id", super.id };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90006", errorMessage);
                }
                listBoxItemDataModel.setId(super.id);

                if (super.text != null) {
                    listBoxItemDataModel.setText(super.text);
                }

                if (super.value != null) {
                    listBoxItemDataModel.setValue(super.value);
                }

                if (super.selected) {
                    listBoxItemDataModel.setSelected(super.selected);
                }

                listBoxDataModel.addItem(listBoxItemDataModel);
            } else {
                errorMessage = new Object[] { listBoxDataModel.getId(), "object", listBoxObject };

                throw new WcgIllegalTagStructureException(CLASSNAME, "updateDataModel", "E90009", errorMessage);
            }
        } else {
            if (model != null) {
                errorMessage = new Object[] { CLASSNAME, model.getClass() };
            }
            throw new WcgInternalException(CLASSNAME, "updateDataModel", "E90005", errorMessage);
        }
    }
}
