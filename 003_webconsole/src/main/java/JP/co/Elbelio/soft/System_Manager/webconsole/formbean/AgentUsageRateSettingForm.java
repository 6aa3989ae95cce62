/*
 * Holds the usage-rate settings that a Struts form posts for a node's devices (CPU, drive, file
 * system and memory) as comma- and dash-separated hidden-field strings. validate walks the posted
 * device names in order and checks each device's threshold, then the polling interval and sampling
 * count at the same position, stopping at the first failure. On a failure it builds an ErrorBean,
 * stores it with a DefaultPageFlag in the request and returns a non-empty ActionErrors so Struts
 * rejects the submission. toString renders the same fields as XML through populateBuffer,
 * populateData and escapeXml.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * This  class is bean to get the data from and
 * to set the data to rate setting form
 */
public class AgentUsageRateSettingForm extends ActionForm {

	/*
	 *  variable to hold the device selected for usage rate threshold setting
	 */
	private String thresholdDevice = null;
	/*
	 *  variable to hold the drive name selected by user to enable usage rate checking
	 */
	private String driveList = null;
	/*
	 *  variable to hold the values whether usage rate check box is selected or not
	 */
	private String usageRateCheck = null;
	/*
	 *  variable to hold the polling interval
	 */
	private String pollInterval = null;
	/*
	 *  variable to hold the sampling count
	 */
	private String samplingCount = null;
	/*
	 * variable to hold the device's threshold value
	 */
	private String thresholdParam = null;
	/*
	 * variable to hold the node id
	 */
	private String hdnNodeId = null;
	/*
	 *  variable to hold the device id selected 
	 */
	private String hdnDeviceID = null;
	
	/**
	 * Comma-separated device names. validate compares each entry with localized device names, and
	 * toString emits one device block per entry, so the other hdn lists are read by the same
	 * position.
	 */
	private String hdnThresholdDeviceNames = null;
	
	private String hdnUsageRateCheckBoxValues = null;
	
	private String hdnPollIntervalValues = null;
	
	private String hdnSamplingCountValues = null;
	
	/**
	 * Kept only through its accessors; validate and toString take thresholds from the CPU, drive
	 * and memory parameter strings instead.
	 */
	private String hdnThresholdValues = null;
		
	/**
	 * Comma-separated entries that are each split on "-": the second field is the drive or file
	 * system name, the third is the threshold, and the fourth, when it is "true", turns on the 40
	 * to 100 range check.
	 */
	private String hdnDriveParamValues = null;
	
	/**
	 * Dash-separated string whose third field is the CPU threshold; validate and populateBuffer
	 * both read index 2.
	 */
	private String hdnCpuParamValues = null;
	
	/**
	 * Dash-separated string whose third field is the memory threshold, read the same way as the
	 * CPU string.
	 */
	private String hdnMemoryParamValues = null;
		
	public String getThresholdDevice() {
		return thresholdDevice;
	}
	
	public void setThresholdDevice(String thresholdDevice) {
		this.thresholdDevice = thresholdDevice;
	}
	
	public String getDriveList() {
		return driveList;
	}
	
	public void setDriveList(String driveList) {
		this.driveList = driveList;
	}
	
	public String getUsageRateCheck() {
		return usageRateCheck;
	}
	
	public void setUsageRateCheck(String usageRateCheck) {
		this.usageRateCheck = usageRateCheck;
	}
	
	public String getPollInterval() {
		return pollInterval;
	}
	
	public void setPollInterval(String pollInterval) {
		this.pollInterval = pollInterval;
	}
	
	public String getSamplingCount() {
		return samplingCount;
	}
	
	public void setSamplingCount(String samplingCount) {
		this.samplingCount = samplingCount;
	}
	
	public String getThresholdParam() {
		return thresholdParam;
	}
	
	public void setThresholdParam(String thresholdParam) {
		this.thresholdParam = thresholdParam;
	}

	/**
	 * JavaBeans introspection maps both gethdnNodeId and getHdnThresholdDeviceNames to properties
	 * that start with a lowercase "hdn", so form field names such as hdnNodeId bind through either
	 * naming style.
	 */
	public String gethdnNodeId() {
		return hdnNodeId;
	}

