/*
 * Builds the table model for one PRowData tag: updateDataModel makes a PRowDataDataModel from the
 * attributes marked as set and appends it to the current row of the given PTableDataModel.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

public class PRowDataHandler extends PRowDataHandlerBase{

	protected void updateDataModel(DataModelBase f_dataModel) throws ChicException{

		PTableDataModel dataModelInst = (PTableDataModel)f_dataModel;

		PRowDataDataModel prowDataDataModel = new PRowDataDataModel();
		
		// Attributes that were never set are skipped, so the new cell keeps its model defaults.
		if(isColspanSetted()) prowDataDataModel.setM_PRowData_colspan(m_colspan);
		if(isRowspanSetted()) prowDataDataModel.setM_PRowData_rowspan(m_rowspan);
		if(isTipSetted()) prowDataDataModel.setM_PRowData_tip(m_tip);
		if(isWrapSetted()) prowDataDataModel.setM_PRowData_wrap(m_wrap);

		// The cell is added to whichever row getPRow returns at the moment this tag starts.
		PRowDataModel prowDataModel = dataModelInst.getPRow();
		prowDataModel.addPRowData(prowDataDataModel);
	}
}
