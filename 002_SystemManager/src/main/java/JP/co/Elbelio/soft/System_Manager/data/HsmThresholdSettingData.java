/*
 * Settings data that adds a Vector of threshold entries to the inherited HsmSettingData fields;
 * initData runs the superclass initialization before passing that Vector to HsmData.initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmThresholdSettingData extends HsmSettingData
{
  Vector thresholdDevice_ = null;
  //スレッショールド一覧 

  public Vector getThresholdDevice()
  {
    return thresholdDevice_;
  }

  public void initData() throws HsmException
  {
    super.initData();
    HsmData.initVector(thresholdDevice_);
  }

  public void setThresholdDevice(Vector vec)
  {
    thresholdDevice_ = vec;
  }
}
