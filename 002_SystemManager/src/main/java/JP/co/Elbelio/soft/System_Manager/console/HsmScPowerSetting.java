/*
 * A Swing panel for picking one power schedule entry: an hour, a minute and a power-on or
 * power-off action. The combo boxes and radio buttons route their events to actionPerformed, which
 * stores the choice in fields. Hour and minute changes, and setDateKey, run checkDataValidity.
 * That check reads the node's schedule through the exchanger and tells the listener whether the
 * setting button should be enabled. getData packs the current fields into a new time entry. Set
 * the exchanger and the listener before setDateKey or any selection event, since the check uses
 * both.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsTimeScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class HsmScPowerSetting extends JPanel
								implements ActionListener
{
	JLabel lblTime = new JLabel();
	JComboBox cbHour = new JComboBox();
	JComboBox cbMinute = new JComboBox();
	JLabel lblHour = new JLabel();
	JLabel lblMinute = new JLabel();
	JLabel lblAction = new JLabel();
	JRadioButton rbPowerOn = new JRadioButton();
	JRadioButton rbPowerOff = new JRadioButton();
	ButtonGroup group = new ButtonGroup();
	/**
	 * hour and minute hold combo indexes, which equal the shown values because the items run in
	 * order from 00; setting is 1 for power on and 2 for power off.
	 */
	int hour, minute, setting;
	/**
	 * A dateKey from 0 to 6 selects weekly data, and any other value selects data for a specific
	 * day.
	 */
	int dateKey, nodeId;
	HsmScPwClsListener listener;
	HsmScDataExchanger exchanger;
	
	public HsmScPowerSetting()
	{
	}

	public void actionPerformed(ActionEvent event)
	{
		String command = event.getActionCommand();

		if (command.equals("poweron")) 
		{
			this.setting = 1;
		} 
		else if (command.equals("poweroff")) 
		{
			this.setting = 2;
		} 
		else if (command.equals("hour")) 
		{
			hour = cbHour.getSelectedIndex();
			checkDataValidity();
		} 
		else if (command.equals("minute")) 
		{
			minute = cbMinute.getSelectedIndex();
			checkDataValidity();
		} 
		
	}

	/**
	 * Enables the setting button unless an existing entry for the chosen day lies within five
	 * minutes of the selected time.
	 */
	public void checkDataValidity()
	{
		HsmScheduleData scheduledata = exchanger.getScheduleData(nodeId);
		// The cast assumes the exchanger returns power schedule data for this node.
		HsmPwClsScheduleData pwclsscheduledata = (HsmPwClsScheduleData)scheduledata;
		HsmOneDayScheduleData onedayscheduledata = null;
		if(dateKey >= 0 && dateKey < 7)
			onedayscheduledata = pwclsscheduledata.getWeeklyData(dateKey);
		else	
			onedayscheduledata = pwclsscheduledata.getDayData(dateKey);

		// With no schedule for that day there is nothing to clash with, so the button is enabled.
		if(onedayscheduledata == null)
		{
			listener.setSettingButton(true);
			return;
		}
		
		// selected time in minutes from midnight
		int selectedKey = hour * 60 + minute;
	
		// disable the setting button when an existing entry lies within 5 minutes of the selected time
		Vector vector = onedayscheduledata.getTimeSchedule();
		int size = vector.size();
		for(int index = 0; index < size; index++)
		{
			int timeKey = ((HsmPwClsTimeScheduleData)vector.elementAt(index)).getTimeKey();
			// stored key: hour in the upper byte, minute in the lower byte
			timeKey = (timeKey >> 8) * 60 + (timeKey & 0xFF);
			// The window is inclusive, so a selection of 10:25 through 10:35 (625 to 635) disables
			// the button for a 10:30 entry.
			if(selectedKey >= timeKey - 5 && selectedKey <= timeKey + 5)
			{
				listener.setSettingButton(false);
				return;
			}
		}

		listener.setSettingButton(true);
	}

	/**
	 * Builds the components; any exception from layout is only printed, and the panel is left
	 * partly built.
	 */
	public void createPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public HsmPwClsTimeScheduleData getData()
	{
		HsmPwClsTimeScheduleData data = new HsmPwClsTimeScheduleData();
		// The packing here is the inverse of the decoding in checkDataValidity, so saved entries
		// are compared correctly.
		data.setTimeKey((hour << 8) + minute);
		data.setSetting((byte)setting);
		data.setHour((byte)hour);
		data.setMinute((byte)minute);
		return data;
	}

	private void jbInit() throws Exception
	{
		this.setSize(new Dimension(390, 115));
		// With a null layout, each component is placed only by its setBounds rectangle.
		this.setLayout(null);
		lblTime.setText("時刻");
		lblTime.setBounds(new Rectangle(20, 5, 40, 20));
		cbHour.setBounds(new Rectangle(30, 30, 50, 20));
		lblHour.setText("時");
		lblHour.setBounds(new Rectangle(85, 30, 20, 20));
		cbMinute.setBounds(new Rectangle(110, 30, 50, 20));
		lblMinute.setText("分");
		lblMinute.setBounds(new Rectangle(165, 30, 25, 20));
		lblAction.setText("動作");
		lblAction.setBounds(new Rectangle(200, 5, 100, 20));
		rbPowerOn.setText("電源ON");
		rbPowerOn.setBounds(new Rectangle(210, 35, 120, 20));
		rbPowerOff.setText("電源OFF");
		rbPowerOff.setBounds(new Rectangle(210, 60, 120, 20));
		setComboBoxParam();
		setRbParam();
		this.add(lblTime);
		this.add(lblAction);
		this.add(cbHour);
		this.add(cbMinute);
		this.add(lblHour);
		this.add(lblMinute);
		this.add(rbPowerOn);
		this.add(rbPowerOff);
	}

	private void setCbHourParam()
	{
		for(int i = 0; i < 24; i++)
		{
			String s = i < 10 ? ("0" + i) : (String.valueOf(i));
			cbHour.addItem(s);
		}

		cbHour.setActionCommand("hour");
		cbHour.addActionListener(this);
		cbHour.setSelectedIndex(0);
		// Keeps the field in step with the initial selection.
		hour = 0;
	}

	private void setCbMinuteParam()
	{
		for(int i = 0; i < 60; i++)
		{
			String s = i < 10 ? ("0" + i) : (String.valueOf(i));
			cbMinute.addItem(s);
		}

		cbMinute.setActionCommand("minute");
		cbMinute.addActionListener(this);
		cbMinute.setSelectedIndex(0);
		minute = 0;
	}

	private void setComboBoxParam()
	{
		setCbHourParam();
		setCbMinuteParam();
	}

	public void setDateKey(int key)
	{
		dateKey = key;
		checkDataValidity();
	}

	public void setExchanger(HsmScDataExchanger hsmscdataexchanger)
	{
		exchanger = hsmscdataexchanger;
		// The node id is read once here, so later lookups all use this node.
		nodeId = hsmscdataexchanger.getNodeId();
	}

	public void setPwClsListener(HsmScPwClsListener hsmscpwclslistener)
	{
		listener = hsmscpwclslistener;
	}

	private void setRbParam()
	{
		group.add(rbPowerOn);
		group.add(rbPowerOff);

		rbPowerOn.setActionCommand("poweron");
		rbPowerOff.setActionCommand("poweroff");
		rbPowerOn.addActionListener(this);
		rbPowerOff.addActionListener(this);

		rbPowerOn.setSelected(true);
		// setSelected fires no action event, so the field is set directly to match the default
		// button.
		this.setting = 1;
	}
}
