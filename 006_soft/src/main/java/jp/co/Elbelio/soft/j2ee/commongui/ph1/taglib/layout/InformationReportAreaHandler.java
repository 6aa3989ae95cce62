package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * Concrete information-report-area tag; updateDataModel makes no change to the given model.
 */
public class InformationReportAreaHandler
	extends InformationReportAreaHandlerBase
{
	/**
	 * @param f_model data model of this tag.
	 */
	protected void updateDataModel(DataModelBase f_model)
	{
	}
}
