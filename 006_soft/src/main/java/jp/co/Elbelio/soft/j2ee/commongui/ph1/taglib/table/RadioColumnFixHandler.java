/*
 * Builds the model for a fixed radio-button column from the tag's rowspan and width, defaulting
 * the width to "20" when none is given. It attaches that model to the last header item group of
 * the current define table, so it relies on an item group already being present in the header
 * model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RadioColumnFixDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

public class RadioColumnFixHandler extends RadioColumnFixHandlerBase {

	/**
	 * Used only when no widthpx attribute was given.
	 */
	private final String DEF_WIDTHPX = "20"; // デフォルト幅


    protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {

		RadioColumnFixDataModel radColFixModel = new RadioColumnFixDataModel();

		radColFixModel.setM_rowspan(m_rowspan);
		// A null width falls back to the default; an empty string is kept as given.
		if(m_widthpx != null){
			radColFixModel.setM_widthpx(m_widthpx);
		}else{
			radColFixModel.setM_widthpx(DEF_WIDTHPX);
		}
		
		// データモデル取得
		DefineTableDataModel defTableModel = (DefineTableDataModel)f_model;
		TableDataModel        tableModel = defTableModel.getTable();
		// The radio column goes to the most recently added item group, which the enclosing
		// TheaderItemGroup tag is expected to have created.
		TheaderDataModel      theaderModel = tableModel.getTheader();
		// TheaderItemGroupの最後の要素を取得
		TheaderItemGroupDataModel itemGroupModel = theaderModel.getLastTheaderItemGroup();

		// TheaderItemGroupにセットする
		itemGroupModel.setRadioColumnFix(radColFixModel);

    }
}
