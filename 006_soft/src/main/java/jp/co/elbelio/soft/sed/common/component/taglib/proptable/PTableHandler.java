/*
 * Concrete PTable handler that copies id, width, kind, colspan and rowspan from the base handler's
 * attributes into the table data model. colspan and rowspan must each pass
 * WcgUtil.isPositiveInteger before they are stored with wide spaces trimmed. A model of any other
 * type, including null, raises WcgInternalException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * 
 * タグ<CODE>PTable</CODE>に対応するハンドラーです。
 * <BR>
 * JSPページ中の<CODE>PTable</CODE>タグの処理を行います。<BR>
 * 
 */
public class PTableHandler extends PTableHandlerBase {

	private final static String CLASSNAME = "PTableHandler";
	
	/**
	 * data modelを更新する
	 * @param model
	 */
	protected void updateDataModel(DataModelBase model) throws WcgException {
		String methodName = "updateDataModel";

		Object[] errorMessage = null;
		 
		PTableDataModel this_data_model = null;

		if (model instanceof PTableDataModel) {
			this_data_model = (PTableDataModel) model;
			// id and width are stored as given, while kind is stored after trimming wide spaces.
			this_data_model.setId(super.id);

			this_data_model.setWidth(super.width);

			this_data_model.setKind(WcgUtil.trimWideSpaces(super.kind));

			// The check sees the raw value and the model receives it trimmed; id, width and kind
			// are already set when a rejected colspan throws.
			if ( !WcgUtil.isPositiveInteger(super.colspan)) {
				if ( super.id != null ) {
					// For id t1 and a rejected value v the params are {t1, colspan, v}; without an
					// id they are {colspan, v}.
					errorMessage = new Object[]{super.id, "colspan",super.colspan};
				} else {
					errorMessage = new Object[]{"colspan",super.colspan};
				}
				throw new WcgInputDataException(CLASSNAME, methodName,"E90006",errorMessage);
			}
			this_data_model.setColspan(WcgUtil.trimWideSpaces(super.colspan));

			// Checked after colspan, so colspan's error is the one reported when both values are
			// rejected.
			if ( !WcgUtil.isPositiveInteger(super.rowspan)) {
				if ( super.id != null ) {
					errorMessage = new Object[]{super.id, "rowspan",super.rowspan};
				} else {
					errorMessage = new Object[]{"rowspan",super.rowspan};
				}
				throw new WcgInputDataException(CLASSNAME, methodName,"E90006",errorMessage);
			}
			this_data_model.setRowspan(WcgUtil.trimWideSpaces(super.rowspan));
		} else {
			// A null model leaves errorMessage null, so the exception carries no params.
			if (model != null) {
				errorMessage = new Object[] { CLASSNAME, model.getClass()};
			}
			throw new WcgInternalException(
				CLASSNAME,
				methodName,
				"E90005",
				errorMessage);
		}
	}
}
