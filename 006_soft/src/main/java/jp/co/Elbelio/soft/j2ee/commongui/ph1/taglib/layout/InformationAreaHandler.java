package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * Concrete information-area tag; updateDataModel leaves the data model as created.
 */
public class InformationAreaHandler
	extends InformationAreaHandlerBase
{
	/**
	 * @param f_model data model of this tag.
	 */
	protected void updateDataModel(DataModelBase f_model)
	{
	}
}
