package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBodyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBodyFanData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvCpuData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvCpuSlotData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemoryArrayData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemoryData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemorySlotData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerSupplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerUnitData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageList;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRowData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.InventoryProcess;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.InventoryDetailActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 *This class is used to get the details on the inventory of
 *the server like equipment and device status information,model of the specified hardware device and firmware version.
 *<p>
 * This class implements the Command
 * This command is executed when user clicks on the any particular values in the display of Inventory Block on
 * Server Block.
 */
public class InventoryDetailActionCommand  implements Command {

	/**
	 * Stores the IP address of Client connected
	 */
	private String m_stIPAddress = null;

	/**
	 * Stores the Help
	 */
	private String m_stHelp = null;

	/**
	 * Stores the Help URL
	 */
	private String m_stHelpUrl = null;

	/**
	 * <p>This is the method used to get the details of the inventory by communicating
	 * with the gateway .
	 *
	 * <p>This method will take the input parameter the Request and WebGatewayCommunicator objects and will be
	 * checked for null if there are any null objects then it will display an error message with the error code as KASM18044-E.
	 * or else  IP address will be taken from WebGatewayCommunicator.The InventoryProcess will be created by assigning the IP Address and
	 * then the function id for getManagedData will get retrieved.The managed data will be requested from the
	 * gateway and a detail table will be built for the returned list, case, power, CPU or memory data.
	 *
	 * @param 	_oRequest : InventoryDetailActionRequest object
	 * @param	_oComm : WebGatewayCommunicator object
	 * @return	Response
	 * @throws	WcException
	 */
	public Response execute(Request _oRequest, WebGatewayCommunicator _oComm)
									throws WcException {
		// A null request or communicator is rejected before the entry trace, so this case logs no
		// start or end trace.
		if (_oRequest == null || _oComm == null) {
			throw new WcException("KASM18044-E");		//fault
		}
		m_stIPAddress = _oComm.getClientIPAddress();
		WcException temp_oWCException = null;
		// Trace 3 marks entry. The matching trace 4 is written in finally, only when no exception
		// was recorded.
		ErrorLog.getErrorLog().writeFunctionalTrace(
										ErrorLog.FT_ENTRY,
										m_stIPAddress);

		//Variable declarations
		InventoryDetailActionResponse _oResponse = new InventoryDetailActionResponse();
		// Each failure below is turned into a WcException kept in temp_oWCException. When it is
		// set, finally throws it and that replaces the catch block's return, so the caller gets
		// the exception rather than an empty response.
		try {
			Object _oData = null;

			String _stBlockName = null;
			Vector _oHeaderList = new Vector();
			String _stHeadingCode = null;
			Vector _oBody =null;
			HsmRowData[] sRhdate = null;
			HsmRowData[]	stDetailRowData	= null;
			HsmInvBodyFanData[] stBFDate=null;
			HsmInvPowerUnitData[] stPUDate=null;
			HsmInvCpuSlotData[] stCSDate=null;
			HsmInvVoltageData[] stVDate=null;
			HsmInvMemoryArrayData[] stMA=null;
			HsmInvMemorySlotData[] stMSD=null;

			//Inventory Server Case Block
			HsmInvBodyData hsmInvBodyData				= null;
			//Inventory Power Block
			HsmInvPowerSupplyData hsmInvPowerSupplyData	= null;
			//Inventory CPU Block
			HsmInvCpuData hsmInvCpuData					= null;
			//Inventory Memory  Block
			HsmInvMemoryData hsmInvMemoryData			= null;


//1:Process Id used for processing the repository
			InventoryProcess _oIProcess = new InventoryProcess(m_stIPAddress);
			// Typecast Request to InventoryDetailActionRequest.
			InventoryDetailActionRequest _oRequestDet = (InventoryDetailActionRequest)_oRequest;

			ErrorLog.getErrorLog().writeDebugTrace(
												ErrorLog.FT_ARGUMENTS,
												_oRequestDet.toString(),
												m_stIPAddress);

			//Extracting Data from Request Object.
			int _intNodeId = _oRequestDet.getNodeId();

			String _stFunctionalNodeName = _oRequestDet.getFunctionalNodeName();

			String _stNodeType = _oRequestDet.getNodeType();

			String _stNodeName = _oRequestDet.getNodeName();

			//输入数组
			Vector _oDetailId = _oRequestDet.getDetailId();

//2:接受process为FUNCTION_ID 赋值
			Vector _oFunctionList =_oIProcess.getFunctionId(_stNodeType, _stNodeName,
			 											_stFunctionalNodeName,
			 											_oComm.getLocale());

			// The function list holds the function id at 0, the help text at 1 and the help URL at
			// 2.
			HsmFuncIdData	_oFunctionId	= ((HsmFuncIdData)_oFunctionList.get(0));


			// Detail ids are attached before getManagedData so the gateway request carries them.
			_oFunctionId.setDetailIds(_oDetailId);

			// Help text and URL are kept on the instance because every build method writes them as
			// the first two entries of its table. They must be set before any build method runs.
			m_stHelp = (String)_oFunctionList.get(1);

			m_stHelpUrl = (String)_oFunctionList.get(2);

			//Output error message if the object is null
			if (_oFunctionList == null) {
				temp_oWCException = new WcException("KASM18044-E");
				throw temp_oWCException;
			}

			ErrorLog.getErrorLog().writeDebugTrace(
												ErrorLog.FT_INFORMATION,
												"Inventory Process method is executed successfully",
												m_stIPAddress);
//3:Getting the managed data from the gateway
			_oData = _oComm.getManagedData(_intNodeId, _oFunctionId);

			ErrorLog.getErrorLog().writeDebugTrace(
												ErrorLog.FT_INFORMATION,
												"WebGatewayCommunicator method"
												+ " is executed successfully",
												m_stIPAddress);

			//Output error message if the object is null，这里只是block显示成功
			if (_oData == null) {
								// No data from the gateway is reported as KASM18029-E with the
								// current date and time.
								String _stDate	=
									CommonUtil.getCurrentDateTime(_oComm.getLocale());

								temp_oWCException =
									new WcException("KASM18029-E", _stDate);
								throw temp_oWCException;

			}else if(_oData instanceof HsmListData){
				//示例：Log Information

				_stBlockName = "Inventory_List";

				_oBody=buildTable(_oData);

			}else if(_oData instanceof HsmInvBodyData){
				//示例：Server Case

				_stBlockName = "Inventory_Case";

				_oBody=buildCaseTable(_oData);




			}else if(_oData instanceof HsmInvPowerSupplyData){
				//示例：Power

				_stBlockName = "Inventory_Power";

				// The node type is passed on because the power layout depends on it. Unsupported
				// types throw KASM18044-E from the builder.
				_oBody=buildPowerTable(_oData, _stNodeType);


			}else if(_oData instanceof HsmInvCpuData){
				//示例：CPU

				_stBlockName = "Inventory_CPU";
				_oBody=buildCPUTable(_oData);


			}else if(_oData instanceof HsmInvMemoryData){
				//示例：Memory

				_stBlockName = "Inventory_Memory";

				_oBody=buildMemoryTable(_oData);


			}else {

				//Server Block Block，显示失败
				String _stDate = CommonUtil.getCurrentDateTime(_oComm.getLocale());
				//Output error message
				temp_oWCException = new WcException("KASM18029-E",_stDate);
				throw temp_oWCException;
			}

			//Output error message if the object is null
			if (_oBody == null) {
				temp_oWCException = new WcException("KASM18044-E");
				throw temp_oWCException;
			}
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"buildTable method is executed successfully",
					m_stIPAddress);

			//4:Showing the target page based on value at the final stage
			_oResponse.setDetailInfo(_oIProcess.sanitize(_oBody,2));
			// The block name chooses which detail page renders the table.
			_oResponse.setTarget(_stBlockName);

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,
			                        _oResponse.toString(), m_stIPAddress);

		}
		/*
		 * It will check the state of Gateway.
		 */
		catch (RemoteException _oObj1) {
			String _stMsg = CommonUtil.getCurrentDateTime(_oComm.getLocale());

			temp_oWCException = new WcException("KASM18029-E",_stMsg);

			temp_oWCException =
				CommonUtil.getGatewayConnectError(
											_oObj1,
											temp_oWCException,
											m_stIPAddress);

			ErrorLog.getErrorLog().writeErrorTrace(
									ErrorLog.FT_EXCEPTION,
									m_stIPAddress, _oObj1);

			return _oResponse;

		} /*
		* If any error occur at Web Gateway, this exception catches it. This
		* occurs when error comes from gateway, which is caught as HsmException.
		*/
		catch (HsmException _oObj) {
			// Only the top four bits of the code select the message. For example, 0x60000012 masks
			// to 0x60000000 and gives KASM18028-E, and any other class gives KASM18091-E.
			long _intCode = (_oObj.getErrorCode() & 0xf0000000);
			// gateway interface error code class
			if (_intCode == Const.MASK_AGENT_SERVICE_ERROR) {
				temp_oWCException = new WcException("KASM18028-E");

			} else {
				temp_oWCException = new WcException("KASM18091-E");
			}
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
			                                m_stIPAddress, _oObj);
			return _oResponse;

		} catch (WcException _oObj) {
			// A WcException raised inside, including one from a builder, is passed on unchanged.
			temp_oWCException = _oObj;
			return _oResponse;

		} catch (Exception _oObj) {
			// Anything else, such as a failed cast or an out-of-range Vector index, is logged and
			// reported as KASM18044-E.
			temp_oWCException	= new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
			                                m_stIPAddress, _oObj);
			return _oResponse;

		} finally {
			// Throwing here overrides the return in whichever catch block ran.
			if (temp_oWCException != null) {
				throw temp_oWCException;
			} else {
				ErrorLog.getErrorLog().writeFunctionalTrace(
												ErrorLog.FT_EXIT,
												m_stIPAddress);
			}

		} /*
		* Returns Response object.
		*/
		return _oResponse;
	}
	/**
	 * <p>Build Table  to List a Log Information by using the input list data
	 *
	 *
	 * @param	_oHSM : HsmListData object
	 * @return	Vector
	 */
	private Vector buildTable(Object _oHSM) {
		// Result layout: help, help URL, column header, then one data row per log entry.
		ErrorLog.getErrorLog().writeFunctionalTrace(
								ErrorLog.FT_ENTRY, m_stIPAddress);
		int	i						= 0, j = 0;
		HsmListData	hsmListData	= null;
		Vector		_oBridgeVector = null;
		Vector	_oDetailVector	= null;
		int 	intName	= 0;

		hsmListData	= (HsmListData)_oHSM;


		int index = 0;

		HsmRowData[]	hsmRowData	= null;
		//宿主表
		_oBridgeVector	= new Vector();

		Vector stBridgeVector	= new Vector();

		stBridgeVector	= hsmListData.getLogs();

		_oBridgeVector.add(index++,m_stHelp);
		_oBridgeVector.add(index++,m_stHelpUrl);

		// Adding column header
		_oBridgeVector.add(index++, hsmListData.getColHeader());

		hsmRowData	= new HsmRowData[stBridgeVector.size()];
		// Every log row is added with no limit. Each element must be an HsmRowData, or the cast
		// fails and execute reports KASM18044-E.
		for (j = 0; j < stBridgeVector.size(); j++) {
			hsmRowData[j]	= (HsmRowData)stBridgeVector.get(j);
			_oBridgeVector.add(index++,hsmRowData[j].getDatas());  //Extending BridgeVector
		}

		ErrorLog.getErrorLog().writeDebugTrace(
									ErrorLog.FT_INFORMATION,
									"Detail block vector is created successfully",
									m_stIPAddress);
		ErrorLog.getErrorLog().writeFunctionalTrace(
										ErrorLog.FT_EXIT,
										m_stIPAddress);
		return _oBridgeVector;
	}


	/**
	 * <p>Build Table  to List a Case Information by using the input case data
	 *
	 *
	 * @param	_oHSM : HsmInvBodyData object
	 * @return	Vector
	 */
	private Vector buildCaseTable(Object _oHSM) {
		ErrorLog.getErrorLog().writeFunctionalTrace(
								ErrorLog.FT_ENTRY, m_stIPAddress);
		int	i						= 0, j = 0,k = 0;
		HsmInvBodyData	_oInvData	= null;
		Vector		_oBridgeVector = null;
		Vector	_oDetailVector	= null;
		Vector	Fan	= null;
		int 	intName	= 0;

		_oInvData	= (HsmInvBodyData)_oHSM;

		int index = 0;
		int intNum = 0;

		HsmInvBodyFanData[]	Fandata	= null;
		//宿主表
		_oBridgeVector	= new Vector();

		Vector BFDate =new Vector();

		_oBridgeVector.add(index++,m_stHelp);
		_oBridgeVector.add(index++,m_stHelpUrl);

		//一些实现的必要信息

		/*   example
		 * Temperature
		 * Temperature
		 * Rotation Of Fan No.n
		 */


		/**
		 * <p>
		 * TemperatureIcon + Temperature
		 */

		Vector caT	= new Vector();

		// The temperature row always has three entries (icon, alt text, value), so it is always
		// added. A null temperature code fails in toString.
		HsmUrlData tempCode = _oInvData.getTempCode();
		caT.add(0,tempCode.toString());
		caT.add(1,tempCode.getAlt());
		caT.add(2,_oInvData.getTempValue());



		if(caT.size()!=0)
			_oBridgeVector.add(index++,caT);

		/**
		 * <p>
		 * Rotation Startus
		 */

		Fan	= _oInvData.getFanData();
		Fandata = new HsmInvBodyFanData[Fan.size()];
		// At most 64 fans are shown. Entries beyond that stay null in Fandata and are left out of
		// the table.
		while((i < Fan.size())&&(i<64)){


			Fandata[i] = (HsmInvBodyFanData)Fan.get(i);

			Vector cadata=new Vector();

			cadata.add(0,new Integer(Fandata[i].getFanNo()));

			cadata.add(1,Fandata[i].getFanPut().toString());
			cadata.add(2,Fandata[i].getFanPut().getAlt());


			BFDate.add(i,cadata);

			i++;
		}

		if(BFDate.size()!=0)
			_oBridgeVector.add(index++,BFDate);

		ErrorLog.getErrorLog().writeDebugTrace(
									ErrorLog.FT_INFORMATION,
									"Detail block vector is created successfully",
									m_stIPAddress);
		ErrorLog.getErrorLog().writeFunctionalTrace(
										ErrorLog.FT_EXIT,
										m_stIPAddress);
		return _oBridgeVector;
	}


	/**
	 * <p>Build Table  to List a CPU Information by using the input CPU data
	 *
	 *
	 * @param	_oHSM : HsmInvCpuData object
	 * @return	Vector
	 */
	private Vector buildCPUTable(Object _oHSM) {
		ErrorLog.getErrorLog().writeFunctionalTrace(
								ErrorLog.FT_ENTRY, m_stIPAddress);
		int	i						= 0, j = 0,k = 0;
		HsmInvCpuData	_oInvData	= null;
		Vector		_oBridgeVector = null;
		Vector	_oDetailVector	= null;
		Vector	Slot	= null;
		int 	intName	= 0;

		_oInvData	= (HsmInvCpuData)_oHSM;

		int index = 0;
		int intNum = 0;

		HsmInvCpuSlotData[]	Slotdata = null;
		//宿主表
		_oBridgeVector	= new Vector();

		Vector SlotDate =new Vector();

		Vector SlotPDate =new Vector();
		Vector SlotTDate =new Vector();
		Vector SlotFDate =new Vector();

		_oBridgeVector.add(index++,m_stHelp);
		_oBridgeVector.add(index++,m_stHelpUrl);

		/*   example
		 *
		 * table  //
		 * Internal Cache Size          Processor
		 * Stable Speed                 Co-Prosser
		 *
		 * table	//
		 * 1            2               3            4
		 *
		 * table	//status=AL
		 * Temperature                        (+Column Name)
		 * Temperature Status I            (IF STATE == ALM !!STATE == NOR)
		 * Temperature Status II
		 *
		 * table	//status=AL
		 * Rotation Status                    (+Column Name)
		 * Rotation Status I           （Same as Above）
		 * Rotation Status II
		 *
		 * table
		 * 01	02	03	04
		 *
		 */


		/**
		 * <p>
		 * CPU information
		 */

		SlotDate.add(0,_oInvData.ProcessorName);
		// The CPU information row always has four entries and is always added at index 2.
		SlotDate.add(1,_oInvData.MaxSpeed);
		SlotDate.add(2,_oInvData.CoProcessor);
		SlotDate.add(3,_oInvData.SystemCashSize);

		if(SlotDate.size()!=0)
			_oBridgeVector.add(index++,SlotDate);

		/**
		 * <p>
		 * Slot Titles
		 */

		Slot	= _oInvData.getCpuSlot();
		Slotdata = new HsmInvCpuSlotData[Slot.size()];
		// At most 64 CPU slots are read.
		while((i < Slot.size())&&(i<64)){


			Slotdata[i] = (HsmInvCpuSlotData)Slot.get(i);


			// Each of the three status vectors is flat, with two entries (icon string, alt text)
			// per slot. For example, 3 slots give 6 entries in each.
			SlotPDate.addElement(Slotdata[i].SlotPut.toString());

			SlotPDate.addElement(Slotdata[i].SlotPut.getAlt());


			SlotTDate.addElement(Slotdata[i].SlotTempState.toString());

			SlotTDate.addElement(Slotdata[i].SlotTempState.getAlt());


			SlotFDate.addElement(Slotdata[i].SlotFanState.toString());

			SlotFDate.addElement(Slotdata[i].SlotFanState.getAlt());

			i++;
		}

		// With no slots, all three status vectors are skipped, and the table ends after the CPU
		// information row.
		if(SlotPDate.size()!=0)
			_oBridgeVector.add(index++,SlotPDate);
		if(SlotTDate.size()!=0)
			_oBridgeVector.add(index++,SlotTDate);
		if(SlotFDate.size()!=0)
			_oBridgeVector.add(index++,SlotFDate);

		ErrorLog.getErrorLog().writeDebugTrace(
									ErrorLog.FT_INFORMATION,
									"Detail block vector is created successfully",
									m_stIPAddress);
		ErrorLog.getErrorLog().writeFunctionalTrace(
										ErrorLog.FT_EXIT,
										m_stIPAddress);
		return _oBridgeVector;
	}


	/**
	 * <p>Build Table  to List a Power Information by using the input power supply data
	 *
	 *
	 * @param	_oHSM : HsmInvPowerSupplyData object
	 * @param	nodeType : node type of the target node
	 * @return	Vector
	 */
	private Vector buildPowerTable(Object _oHSM, String nodeType)
		throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
								ErrorLog.FT_ENTRY, m_stIPAddress);
		int	i						= 0, j = 0,k = 0;
		HsmInvPowerSupplyData	_oInvData	= null;
		Vector		_oBridgeVector = null;
		Vector	_oDetailVector	= new Vector(); //电压用的向量表
		Vector	Unit	= null;
		Vector  PVList= null;
		int 	intName	= 0;
		HsmUrlData stUrlData;

		// A null nodeType fails in the check below, and execute reports it as KASM18044-E.
		_oInvData	= (HsmInvPowerSupplyData)_oHSM;

		int index = 0;
		int intNum = 0;

		HsmInvPowerUnitData[]	PUdata = null;
		//宿主表
		_oBridgeVector	= new Vector();

		Vector PUDate =new Vector();
		Vector PVDate = new Vector();

		_oBridgeVector.add(index++,m_stHelp);
		_oBridgeVector.add(index++,m_stHelpUrl);
		/*   example
		 * table
		 * 01	02	03	04
		 * table			//电压表状态的变化
		 * Voltage
		 */

		// node types 65542 and 65541 are the only ones supported here
		if (nodeType.equals(String.valueOf(HsmConst.NODE_TYPE_HOST_IA64CIM))) {

			// Node type 65542 gives three state codes, each as icon string and alt text, for six
			// entries.
			stUrlData	=	_oInvData.UpsOperateStateCode;
			PVDate.add(0,stUrlData.toString());
			PVDate.add(1,stUrlData.getAlt());

			stUrlData	=	_oInvData.BartteryRestStateCode;
			PVDate.add(2,stUrlData.toString());
			PVDate.add(3,stUrlData.getAlt());

			stUrlData	=	_oInvData.BatteryFullCode;
			PVDate.add(4,stUrlData.toString());
			PVDate.add(5,stUrlData.getAlt());


		} else if (nodeType.equals(String.valueOf(HsmConst.NODE_TYPE_HOST_LINUX))) {

			// Node type 65541 keeps the same six-entry shape filled with placeholder text, so the
			// page layout does not change.
			PVDate.add(0,"Acquisition not possible");
			PVDate.add(1,"Acquisition not possible");
			PVDate.add(2,"Acquisition not possible");
			PVDate.add(3,"Acquisition not possible");
			PVDate.add(4,"Acquisition not possible");
			PVDate.add(5,"Acquisition not possible");

		} else {
			throw new WcException("KASM18044-E");
		}

		if(PVDate.size()!=0)
			_oBridgeVector.add(index++,PVDate);


		/**
		 * <p>
		 * Power Unit Status
		 */

		Unit	= _oInvData.getPowerUnitData();
		PUdata = new HsmInvPowerUnitData[Unit.size()];
		// At most 64 power units are shown.
		while((i < Unit.size())&&(i<64)){


			PUdata[i] = (HsmInvPowerUnitData)Unit.get(i);

			Vector udata=new Vector();

			udata.add(0,new Integer(PUdata[i].PowerUnitNo));

			udata.add(1,PUdata[i].PowerUnitStateIcon.toString());
			udata.add(2,PUdata[i].PowerUnitStateIcon.getAlt());


			PUDate.add(i,udata);

			i++;
		}

		// When there are no power units, this table is skipped and the voltage table moves up one
		// position.
		if(PUDate.size()!=0)
			_oBridgeVector.add(index++,PUDate);

		/**
		 * <p>
		 * Voltage Information
		 */

		PVList	= (((HsmInvVoltageList)_oInvData.getVoltageList().get(0)).getVoltageData());
		HsmInvVoltageData[]	Vdata = new HsmInvVoltageData[PVList.size()];
		// Voltage rows have no limit. Each row holds the two voltage values.
		while((k < PVList.size())){
			Vdata[k] = (HsmInvVoltageData)PVList.get(k);

			Vector vdata=new Vector();

			vdata.add(0,Vdata[k].TellPow);

			vdata.add(1,Vdata[k].NowPow);


			_oDetailVector.add(k,vdata);

			k++;
		}


		if(_oDetailVector.size()!=0)
			_oBridgeVector.add(index++,_oDetailVector);

		ErrorLog.getErrorLog().writeDebugTrace(
									ErrorLog.FT_INFORMATION,
									"Detail block vector is created successfully",
									m_stIPAddress);
		ErrorLog.getErrorLog().writeFunctionalTrace(
										ErrorLog.FT_EXIT,
										m_stIPAddress);
		return _oBridgeVector;
	}

	/**
	 * <p>Build Table  to List a Memory Information by using the input memory data
	 *
	 *
	 * @param	_oHSM : HsmInvMemoryData object
	 * @return	Vector
	 */
	private Vector buildMemoryTable(Object _oHSM) {
		ErrorLog.getErrorLog().writeFunctionalTrace(
								ErrorLog.FT_ENTRY, m_stIPAddress);
		int	i					= 0;
		int	intName				= 0;
		int	intslotType			= 0;
		int	intmaxPageFileSize	= 0;

		int index = 0;

		HsmInvMemoryData	_oInvData	= null;
		HsmInvMemoryArrayData[]	stArrayData	=null;
		HsmInvMemorySlotData[]	sMSlotData	=null;

		//宿主表
		Vector _oBridgeVector	= new Vector();
		Vector  MASlotDate			= new Vector();
		Vector	stArray			= null;
		Vector	vecDetail		= null;
		Vector stSlot			= null;
		Vector AllMASlotDate		= new Vector();
		Vector SlotSize 		=new Vector();


//1:（initialization）
		_oInvData	= (HsmInvMemoryData)_oHSM;

		// Result layout: help, help URL, slot counts per array, general memory figures, then slot
		// rows if any.
		_oBridgeVector.add(index++,m_stHelp);
		_oBridgeVector.add(index++,m_stHelpUrl);

//--------Summiting data
//2:Summiting the Number of MemoryArray table
		stArray			= _oInvData.getMemoryArrayData();

		stArrayData	= new HsmInvMemoryArrayData[stArray.size()];

//获取SlotData--------------------------------------(
		for (i=0; i < stArray.size(); i++) {
			stArrayData[i]	= (HsmInvMemoryArrayData)stArray.get(i);
			// Each array contributes one Vector of its slots, kept in array order.
			MASlotDate.addElement(stArrayData[i].getMemorySlotData());//得到各数据块
		}


//	获得显示的行数(获得Slot元素向量的大小)

		int S = 0;
		int T = 0;
		while(S <MASlotDate.size())
		{
			// T restarts for each array but intslotType does not, so the 64-row limit covers all
			// arrays together. SlotSize still records each array's full size. For example, two
			// arrays of 40 slots give ["40","40"] but only 64 rows.
			Vector data =(Vector)MASlotDate.get(S);
			sMSlotData = new HsmInvMemorySlotData[data.size()];

			//将各总块的大小放到slot表中
			SlotSize.add(S,String.valueOf(data.size()));

			// at most 64 slots are collected over all memory arrays
			while((T<data.size())&&(intslotType<64))
			{
				sMSlotData[T]=(HsmInvMemorySlotData)data.get(T);

				Vector MSData = new Vector();

				MSData.add(0,sMSlotData[T].SocketName);

				MSData.add(1,new Integer(sMSlotData[T].MomorySlotNo));

				MSData.add(2,sMSlotData[T].MemorySlotStateIcon.toString());

				MSData.add(3,sMSlotData[T].MemorySlotStateIcon.getAlt());

						MSData.add(4,sMSlotData[T].MemorySlotSize);

						MSData.add(5,sMSlotData[T].MemorySlotState);//状态（字符型）

						AllMASlotDate.add(intslotType++,MSData);		//总槽数据集

						T++;
			}
			S++;
			T=0;
		}

// --------
		//SlotSize为每块大小集合
		if(stArray.size()==0)
		{
			// SlotSize always has at least two entries. No arrays give ["0","0"], and one array of
			// 8 slots gives ["8","0"].
			SlotSize.add(0,String.valueOf(0));
			SlotSize.add(1,String.valueOf(0));

		}
		if(stArray.size()==1)
		{

			SlotSize.add(1,String.valueOf(0));
		}

		// Slot counts are always added at index 2. The general memory row that follows always has
		// five entries and is always added.
		_oBridgeVector.add(index++,SlotSize);

		Vector AllMSize 		=new Vector();

// -------- Summiting the (通用的)Memory general information data
		AllMSize.add(0,_oInvData.AllMemorySize);
		AllMSize.add(1,_oInvData.MaxPageFileSize);
		AllMSize.add(2,_oInvData.EccBitMissCorrectTimes);
		AllMSize.add(3,_oInvData.CanCorrectEccErrorAddress);
		AllMSize.add(4,_oInvData.CanNotCorrectEccErrorAddress);

// ？has data
		if(AllMSize.size() != 0)
			_oBridgeVector.add(index++,AllMSize);

// ？has data
		if(AllMASlotDate.size() != 0)
			_oBridgeVector.add(index++,AllMASlotDate);

		ErrorLog.getErrorLog().writeDebugTrace(
											ErrorLog.FT_INFORMATION,
											"Detail block vector is created successfully",
											m_stIPAddress);
		ErrorLog.getErrorLog().writeFunctionalTrace(
												ErrorLog.FT_EXIT,
												m_stIPAddress);
		return _oBridgeVector; // Return the new Vector.
	}

}
