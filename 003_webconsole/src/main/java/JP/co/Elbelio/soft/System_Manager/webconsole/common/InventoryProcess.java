package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;

import java.util.Locale;
import java.util.Vector;

/**
 * This class gets the function ID.<BR>
 * This is used by Inventory.
 */
public class InventoryProcess {

	/** function_id: System unit */
	private static final String SYSTEMUNIT = "Hierarchy10101a";

	/** function_id: OS and network */
	private static final String OSNETWORK = "Hierarchy10102a";

	/** function_id: The body */
	private static final String BODY = "Hierarchy10103a";

	/** function_id: power supply */
	private static final String POWERSUPPLY = "Hierarchy10104a";

	/** function_id: CPU */
	private static final String CPU = "Hierarchy10105a";

	/** function_id: memory */
	private static final String MEMORY = "Hierarchy10106a";

	/** function_id: driver root */
	private static final String DRIVE_ROOT = "Hierarchy102";

	/** function_id: SCSI root */
	public static final String SCSI_ROOT = "Hierarchy103";

	/** function_id: SCSI adapter */
	public static final String SCSIADAPTER = "Hierarchy10301";

	/** function_id: Bus */
	public static final String SCSIBUS = "Hierarchy103010101";

	/** function_id: device */
	private static final String SCSIDEVICE = "Hierarchy10301010101a";

	/** function_id: PCI */
	public static final String PCI = "Hierarchy10401";

	/** function_id: EISA */
	public static final String EISA = "Hierarchy10402a";

	/** function_id: system resource memory */
	private static final String SYSRESMEMORY = "Hierarchy10501a";

	/** function_id: system resource port */
	private static final String SYSRESIO = "Hierarchy10502a";

	/** function_id: system resource DMA */
	private static final String SYSRESDMA = "Hierarchy10503a";

	/** function_id: system resource IRQ */
	private static final String SYSRESIRQ = "Hierarchy10504a";

	/** function_id: system information device */
	private static final String PROPSYSTEM = "Hierarchy10601a";

	/** function_id: system information property */
	private static final String PROPPROPERTY = "Hierarchy10602a";

	/** function_id: system information manager */
	private static final String PROPMANAGER = "Hierarchy10603a";

	/** function_id: system information position */
	private static final String PROPLOCATION = "Hierarchy10604a";

	/** ip address of the server to be connected */
	private String m_stIPAddress = null;

	/** Local variable that stores the help tag */
	private String m_stHelp = null;

	/** Local variable that stores the URL */
	private String m_stHelpUrl = null;

	/**
	 * Constructor (The IP address is set)<BR>
	 *
	 * @param      pstName [in] The name of the server to be connected 
	 */
	public InventoryProcess(String pstName) {
		m_stIPAddress = pstName;

	}

	/**
	 * Acquires the function ID.<BR>
	 * <BR>
	 * The function ID is set while being identified by the ROOT (Hierarchy of 
	 * the top folder, such as SI10/N8000, Windows, or Linux), 
	 * the Hierarchy (format string is specified clearly), and details. 
     * Also, the help tag ID is fixed.<BR>
	 *
	 * @param      pstRoot		[in]	Root name of the connected server  
     *									(Windows, SI10/N8000 or Linux)
	 * @param      pstHierarchy	[in]	Function ID
     * @param      pstDetail		[in]	Argument for switch branch
	 * @param      pobjLocale	[in]	Locale
	 *
	 * @return     vector [out]	The vector stores the created function ID
	 *
	 * @exception  Exception   If an exception occurs
     * @see		   WcException
	 */
	public Vector getFunctionId(String pstRoot, String pstHierarchy, 
		String pstDetail, Locale pobjLocale)
		throws Exception {

  		// Records the function log (start).
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);

		HsmFuncIdData anFuncIdData = null;
		Vector vRetn = new Vector();

