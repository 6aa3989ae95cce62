/*
 * Turns one non-expandable menu tag's inherited attributes into a NonExpandableMenuDataModel and
 * appends it to the ExplorerDataModel passed to updateDataModel. Blank id or text is rejected, and
 * a model of any other type fails with an internal error.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.NonExpandableMenuDataModel;

/**
* 展開不可メニューのTagHandler <br>
*
* @see jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase
*/
public class NonExpandableMenuHandler extends NonExpandableMenuHandlerBase {

    /** クラス名。ロギングに使用する */
    private static final String CLASSNAME = "NonExpandableMenuHandler";

    /**
     * メニューリンクをツリーのデータモデルに追加する処理。
     */
    protected void updateDataModel(final DataModelBase dataModel)
            throws WcgException {

        final String methodName = "updateDataModel";

        Object[] errorMessage = null;
        ExplorerDataModel     exDataModelExpendMenu = null;
        final NonExpandableMenuDataModel menuExDataModelExpendMenu =
            new NonExpandableMenuDataModel();

        // Only an ExplorerDataModel can hold the menu; other types, and null, go to the else
        // branch because instanceof is false for null.
        if (dataModel instanceof ExplorerDataModel) {
            exDataModelExpendMenu = (ExplorerDataModel) dataModel;
            // id属性チェック
            if ("".equals(WcgUtil.trimWideSpaces(id))) {
                // An id that is empty after WcgUtil.trimWideSpaces is rejected with E90006 before
                // any field is copied.
                errorMessage = new Object[] {"id", super.id };
                throw new WcgInputDataException(CLASSNAME, methodName,
                    "E90006", errorMessage);
            }
            menuExDataModelExpendMenu.setId(id);
            menuExDataModelExpendMenu.setNop(nop);
            menuExDataModelExpendMenu.setPostName(postName);
            menuExDataModelExpendMenu.setPostValue(postValue);
            menuExDataModelExpendMenu.setTarget(target);

            // Text is checked the same way after several fields are already copied, but the menu
            // is added only at the end, so a failure here still leaves the Explorer model
            // unchanged.
            if ("".equals(WcgUtil.trimWideSpaces(super.text))) {
                errorMessage = new Object[] {super.id , "text" ,
                    super.text };
                throw new WcgInputDataException(CLASSNAME, methodName,
                    "E90006", errorMessage);
            }
            menuExDataModelExpendMenu.setText(text);
            menuExDataModelExpendMenu.setTip(tip);
            // The item id falls back to the menu id when itemId is not given, e.g. id "m1" with no
            // itemId gives item id "m1".
            if (itemId == null) {
                menuExDataModelExpendMenu.setItemId(super.id);
            } else {
                menuExDataModelExpendMenu.setItemId(super.itemId);
            }
            menuExDataModelExpendMenu.setUrl(url);
            menuExDataModelExpendMenu.setClickHandler(clickHandler);
            exDataModelExpendMenu = (ExplorerDataModel) dataModel;
            // Appending is the last step, so any validation failure above adds nothing to the
            // model.
            exDataModelExpendMenu.addNonExpandableMenuDataModel(menuExDataModelExpendMenu);
        } else {
            // For a null model errorMessage stays null, so E90005 is raised without parameters.
            if (dataModel != null) {
                errorMessage = new Object[] {CLASSNAME, dataModel.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
        }
    }
}
