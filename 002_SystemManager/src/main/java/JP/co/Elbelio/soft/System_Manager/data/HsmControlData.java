/*
 * Carries the parameters for one host control request: a control code plus either a cluster option
 * string or a forced-power-off flag with an exit time, depending on the constructor. Fields that
 * the chosen constructor does not set keep Java defaults (null, false, 0).
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmControlData extends HsmHostOperationParam
{
	/**
	 * Any int is stored here unchecked against the CTRL_CODE_ values. The fields are
	 * package-private, so same-package code can bypass the setters.
	 */
	int		controlCode_;
	boolean forcePowerOffFlag_;
	int		exitTime_;
	String	clusterOption_;
	
	public HsmControlData(int controlCode)
	{
		super();
		controlCode_ = controlCode;
	}
	public HsmControlData(int controlCode,String clusterOption)
	{
		super();
		controlCode_ = controlCode;
		clusterOption_ = clusterOption;
	}
	
	public HsmControlData(int controlCode,boolean forcePowerOffFlag,int exitTime)
	{
		super();
		controlCode_ = controlCode;
		forcePowerOffFlag_ = forcePowerOffFlag;
		exitTime_ = exitTime;
	}
	
	public String getClusterOption()
	{
		return clusterOption_;
	}
	public int getControlCode()
	{
		return controlCode_;
	}
	public int getExitTime()
	{
		return exitTime_;
	}
	public boolean getForcePowerOffFlag()
	{
		return forcePowerOffFlag_;
	}
	public void setClusterOption(String clusterOption_)
	{
		this.clusterOption_ = clusterOption_;
	}
	public void setControlCode(int controlCode)
	{
		controlCode_ = controlCode;
	}
	public void setExitTime(int exitTime)
	{
		exitTime_ = exitTime;
	}
	public void setForcePowerOffFlag(boolean forcePowerOffFlag)
	{
		forcePowerOffFlag_ = forcePowerOffFlag;
	}
}
