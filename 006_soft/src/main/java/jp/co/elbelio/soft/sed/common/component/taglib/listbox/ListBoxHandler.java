/*
 * Copies a list box tag's resolved attributes into a ListBoxDataModel and checks them on the way.
 * updateDataModel requires a ListBoxDataModel and a non-blank id. It copies name, object, tip and
 * disabled only when the tag gave them. It validates rows, height and width as numeric strings
 * with a minimum of 1, and stores changeHandler. When an object list is given,
 * updateObjectDataModel then rewrites each item's text and value in place, using the same
 * string-key resolution the base class applies to the tag's own attributes.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.listbox;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBoxItem;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;

public class ListBoxHandler extends ListBoxHandlerBase {

    /**
     * Class name passed to every exception and log call in this class, kept apart from the base
     * class's own label.
     */
    private static final String CLASSNAME = "ListBoxHandler";
    /**
     * Rows value stored when the tag gives no rows attribute; height and width get no such default
     * and are left as the model holds them.
     */
    private static final String DEFAULT_ROWS = "1";
    private static final int MIN_ROWS = 1;
    private static final int MIN_HEIGHT = 1;
    private static final int MIN_WIDTH = 1;

    /**
     * Called from the base doStartTag after every string attribute has been key-resolved, so id is
     * already non-null here. Each failure throws a WcgException subclass, which doStartTag logs
     * and wraps in a JspException.
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        String methodName = "updateDataModel";
        ListBoxDataModel listBoxDataModel = null;
        Object[] errorMessage = null;

        if (model instanceof ListBoxDataModel) {
            listBoxDataModel = (ListBoxDataModel) model;
            boolean validFlag = true;

            // A blank id, judged after WcgUtil.trimWideSpaces, is rejected with E90006; the
            // parameters are the attribute name "id" and the raw value.
            if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
                errorMessage = new Object[] { "id", super.id };

                throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90006", errorMessage);
            }
            listBoxDataModel.setId(super.id);

            // Null-checked attributes leave whatever the model already holds when the tag omits
            // them, since the model may come from getDataModelInstance rather than being new.
            if (super.name != null) {
                listBoxDataModel.setName(super.name);
            }

            if (super.object != null) {
                listBoxDataModel.setObject(super.object);
            }

            if (super.tip != null) {
                listBoxDataModel.setTip(super.tip);
            }

            // disabled is a primitive that defaults to false, so the setted flag decides whether
            // the tag supplied it; without the flag an absent attribute would overwrite the model
            // with false.
            if (super.isDisabledSetted()) {
                listBoxDataModel.setDisabled(super.disabled);
            }

            // Each numeric attribute passes two checks with distinct codes: E90007 when
            // WcgUtil.validateNumericAttribute fails, and E90006 when
            // WcgUtil.validateAttributeRange fails against the minimum of 1. Only a value that
            // passes both is run through WcgUtil.replaceStartZero and stored.
            if (super.rows != null) {
                validFlag = WcgUtil.validateNumericAttribute(super.rows);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "rows", super.rows };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90007", errorMessage);
                }
                validFlag = WcgUtil.validateAttributeRange(super.rows, MIN_ROWS);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "rows", super.rows };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90006", errorMessage);
                }
                String strRow = WcgUtil.replaceStartZero(super.rows);
                listBoxDataModel.setRows(strRow);
            } else {
                listBoxDataModel.setRows(DEFAULT_ROWS);
            }

            // Runs only after the list has been handed to the model. The items are edited in place
            // on super.object, so resolution changes the item objects themselves.
            if (super.object != null) {
                updateObjectDataModel();
            }

            // Height and width follow the same two-step check as rows, with their own attribute
            // name in the message parameters.
            if (super.height != null) {
                validFlag = WcgUtil.validateNumericAttribute(super.height);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "height", super.height };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90007", errorMessage);
                }
                validFlag = WcgUtil.validateAttributeRange(super.height, MIN_HEIGHT);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "height", super.height };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90006", errorMessage);
                }
                String heightString = WcgUtil.replaceStartZero(super.height);
                listBoxDataModel.setHeight(heightString);
            }
            if (super.width != null) {
                validFlag = WcgUtil.validateNumericAttribute(super.width);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "width", super.width };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90007", errorMessage);
                }
                validFlag = WcgUtil.validateAttributeRange(super.width, MIN_WIDTH);
                if (!validFlag) {
                    errorMessage = new Object[] { super.id, "width", super.width };

                    throw new WcgInputDataException(CLASSNAME, "updateDataModel", "E90006", errorMessage);
                }
                String widthString = WcgUtil.replaceStartZero(super.width);
                listBoxDataModel.setWidth(widthString);
            }

            if (super.changeHandler != null) {
                listBoxDataModel.setChangeHandler(super.changeHandler);
            }
        } else {
            // A null model still reaches the throw, only with a null parameter array.
            if (model != null) {
                errorMessage = new Object[] { CLASSNAME, model.getClass() };
            }
            throw new WcgInternalException(CLASSNAME, "updateDataModel", "E90005", errorMessage);
        }
    }

    /**
     * Walks super.object by index and resolves each item's text against its text key and its value
     * against its value key through correctStringKey, using the same kind of resolvers as
     * doStartTag. The results are written back onto the item. The caller guarantees object is
     * non-null, and null entries are skipped.
     */
    private void updateObjectDataModel() throws WcgAPDataException {
        String methodName = "updateObjectDataModel";

        // print start method
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        }

        StringResolver stringResolver = getStringResolver();
        LocaleResolver localeResolver = getLocaleResolver();

        String listBoxAttributeValue = null;
        String listBoxAttributeKey = null;

        ListBox listbox = new ListBox();
        for (int counter = 0; counter < super.object.size(); counter++) {
            // The cast throws ClassCastException for any entry that is not a ListBoxItem. That
            // reaches the generic catch in doStartTag and is reported there as E90005.
            ListBoxItem listBoxItem = (ListBoxItem) super.object.get(counter);
            if (listBoxItem != null) {
                listBoxAttributeValue = listBoxItem.getText();
                listBoxAttributeKey = listBoxItem.getTextKey();
                listBoxItem.setText(correctStringKey(listBoxAttributeValue, listBoxAttributeKey, localeResolver,
                        stringResolver));

                listBoxAttributeValue = listBoxItem.getValue();
                listBoxAttributeKey = listBoxItem.getValueKey();
                listBoxItem.setValue(correctStringKey(listBoxAttributeValue, listBoxAttributeKey, localeResolver,
                        stringResolver));
                listbox.add(listBoxItem);
            }
        }

        // print end method
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        }
    }
}
