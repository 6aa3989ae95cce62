/*
 * Supplies an updateDataModel that leaves the launch-menu data model untouched.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class LaunchMenuHandler extends LaunchMenuHandlerBase
{
  protected void updateDataModel( DataModelBase f_model )
  {
  }
}
