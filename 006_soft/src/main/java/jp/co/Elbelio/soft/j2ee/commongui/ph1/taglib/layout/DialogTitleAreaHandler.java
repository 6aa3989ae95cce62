package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * Concrete title-area tag; updateDataModel leaves the shared Dialog model unchanged.
 */
public class DialogTitleAreaHandler
	extends DialogTitleAreaHandlerBase
{
	/**
	 * @param f_model data model of this tag.
	 */
	protected void updateDataModel(DataModelBase f_model)
	{
	}
}
