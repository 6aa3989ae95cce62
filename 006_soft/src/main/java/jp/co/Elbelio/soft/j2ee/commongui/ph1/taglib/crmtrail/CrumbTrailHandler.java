/*
 * Fills the crumb-trail data model from the tag attribute, copying the trail object only when one
 * was given, so null never overwrites the model's value.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.crmtrail;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.crmtrail.CrumbTrailDataModel;

public class CrumbTrailHandler extends CrumbTrailHandlerBase
{
  protected void updateDataModel( DataModelBase f_model )
  {
    CrumbTrailDataModel crmtrailDataModel = (CrumbTrailDataModel) f_model;
    	if(m_crumbTrailObject != null){	crmtrailDataModel.setCrumbTrailObject(m_crumbTrailObject);}
  }
}