	public void sethdnNodeId(String hdnNodeId) {
		this.hdnNodeId = hdnNodeId;
	}

	public String gethdnDeviceID() {
		return hdnDeviceID;
	}

	public void sethdnDeviceID(String hdnDeviceID) {
		this.hdnDeviceID = hdnDeviceID;
	}

	/**
	 * @return Returns the hdnThresholdDeviceNames.
	 */
	public String getHdnThresholdDeviceNames() {
		return hdnThresholdDeviceNames;
	}

	/**
	 * @param hdnThresholdDeviceNames The hdnThresholdDeviceNames to set.
	 */
	public void setHdnThresholdDeviceNames(String hdnThresholdDeviceNames) {
		this.hdnThresholdDeviceNames = hdnThresholdDeviceNames;
	}

	/**
	 * @return Returns the hdnPollIntervalValues.
	 */
	public String getHdnPollIntervalValues() {
		return hdnPollIntervalValues;
	}

	/**
	 * @param hdnPollIntervalValues The hdnPollIntervalValues to set.
	 */
	public void setHdnPollIntervalValues(String hdnPollIntervalValues) {
		this.hdnPollIntervalValues = hdnPollIntervalValues;
	}

	/**
	 * @return Returns the hdnSamplingCountValues.
	 */
	public String getHdnSamplingCountValues() {
		return hdnSamplingCountValues;
	}

	/**
	 * @param hdnSamplingCountValues The hdnSamplingCountValues to set.
	 */
	public void setHdnSamplingCountValues(String hdnSamplingCountValues) {
		this.hdnSamplingCountValues = hdnSamplingCountValues;
	}

	/**
	 * @return Returns the hdnUsageRateCheckBoxValues.
	 */
	public String getHdnUsageRateCheckBoxValues() {
		return hdnUsageRateCheckBoxValues;
	}

	/**
	 * @param hdnUsageRateCheckBoxValues The hdnUsageRateCheckBoxValues to set.
	 */
	public void setHdnUsageRateCheckBoxValues(String hdnUsageRateCheckBoxValues) {
		this.hdnUsageRateCheckBoxValues = hdnUsageRateCheckBoxValues;
	}

	/**
	 * @return Returns the hdnThresholdValues.
	 */
	public String gethdnThresholdValues() {
		return hdnThresholdValues;
	}

	/**
	 * @param hdnThresholdValues The hdnThresholdValues to set.
	 */
	public void sethdnThresholdValues(String hdnThresholdValues) {
		this.hdnThresholdValues = hdnThresholdValues;
	}

	/**
	 * @return Returns the hdnCpuParamValues.
	 */
	public String getHdnCpuParamValues() {
		return hdnCpuParamValues;
	}

	/**
	 * @param hdnCpuParamValues The hdnCpuParamValues to set.
	 */
	public void setHdnCpuParamValues(String hdnCpuParamValues) {
		this.hdnCpuParamValues = hdnCpuParamValues;
	}

	/**
	 * @return Returns the hdnDriveParamValues.
	 */
	public String getHdnDriveParamValues() {
		return hdnDriveParamValues;
	}

	/**
	 * @param hdnDriveParamValues The hdnDriveParamValues to set.
	 */
	public void setHdnDriveParamValues(String hdnDriveParamValues) {
		this.hdnDriveParamValues = hdnDriveParamValues;
	}

	/**
	 * @return Returns the hdnMemoryParamValues.
	 */
	public String getHdnMemoryParamValues() {
		return hdnMemoryParamValues;
	}