		try {
			// Creates an instance of HsmFuncIdData.
			anFuncIdData = new HsmFuncIdData();

			// Sets the function category type.
			anFuncIdData.setFuncId(HsmConst.FUNC_ID_INVENTORY);

			// Sets the second root of the detailed help.
			if (pstDetail != null) {
				// Sets the details violation ID.
				int iRootIndex = getDetailedId(pstRoot, pstDetail, pobjLocale);
				// When detailed violation, help cannot be displayed.
				if (iRootIndex != 0) {
					;
				}
			}

  		// Records a function log in the error log.(terminate)
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);
			vRetn.add(0, (Object)anFuncIdData);
			vRetn.add(1, m_stHelp);
			vRetn.add(2, m_stHelpUrl);
		} catch (WcException anWsException) {
 			throw anWsException;			
		} catch (Exception anException) {
 			throw anException;			
		}

		return(vRetn);
	}

	/**
	 * The return value is set when correction is successful while creating a 
     * function ID.<BR>
	 * <BR>
	 * When pstDetail (detail ID) is specified, the function ID is resolved 
     * based on the sub root information.
	 * NHPR sets the function ID based on the URL that has been linked from the  
     * left screen.
	 * Because the URL is independently checked this time, a non-corresponding  
     * URL name results in abnormal termination.
	 * Because there are few non-corresponding URL combinations, the URL is set 
     * arbitrarily.<BR>
	 *
	 * @param      pstRoot			[in]	Root name of the connected  
	 *										server 
	 * @param      pstHierarchy		[in]	Function ID
	 * @param      pobjLocale		[in]	Locale
	 *
	 * @return     0 (when >0 is returned, an exception is thrown with the 
     *								return value attached to the error ID.)<BR>
	 *
	 * @exception  WcException		Exception if an exception occurs
     * @see		   WcException
     * @see		   ErrorLog
	 */
	private int getDetailedId(String pstRoot, String pstHierarchy, 
		Locale pobjLocale)
		throws WcException {

  		// Records a function log in the error log.(start)
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);

		// Defines variables which will be returned.
		int iRetn = 0;

		// Windows
		if (CommonUtil.isWindowsNode(pstRoot)) {
			if (pstHierarchy.equals(SYSTEMUNIT)) {
         		m_stHelp = "inventory.detail.system.win.help";
         		m_stHelpUrl = "inventory.detail.system.win.help.url";
			} else if (pstHierarchy.equals(OSNETWORK)) {
         		m_stHelp = "inventory.detail.os.win.help";
         		m_stHelpUrl = "inventory.detail.os.win.help.url";
			} else if (pstHierarchy.equals(BODY)) {
         		m_stHelp = "inventory.detail.case.win.help";
         		m_stHelpUrl = "inventory.detail.case.win.help.url";
			} else if (pstHierarchy.equals(POWERSUPPLY)) {
         		m_stHelp = "inventory.detail.power.win.help";
         		m_stHelpUrl = "inventory.detail.power.win.help.url";
			} else if (pstHierarchy.equals(CPU)) {
         		m_stHelp = "inventory.detail.cpu.win.help";
         		m_stHelpUrl = "inventory.detail.cpu.win.help.url";
			} else if (pstHierarchy.equals(MEMORY)) {
         		m_stHelp = "inventory.detail.memory.win.help";
         		m_stHelpUrl = "inventory.detail.memory.win.help.url";
			} else if (pstHierarchy.startsWith(DRIVE_ROOT)) {
         		m_stHelp = "inventory.detail.drive.win.help";
         		m_stHelpUrl = "inventory.detail.drive.win.help.url";
			} else if (pstHierarchy.startsWith(SCSI_ROOT) && 
				pstHierarchy.length() == SCSIADAPTER.length()) {
         		m_stHelp = "inventory.detail.scsi.win.help";
         		m_stHelpUrl = "inventory.detail.scsi.win.help.url";
			} else if (pstHierarchy.startsWith(SCSI_ROOT) && pstHierarchy.
				length() == SCSIDEVICE.length()) {
         		m_stHelp = "inventory.detail.scsi.device.win.help";
         		m_stHelpUrl = "inventory.detail.scsi.device.win.help.url";
			} else if (pstHierarchy.equals(PCI)) {
         		m_stHelp = "inventory.detail.pci.win.help";
         		m_stHelpUrl = "inventory.detail.pci.win.help.url";
			} else if (pstHierarchy.startsWith(PCI)) {
         		m_stHelp = "inventory.detail.pci.slot.win.help";
         		m_stHelpUrl = "inventory.detail.pci.slot.win.help.url";
			} else if (pstHierarchy.equals(SYSRESMEMORY)) {
         		m_stHelp = "inventory.detail.sr.memory.win.help";
         		m_stHelpUrl = "inventory.detail.sr.memory.win.help.url";
			} else if (pstHierarchy.equals(SYSRESIO)) {
         		m_stHelp = "inventory.detail.sr.port.win.help";
         		m_stHelpUrl = "inventory.detail.sr.port.win.help.url";
			} else if (pstHierarchy.equals(SYSRESDMA)) {
         		m_stHelp = "inventory.detail.sr.dma.win.help";
         		m_stHelpUrl = "inventory.detail.sr.dma.win.help.url";
			} else if (pstHierarchy.equals(SYSRESIRQ)) {
         		m_stHelp = "inventory.detail.sr.irq.win.help";
         		m_stHelpUrl = "inventory.detail.sr.irq.win.help.url";
			} else if (pstHierarchy.equals(PROPSYSTEM)) {
         		m_stHelp = "inventory.detail.info.device.win.help";
         		m_stHelpUrl = "inventory.detail.info.device.win.help.url";
			} else if (pstHierarchy.equals(PROPPROPERTY)) {
         		m_stHelp = "inventory.detail.info.property.win.help";
         		m_stHelpUrl = "inventory.detail.info.property.win.help.url";
			} else if (pstHierarchy.equals(PROPMANAGER)) {
         		m_stHelp = "inventory.detail.info.manager.win.help";
         		m_stHelpUrl = "inventory.detail.info.manager.win.help.url";
			} else if (pstHierarchy.equals(PROPLOCATION)) {
         		m_stHelp = "inventory.detail.info.other.win.help";
         		m_stHelpUrl = "inventory.detail.info.other.win.help.url";
			} else {
				String stDateTime = CommonUtil.getCurrentDateTime(pobjLocale);
				String stInfo[] = null;
    	   		throw new WcException("KASM18029-E", stDateTime);
			}
		// Linux, SI10/N8000
		} else if (CommonUtil.isLinuxNode(pstRoot)) {
			if (pstHierarchy.equals(SYSTEMUNIT)) {
         		m_stHelp = "inventory.detail.system.lin.help";
         		m_stHelpUrl = "inventory.detail.system.lin.help.url";
			} else if (pstHierarchy.equals(OSNETWORK)) {
         		m_stHelp = "inventory.detail.os.lin.help";
         		m_stHelpUrl = "inventory.detail.os.lin.help.url";
			} else if (pstHierarchy.equals(BODY)) {
         		m_stHelp = "inventory.detail.case.lin.help";
         		m_stHelpUrl = "inventory.detail.case.lin.help.url";
			} else if (pstHierarchy.equals(POWERSUPPLY)) {
         		m_stHelp = "inventory.detail.power.lin.help";
         		m_stHelpUrl = "inventory.detail.power.lin.help.url";
			} else if (pstHierarchy.equals(CPU)) {
         		m_stHelp = "inventory.detail.cpu.lin.help";
         		m_stHelpUrl = "inventory.detail.cpu.lin.help.url";
			} else if (pstHierarchy.equals(MEMORY)) {
         		m_stHelp = "inventory.detail.memory.lin.help";
         		m_stHelpUrl = "inventory.detail.memory.lin.help.url";
			} else if (pstHierarchy.startsWith(DRIVE_ROOT)) {
         		m_stHelp = "inventory.detail.fs.lin.help";
         		m_stHelpUrl = "inventory.detail.fs.lin.help.url";
			} else if (pstHierarchy.startsWith(SCSI_ROOT) && 
				pstHierarchy.length() == SCSIADAPTER.length()) {
         		m_stHelp = "inventory.detail.scsi.lin.help";
         		m_stHelpUrl = "inventory.detail.scsi.lin.help.url";
			} else if (pstHierarchy.startsWith(SCSI_ROOT) && pstHierarchy.
				length() == SCSIDEVICE.length()) {
         		m_stHelp = "inventory.detail.scsi.device.lin.help";
         		m_stHelpUrl = "inventory.detail.scsi.device.lin.help.url";
			} else if (pstHierarchy.equals(PCI)) {
         		m_stHelp = "inventory.detail.pci.lin.help";
         		m_stHelpUrl = "inventory.detail.pci.lin.help.url";
			} else if (pstHierarchy.startsWith(PCI)) {
         		m_stHelp = "inventory.detail.pci.slot.lin.help";
         		m_stHelpUrl = "inventory.detail.pci.slot.lin.help.url";
			} else if (pstHierarchy.equals(SYSRESMEMORY)) {
         		m_stHelp = "inventory.detail.sr.memory.lin.help";
         		m_stHelpUrl = "inventory.detail.sr.memory.lin.help.url";
			} else if (pstHierarchy.equals(SYSRESIO)) {
         		m_stHelp = "inventory.detail.sr.port.lin.help";
         		m_stHelpUrl = "inventory.detail.sr.port.lin.help.url";
			} else if (pstHierarchy.equals(SYSRESDMA)) {
         		m_stHelp = "inventory.detail.sr.dma.lin.help";
         		m_stHelpUrl = "inventory.detail.sr.dma.lin.help.url";
			} else if (pstHierarchy.equals(SYSRESIRQ)) {
         		m_stHelp = "inventory.detail.sr.irq.lin.help";
         		m_stHelpUrl = "inventory.detail.sr.irq.lin.help.url";
			} else if (pstHierarchy.equals(PROPSYSTEM)) {
         		m_stHelp = "inventory.detail.info.device.lin.help";
         		m_stHelpUrl = "inventory.detail.info.device.lin.help.url";
			} else if (pstHierarchy.equals(PROPPROPERTY)) {
         		m_stHelp = "inventory.detail.info.property.lin.help";
         		m_stHelpUrl = "inventory.detail.info.property.lin.help.url";
			} else if (pstHierarchy.equals(PROPMANAGER)) {
         		m_stHelp = "inventory.detail.info.manager.lin.help";
         		m_stHelpUrl = "inventory.detail.info.manager.lin.help.url";
			} else if (pstHierarchy.equals(PROPLOCATION)) {
         		m_stHelp = "inventory.detail.info.other.lin.help";
         		m_stHelpUrl = "inventory.detail.info.other.lin.help.url";
			} else {
				String stDateTime = CommonUtil.getCurrentDateTime(pobjLocale);
				String stInfo[] = null;
    			throw new WcException("KASM18029-E", stDateTime);
			}
		}

		// Records a function log in the error log.(terminate)
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);

		return(iRetn);
	}

	/**
	 * Cleans up the content displayed on the browser.<BR>
	 *
	 * @param      pvdata [in] Vector for which clean up is performed
	 * @param      iIndex [in] Position for which clean up is started
	 *
	 * @return     vector [out] Vector after clean up
	 *
	 */
	public Vector sanitize(Vector pvdata, int iIndex) {

  		// Records a function log in the error log.(start)
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);

		for (int iIdx1 = iIndex; iIdx1 < pvdata.size(); iIdx1++) {
			Vector vRetn = (Vector)pvdata.get(iIdx1);
			for (int iIdx2 = 0; iIdx2 < vRetn.size(); iIdx2++) {
				// When data is obtained as a vector
				if (vRetn.get(iIdx2) instanceof Vector) {
					Vector vSanitize = CommonUtil.
						sanitize((Vector)vRetn.get(iIdx2));
					vRetn.remove(iIdx2);
					vRetn.add(iIdx2, vSanitize);
				}
			}
			Vector vSanitize = CommonUtil.sanitize(vRetn);
			pvdata.remove(iIdx1);
			pvdata.add(iIdx1, vSanitize);
		}

  		// Records a function log in the error log.(terminate)
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);

		return(pvdata);
	}
}
