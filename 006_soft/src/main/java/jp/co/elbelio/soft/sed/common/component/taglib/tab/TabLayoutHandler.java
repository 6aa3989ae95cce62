/*
 * Copies a tab layout tag's attributes into its TabLayoutDataModel. It rejects an id that trims to
 * empty and checks depth, width and height against a minimum of 1 before storing them. The depth
 * also selects the look: setLookInstance registers looks in lookMap keyed by depth string, and the
 * entry that matches the normalised depth is passed to setLook.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import java.util.HashMap;
import java.util.Map;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;

public class TabLayoutHandler extends TabLayoutHandlerBase {

    /**
     * Maps depth strings to looks. Lookup uses exact string equality, so a look must be registered
     * under the normalised form, such as "1".
     */
    private Map lookMap = new HashMap();

    public TabLayoutHandler() {
    }

    private static final String CLASSNAME = "TabLayoutHandler";

    // ////////////////////////////////////////////////////////////////////////
    //
    // データモデル更新処理
    //
    // ////////////////////////////////////////////////////////////////////////

    private static final int MIN_POSITIVE_INT = 1;
    /**
     * Used when depth is neither given nor set. A look registered under "1" then serves the
     * default layout.
     */
    private static final String DEFAULT_DEPTH = "1";

    /**
     * データモデルを属性情報をもとに更新します．
     */
    protected void updateDataModel(DataModelBase dataModel) throws WcgException {

        final String methodName = "updateDataModel";

	// データモデル取得
        TabLayoutDataModel tabLayout = (TabLayoutDataModel) dataModel;

        // 全角空白のみのIDは不正
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            // Per the check above, an id made only of full-width spaces trims to "" and is
            // rejected with E90006.
            throw new WcgInputDataException(TabLayoutHandler.CLASSNAME, methodName, "E90006",
                                            new Object[]{"id=", super.id});
        }

	tabLayout.setId(super.id);

        tabLayout.setPostName(super.postName);

        tabLayout.setClickHandler(super.clickHandler);

        // There are three cases. A non-null depth that passes the range check is normalised by
        // replaceStartZero. An unset depth defaults to "1". Anything else is rejected, including
        // an explicitly set null or a value that fails the check.
        if (super.depth != null && WcgUtil.validateAttributeRange(super.depth, MIN_POSITIVE_INT)) {
            super.depth = WcgUtil.replaceStartZero(super.depth);
        } else if (super.depth == null && !super.isDepthSetted()) {
            super.depth = DEFAULT_DEPTH;
        } else {
            throw new WcgInputDataException(TabLayoutHandler.CLASSNAME,methodName, "E90006",
                                            new Object[]{super.id, "depth", super.depth});
        }

	tabLayout.setDepth(super.depth);

	// The lookup runs after normalisation. If no look is registered for this depth, HashMap
	// returns null and setLook receives null.
	super.setLook((TabLayoutLook)lookMap.get(super.depth));

        tabLayout.setFocusedTabId(super.focusedTabId);

        // Same rules as depth, except that an unset width stays null and is stored as null.
        if (super.width != null && WcgUtil.validateAttributeRange(super.width, MIN_POSITIVE_INT)) {
            super.width = WcgUtil.replaceStartZero(super.width);
        } else if (super.width == null && !super.isWidthSetted()) {
            // 何もしない
        } else {
            throw new WcgInputDataException(TabLayoutHandler.CLASSNAME,methodName, "E90006",
                                            new Object[]{super.id, "width", super.width});
        }

	tabLayout.setWidth(super.width);

        // Same rules as width: an unset height stays null, while a set but invalid height raises
        // E90006.
        if (super.height != null && WcgUtil.validateAttributeRange(super.height, MIN_POSITIVE_INT)) {
            super.height = WcgUtil.replaceStartZero(super.height);
        } else if (super.height == null && !super.isHeightSetted()) {
            // 何もしない
        } else {
            throw new WcgInputDataException(TabLayoutHandler.CLASSNAME,methodName, "E90006",
                                            new Object[]{super.id, "height", super.height});
        }

	tabLayout.setHeight(super.height);

    }

    /**
     * Registers the look used for a given depth string. A later call with the same depth replaces
     * the earlier look.
     */
    protected void setLookInstance(String depth, TabLayoutLook look) {
	lookMap.put(depth, look);
    }
}