	/**
	 * @param hdnMemoryParamValues The hdnMemoryParamValues to set.
	 */
	public void setHdnMemoryParamValues(String hdnMemoryParamValues) {
		this.hdnMemoryParamValues = hdnMemoryParamValues;
	}


	
	/**
	 * This method validates form field values and, if an error is found,
	 * stores the error bean and the default page flag in the request
	 */
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ){
		
		
		// The remote address is logged with every trace so that entries for one client can be
		// matched up.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,request.getRemoteAddr());
		String strIpAddress = request.getRemoteAddr();
		Locale locale = null;
		ErrorBean errorBean = null;		
		String strErrorId = "";
		String usageRateNames = null;
		String title = null;
		String minValue = null;
		String maxValue = null;
	
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating input parameters", strIpAddress);
		// getMessage without a locale uses the bundle's default locale, so posted device names
		// must equal the names in that locale, even though error text later uses the request
		// locale.
		MessageResources agentResources = ResourceBundler.getResourceBundle("envagtResources");
		
		locale = request.getLocale();
	
		// errorFlag marks any validation error; the other flags select the error message
		boolean errorFlag = false;
		boolean thresholdFlag = false;
		boolean samplingFlag = false;
		boolean pollingFlag = false;
		boolean numberFlag = false;
		boolean rangeFlag = false;
		
		// These bounds apply only to the CPU threshold. Drive, file system and memory use 40 to
		// 100, polling uses 1 to 86400 and sampling uses 1 to 1000, all written as literals below.
		final int START_RANGE = 10;
		final int END_RANGE = 100;
		
		usageRateNames = agentResources.getMessage("envagt.use.device.cpu");  // CPU
		String driveName = agentResources.getMessage("envagt.use.device.drive");  // drive
		String fileSystemName = agentResources.getMessage("envagt.use.device.filesystem");  // file system
		String memoryUsage = agentResources.getMessage("envagt.use.device.memory");  // Memory
		
		
		/************
		 * Validations of the usage rate parameters
		 */
		if(hdnCpuParamValues != null)
		{
			if(hdnDriveParamValues != null)
			{
				if(hdnMemoryParamValues != null)
				{
									
					if(hdnPollIntervalValues != null)
					{
						if(hdnSamplingCountValues != null)
						{
							String[] thresholdNames = null;
							String[] pollIntervaValues = null;
							String[] samplingValues = null;
					
							// split drops trailing empty entries, so "a,b," gives two elements.
							// The loop index i is also used on the poll and sampling arrays, so
							// all three lists must line up by position.
							thresholdNames = hdnThresholdDeviceNames.split(",");
							pollIntervaValues = hdnPollIntervalValues.split(",");
							samplingValues = hdnSamplingCountValues.split(",");
																
														
						// Each pass checks one device's threshold, then its polling interval and
						// sampling count at the same index. Any failure breaks out with exactly
						// one detail flag set, so the code-selection chain below sees at most one
						// flag.
						for(int i = 0; i < thresholdNames.length; i++)
						{							
							if(thresholdNames[i].equals(usageRateNames))
							{
							
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating CPU parameters", strIpAddress);
								// The -1 limit keeps trailing empty fields, so "a-b-" still yields
								// an empty third field and is reported as a missing threshold
								// instead of as a shorter array.
								String cpuValues = hdnCpuParamValues.split("-", -1)[2].trim();
								// The flag is raised first and cleared only in the final valid
								// branch, so whichever check fails leaves it set along with its
								// own detail flag.
								errorFlag = true;
								// check whether the threshold value exists or not
								if(cpuValues == null || cpuValues.trim().length() == 0)
								{
									
										title = agentResources.getMessage("envagt.detail.use.rate.title");
										thresholdFlag = true;
									
								}
								
								// check for threshold value should be number or not
								else if(!CommonUtil.isNumber(cpuValues))
								{									
										numberFlag = true;
										title = agentResources.getMessage("envagt.detail.use.rate.title");
								}
								
								// check for threshold value should be in range 10 to 100 or not
								else if(!CommonUtil.isNumberInRange(cpuValues, START_RANGE, END_RANGE))
								{
										rangeFlag = true;
										minValue = String.valueOf(START_RANGE); 
										maxValue = String.valueOf(END_RANGE);
										title = agentResources.getMessage("envagt.detail.use.rate.title");
											
								}
								else
								{
									ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Threshold value exist and it is valid", strIpAddress);
									errorFlag = false;
								}
								
								if(errorFlag)
									break;
							}
							else if(thresholdNames[i].equals(driveName))
							{
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating Drive parameters", strIpAddress);
								// Every drive entry is checked, not only one tied to this device
								// name. The file system branch below checks the same list again.
								String[] driveValues = hdnDriveParamValues.split(","); // splitting the name and threshold values				
								
								for(int j = 0; j < driveValues.length; j++)
								{
									String[] driveAtom = driveValues[j].split("-");
									String drives = driveAtom[2].trim();
									errorFlag = true;
									// check whether the threshold value exists or not
									if(drives == null || drives.trim().length() == 0)
									{								
										title = agentResources.getMessage("envagt.detail.use.rate.title");
										thresholdFlag = true;									
									
									}
									
									// check for threshold value should be number or not
									else if(!CommonUtil.isNumber(drives))
									{									
										numberFlag = true;
										title = agentResources.getMessage("envagt.detail.use.rate.title");
									}
									
									// check for threshold value should be in range 40 to 100 or not
									else if(!CommonUtil.isNumberInRange(drives, 40, 100) && driveAtom[3].trim().equals("true"))
									{
										rangeFlag = true;
										minValue = String.valueOf(40); 
										maxValue = String.valueOf(100);
										title = agentResources.getMessage("envagt.detail.use.rate.title");				
									}
									else
									{
										ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Threshold value exist and it is valid", strIpAddress);
										errorFlag = false;
									}
									
									if(errorFlag)
										break;
								}
								// Carries the inner loop's break out to the device loop, so the
								// polling and sampling checks are skipped after a bad drive
								// threshold.
								if(errorFlag)
									break;
								
							}
							else if(thresholdNames[i].equals(fileSystemName))
							{
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating File System parameters", strIpAddress);
								String[] driveValues = hdnDriveParamValues.split(","); // splitting the name and threshold values				
								
								for(int j = 0; j < driveValues.length; j++)
								{
									String[] driveAtom = driveValues[j].split("-");
									String drives = driveAtom[2].trim();
									errorFlag = true;
									// check whether the threshold value exists or not
									if(drives == null || drives.trim().length() == 0)
									{								
										title = agentResources.getMessage("envagt.detail.use.rate.title");
										thresholdFlag = true;									
									
									}
									
									// check for threshold value should be number or not
									else if(!CommonUtil.isNumber(drives))
									{									
										numberFlag = true;
										title = agentResources.getMessage("envagt.detail.use.rate.title");
									}
									
									// check for threshold value should be in range 40 to 100 or not
									else if(!CommonUtil.isNumberInRange(drives, 40, 100) && driveAtom[3].trim().equals("true"))
									{
										rangeFlag = true;
										minValue = String.valueOf(40); 
										maxValue = String.valueOf(100);
										title = agentResources.getMessage("envagt.detail.use.rate.title");				
									}
									else
									{
										ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Threshold value exist and it is valid", strIpAddress);
										errorFlag = false;
									}
									
									if(errorFlag)
										break;
								}
								// Same propagation as in the drive branch, so one bad file system
								// entry ends the whole validation.
								if(errorFlag)
									break;
								
							}
							else if(thresholdNames[i].equals(memoryUsage))
							{
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating Memory parameters", strIpAddress);
								// Uses the same -1 split as the CPU value, so an empty third field
								// becomes the missing-threshold error.
								String memoryValues = hdnMemoryParamValues.split("-", -1)[2].trim();
								errorFlag = true;
								// check whether the threshold value exists or not
								if(memoryValues == null || memoryValues.trim().length() == 0)
								{							
										title = agentResources.getMessage("envagt.detail.use.rate.title");
										thresholdFlag = true;
									
								}
								// check for threshold value should be number or not
								else if(!CommonUtil.isNumber(memoryValues))
								{									
										numberFlag = true;
										title = agentResources.getMessage("envagt.detail.use.rate.title");
								}
								// check for threshold value should be in range 40 to 100 or not
								else if(!CommonUtil.isNumberInRange(memoryValues, 40, 100))
								{
										rangeFlag = true;
										minValue = String.valueOf(40); 
										maxValue = String.valueOf(100);
										title = agentResources.getMessage("envagt.detail.use.rate.title");
										
								}
								else
								{
									ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Threshold value exist and it is valid", strIpAddress);
									errorFlag = false;
								}
								
								if(errorFlag)
									break;
							}
							else
							{
								// A posted name that matches none of the four localized device
								// names stops validation with no detail flag, which leads to the
								// generic error code.
								errorFlag = true;
								break;
							}
							
							/*************
							 * Validating polling interval parameters
							 */
							errorFlag = true;
							// Reads the interval at the same position as the device name, so a
							// shorter polling list than the name list would not line up.
							String pollingValues = pollIntervaValues[i].trim();
							if(pollingValues == null || pollingValues.trim().length() == 0)
							{			
								title = agentResources.getMessage("envagt.detail.use.second.title");	
								pollingFlag = true;
							
							}
							else if(!CommonUtil.isNumber(pollingValues))
							{									
								numberFlag = true;
								title = agentResources.getMessage("envagt.detail.use.second.title");
							}
							else if(!CommonUtil.isNumberInRange(pollingValues, 1, 86400))
							{
									rangeFlag = true;
									minValue = String.valueOf(1); 
									maxValue = String.valueOf(86400);
									title = agentResources.getMessage("envagt.detail.use.second.title");				
							}
							else
							{
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Polling Interval value exist and it is valid", strIpAddress);
								errorFlag = false;
							}
							if(errorFlag)
								break;
					
							/*************
							 * Validating Sampling Count parameters
							 */
							errorFlag = true;
							// Sampling values are matched to devices by the same index i as the
							// names and intervals.
							String sampling = samplingValues[i].trim();
							if(sampling == null || sampling.trim().length() == 0)
							{
								
									title = agentResources.getMessage("envagt.detail.sampling.count.title");
									samplingFlag = true;
								
							}
							else if(!CommonUtil.isNumber(sampling))
							{									
								numberFlag = true;
								title = agentResources.getMessage("envagt.detail.sampling.count.title");
							}
							else if(!CommonUtil.isNumberInRange(sampling, 1, 1000))
							{
									rangeFlag = true;
									minValue = String.valueOf(1); 
									maxValue = String.valueOf(1000);
									
									title = agentResources.getMessage("envagt.detail.sampling.count.title");				
							}
							else
							{
								ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Sampling Count value exist and it is valid", strIpAddress);
								errorFlag = false;
							}
							
							if(errorFlag)
								break;						
										
						}
						}
						else
						{
							errorFlag = true;
						}
					}
					else 
					{
						errorFlag = true;
					}
				}
				else
				{
					errorFlag = true;
				}
			}
			else
			{
				errorFlag = true;
			}
			
		}
		else
		{
			errorFlag = true;
		}
		
		
		// Error text comes from the general message bundle and is resolved with the request locale
		// taken earlier.
		MessageResources strResource = ResourceBundler.getResourceBundle("messageResources");	
		ActionErrors errors = new ActionErrors();
		
		// Only one detail flag can be set, because every failure breaks the loop at once. The
		// chain therefore maps each failure kind to one code, and the generic KASM18044-E covers
		// missing fields and unknown device names.
		if(errorFlag)
		{
			errorBean = new ErrorBean();
			if(thresholdFlag)
				{strErrorId = "KASM1808A-E";
				errorBean.setErrorCode(strErrorId);}
			else if(pollingFlag)
				{strErrorId = "KASM1808B-E";
				errorBean.setErrorCode(strErrorId);}
			else if(samplingFlag)
				{strErrorId = "KASM1808C-E";
				errorBean.setErrorCode(strErrorId);}
			else if(numberFlag)
				{strErrorId = "KASM1801F-E";
				errorBean.setErrorCode(strErrorId);}
			else if(rangeFlag)
				{strErrorId = "KASM1802D-E";
				errorBean.setErrorCode(strErrorId);}
			else
				{strErrorId = "KASM18044-E";
				errorBean.setErrorCode(strErrorId);}
	
			
			// The number of message arguments depends on the code. For example, a polling value
			// that isNumber rejects gives KASM1801F-E with the polling title, while an
			// out-of-range sampling count gives KASM1802D-E with the title, "1" and "1000".
			if(rangeFlag)
				errorBean.setErrorMessage(strResource.getMessage(locale, errorBean.getErrorCode(), title, minValue, maxValue));
	
			else
			{
				if(numberFlag)
					errorBean.setErrorMessage(strResource.getMessage(locale, errorBean.getErrorCode(), title));
				else
					errorBean.setErrorMessage(strResource.getMessage(locale, errorBean.getErrorCode()));			
			}
				
			
			// A placeholder entry makes the collection non-empty, which is what makes Struts treat
			// validation as failed. The actual text reaches the page through the ErrorBean
			// attribute.
			errors.add("", new ActionError(""));	
			// The page reads these two request attributes to show the error and select its default
			// view.
			request.setAttribute("DefaultPageFlag", "true");
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(), errorBean.getErrorMessage(), strIpAddress);
		 	// Clearing the local variable does not affect the bean that is already stored in the
		 	// request.
		 	errorBean = null;
		 	strErrorId = null;
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,strIpAddress);
		return errors;
	}

	/**
	 * 
	 * This method is used to display the XML view for AgentUsageRateSettingForm
	 */
	public String toString()
	{
		// The literal text "null" is passed as a value, not as null, so populateData writes it
		// escaped and not as its null marker.
		final String DEFAULT_STRING = "null";
		
		StringBuffer strThresholdDetsilsXML = new StringBuffer();
		
		strThresholdDetsilsXML.append("<AgentUsageRateSettingForm>");
		
		// A missing node id passes through populateData and so appears as the null marker.
		populateData(strThresholdDetsilsXML, "NodeID", hdnNodeId);
		
		if(hdnThresholdDeviceNames != null)
		{
			String[] thresholdNames = null;		
			
			// Each posted name produces one device block. populateBuffer splits all the lists
			// again for each index, so the cost grows with the square of the device count.
			thresholdNames = hdnThresholdDeviceNames.split(",");
			for(int i = 0; i < thresholdNames.length; i++)
			{
				populateBuffer(strThresholdDetsilsXML, i);
			}	
		}
		else
		{
			// With no device names, a single placeholder block with the same element layout is
			// written, so the XML keeps one fixed shape.
			populateData(strThresholdDetsilsXML, "DeviceID", DEFAULT_STRING);
			populateData(strThresholdDetsilsXML, "DeviceName", DEFAULT_STRING);
			populateData(strThresholdDetsilsXML, "UsageRateCheck", DEFAULT_STRING);
			populateData(strThresholdDetsilsXML, "SamplingCount", DEFAULT_STRING);
			populateData(strThresholdDetsilsXML, "PollingInterval", DEFAULT_STRING);
			strThresholdDetsilsXML.append("<ThresholdParam>");
			populateData(strThresholdDetsilsXML, "Threshold", DEFAULT_STRING);
			strThresholdDetsilsXML.append("</ThresholdParam>");
			
		}
		
		strThresholdDetsilsXML.append("</AgentUsageRateSettingForm>");
		return strThresholdDetsilsXML.toString();
	}
	
	/**
	 * private function to combine the values of selected CheckBoxes and TextBoxes and to append them 
	 * in XML form
	 */
	
	private void populateBuffer(StringBuffer strThresholdDetsilsXML, int index)
	{
		// Device ids are matched against these values after parsing. An id that matches none of
		// them gets its basic elements but no ThresholdParam element.
		final int DEVICE_DRIVE = 65536;
		final int DEVICE_FILE_SYSTEM = 262144;
		final int DEVICE_MEMORY = 131072;
		final int DEVICE_SYSTEM = 196608;
		
		String[] deviceID = null;		
		String[] thresholdNames = null;		
		String[] checkBoxValues = null;		
		String[] samplingValues = null;		
		String[] pollIntervaValues = null;		
		
		// Requires the device id, name, checkbox, sampling and poll lists to be non-null and to
		// have an entry at index. Otherwise the split or the array access throws.
		deviceID = hdnDeviceID.split(",");
		thresholdNames = hdnThresholdDeviceNames.split(",");
		checkBoxValues = hdnUsageRateCheckBoxValues.split(",");
		samplingValues = hdnSamplingCountValues.split(",");
		pollIntervaValues = hdnPollIntervalValues.split(",");
			populateData(strThresholdDetsilsXML, "DeviceID", deviceID[index]);			
			populateData(strThresholdDetsilsXML, "DeviceName", thresholdNames[index]);
			populateData(strThresholdDetsilsXML, "UsageRateCheck", checkBoxValues[index]);
			populateData(strThresholdDetsilsXML, "SamplingCount", samplingValues[index]);
			populateData(strThresholdDetsilsXML, "PollingInterval", pollIntervaValues[index]);
			String[] driveValues = null;
			
			// parseInt throws NumberFormatException for a non-numeric id, and toString passes that
			// exception on to its caller.
			if(Integer.parseInt(deviceID[index]) == DEVICE_SYSTEM)
			{
				strThresholdDetsilsXML.append("<ThresholdParam>");
				// This split has no limit, unlike the one in validate, and the third field is
				// written as the CPU threshold.
				populateData(strThresholdDetsilsXML, "Threshold", hdnCpuParamValues.split("-")[2]);			
				strThresholdDetsilsXML.append("</ThresholdParam>");
			}
			
			else if(Integer.parseInt(deviceID[index]) == DEVICE_MEMORY)
			{
				strThresholdDetsilsXML.append("<ThresholdParam>");
				populateData(strThresholdDetsilsXML, "Threshold", hdnMemoryParamValues.split("-")[2]);
				strThresholdDetsilsXML.append("</ThresholdParam>");
			}
			
			else if(Integer.parseInt(deviceID[index]) == DEVICE_DRIVE)
			{
				strThresholdDetsilsXML.append("<ThresholdParam>");
				// All drive entries go into one ThresholdParam as name and threshold pairs.
				// "a-C:-80-true,a-D:-90-true" yields
				// <Drive>C:</Drive><Threshold>80</Threshold><Drive>D:</Drive><Threshold>90</Threshold>.
				driveValues =  hdnDriveParamValues.split(",");
				for(int j = 0; j < driveValues.length; j++)
				{
					String[] driveAtom = driveValues[j].split("-");				
					
					populateData(strThresholdDetsilsXML, "Drive", driveAtom[1]);
					populateData(strThresholdDetsilsXML, "Threshold", driveAtom[2]);
				}
				strThresholdDetsilsXML.append("</ThresholdParam>");
			}
			else if(Integer.parseInt(deviceID[index]) == DEVICE_FILE_SYSTEM)
			{
				strThresholdDetsilsXML.append("<ThresholdParam>");
				// The file system block reads the same drive list and differs only in its element
				// name.
				driveValues =  hdnDriveParamValues.split(",");
				for(int j = 0; j < driveValues.length; j++)
				{
					String[] driveAtom = driveValues[j].split("-");				
					
					populateData(strThresholdDetsilsXML, "FileSystem", driveAtom[1]);
					populateData(strThresholdDetsilsXML, "Threshold", driveAtom[2]);
				}
				strThresholdDetsilsXML.append("</ThresholdParam>");
			}
	}
	
	
	/**
	 * private function to append the value in XML form
	 */

	private void populateData(StringBuffer prStrBufThresholdData, String data, String NameValue)
	{
		// A null value is written as this marker and not as empty text, so a reader can tell a
		// missing field from a blank one.
		final String DEFAULT_STRING = "@@@@@NULL_STRING@@@@@";
		// The element name is inserted as it is. Only the value goes through escapeXml, so tag
		// names must already be valid XML names.
		prStrBufThresholdData.append("<" + data + ">");
		// Null is checked before escaping because escapeXml reads the value's length and
		// characters.
		prStrBufThresholdData.append((NameValue != null ? escapeXml(NameValue) : DEFAULT_STRING));
		prStrBufThresholdData.append("</" + data + ">");
	}

	/**
	 * private function to encode the XML special characters of a value
	 */
	private static String escapeXml(String value)
	{
		// This escapes the five predefined XML entities in one pass, so existing entities are
		// escaped again. "a<b&c" becomes "a&lt;b&amp;c" and "&lt;" becomes "&amp;lt;".
		StringBuffer escaped = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
}
