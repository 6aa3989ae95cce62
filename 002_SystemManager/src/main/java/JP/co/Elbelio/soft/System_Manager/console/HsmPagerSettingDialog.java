/*
 * Edits one pager service entry in place, or drops it from a shared list of entries. The caller
 * fills the five combo boxes through the set* list methods and calls createDialog to lay out the
 * form and wire the buttons. It then calls setPagerServiceArray to hand over the shared list, and
 * drawData to load an entry. The list methods must come before drawData, because the draw* helpers
 * can only select items already in a combo. After that, every button press is routed by its action
 * command into actionPerformed. OK writes the form back to the entry, and Cancel or Remove can
 * take a new entry out of the shared list.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmPagerServiceData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HsmPagerSettingDialog extends JDialog
	implements ActionListener
{

	/**
	 * Entry being edited; OK writes straight into this object rather than into a copy.
	 */
	protected HsmPagerServiceData data = null;
	/**
	 * Shared list owned by the caller; a new entry that ends up blank or cancelled is removed from
	 * it.
	 */
	protected Vector pagerService = null;
	/**
	 * Copy of the entry's default flag, taken in drawData; it gates the Default button and the
	 * cached default values below.
	 */
	protected boolean defaultFlag = false;
	protected String defaultProtocol = null;
	protected int defaultMaxLength;
	protected int defaultSpeed;
	protected int defaultDataBit;
	protected float defaultStopBit;
	protected String defaultParity;
	/**
	 * True when the entry counts as new: it had no protocol when loaded, or Remove was pressed.
	 */
	protected boolean newDataFlag;
	JPanel panel;
	JLabel lblServiceName;
	JPanel panelSetting;
	JTextField txtServiceName;
	JLabel lblProtocol;
	JComboBox cbProtocol;
	JLabel lblMaxLength;
	JTextField txtMaxLength;
	JLabel lblSpeed;
	JComboBox cbSpeed;
	JLabel lblDataBit;
	JComboBox cbDataBit;
	JLabel lblStopBit;
	JComboBox cbStopBit;
	JLabel lblParity;
	JComboBox cbParity;
	JButton btnOk;
	JButton btnCancel;
	JButton btnDefault;
	JButton btnRemove;

	/**
	 * Only creates the components; nothing is laid out or wired until createDialog runs.
	 */
	public HsmPagerSettingDialog()
	{
		newDataFlag = false;
		panel = new JPanel();
		lblServiceName = new JLabel();
		panelSetting = new JPanel();
		txtServiceName = new JTextField();
		lblProtocol = new JLabel();
		cbProtocol = new JComboBox();
		lblMaxLength = new JLabel();
		txtMaxLength = new JTextField();
		lblSpeed = new JLabel();
		cbSpeed = new JComboBox();
		lblDataBit = new JLabel();
		cbDataBit = new JComboBox();
		lblStopBit = new JLabel();
		cbStopBit = new JComboBox();
		lblParity = new JLabel();
		cbParity = new JComboBox();
		btnOk = new JButton();
		btnCancel = new JButton();
		btnDefault = new JButton();
		btnRemove = new JButton();
	}

	/**
	 * Dispatches on the action command strings assigned in setButtonParam.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		if(cmd.equals("ok"))
		{
			String str = txtServiceName.getText();
			// A new entry whose name is blank is taken out of the shared list instead of saved.
			if(newDataFlag && str.trim().length() == 0)
			{
				pagerService.removeElement(data);
				dispose();
			}
			// Only a non-blank name is saved; a blank name on an existing entry closes the dialog
			// without changes.
			if(str.trim().length() > 0)
			{
				int l1;
				try
				{
					// A max length such as "abc" fails to parse, so focus returns to the field and
					// nothing is written, leaving the dialog open.
					l1 = Integer.parseInt(txtMaxLength.getText());
				}
				catch(NumberFormatException ex)
				{
					txtMaxLength.requestFocus();
					return;
				}
				data.setServiceName(str);
				data.setProtocol((String)cbProtocol.getSelectedItem());
				data.setMaxLength(l1);
				// The casts rely on the item types given to setSpeed, setDataBit, setStopBit and
				// setParity: Integer, Integer, Float and String.
				Integer i1 = (Integer)cbSpeed.getSelectedItem();
				data.setSpeed(i1);
				i1 = (Integer)cbDataBit.getSelectedItem();
				data.setDataBit(i1);
				data.setStopBit((Float)cbStopBit.getSelectedItem());
				data.setParity((String)cbParity.getSelectedItem());
			}
			dispose();
		} else
		if(cmd.equals("cancel"))
		{
			if(newDataFlag)
				pagerService.removeElement(data);
			dispose();
		} else
		if(cmd.equals("default"))
		{
			// Restores the values cached by drawData; without a default the button is also
			// disabled.
			if(defaultFlag)
			{
				drawProtocol(defaultProtocol);
				txtMaxLength.setText(String.valueOf(defaultMaxLength));
				drawSpeed(new Integer(defaultSpeed));
				drawDataBit(new Integer(defaultDataBit));
				drawStopBit(new Float(defaultStopBit));
				drawParity(defaultParity);
			}
		} else
		if(cmd.equals("remove"))
		{
			// setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so every
			// combo needs at least one item here.
			txtServiceName.setText("");
			cbProtocol.setSelectedIndex(0);
			txtMaxLength.setText("");
			cbSpeed.setSelectedIndex(0);
			cbDataBit.setSelectedIndex(0);
			cbStopBit.setSelectedIndex(0);
			cbParity.setSelectedIndex(0);
			data.setDefault(false);
			btnDefault.setEnabled(false);
			// Marks the entry as new, so a later OK with the blank name, or Cancel, removes it
			// from the shared list.
			newDataFlag = true;
		}
	}

	/**
	 * Exceptions from the layout are printed, not passed on. Each call registers the button
	 * listeners again, so call it once per dialog.
	 */
	public void createDialog()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads an entry into the form and caches its defaults for the Default button; it can set
	 * newDataFlag but never clears it.
	 */
	public void drawData(HsmPagerServiceData data)
	{
		this.data = data;
		txtServiceName.setText(data.getServiceName());
		txtMaxLength.setText(String.valueOf(data.getMaxLength()));
		drawProtocol(data.getProtocol());
		drawSpeed(new Integer(data.getSpeed()));
		drawDataBit(new Integer(data.getDataBit()));
		drawStopBit(new Float(data.getStopBit()));
		drawParity(data.getParity());
		if(data.getProtocol() == null)
			newDataFlag = true;
		defaultFlag = data.isDefaultEnable();
		btnDefault.setEnabled(defaultFlag);
		if(defaultFlag)
		{
			defaultProtocol = data.getDefaultProtocol();
			defaultMaxLength = data.getDefaultMaxLength();
			defaultSpeed = data.getDefaultSpeed();
			defaultDataBit = data.getDefaultDataBit();
			defaultStopBit = data.getDefaultStopBit();
			defaultParity = data.getDefaultParity();
		}
	}

	/**
	 * Selects the first item equal to the value, e.g. 8 among [7, 8] gives index 1. A null value
	 * or no match leaves the selection as it was; equals needs Integer items, so Long 8 would not
	 * match.
	 */
	private void drawDataBit(Integer dataBit)
	{
		if(dataBit == null)
			return;
		int sum = cbDataBit.getItemCount();
		for(int i = 0; i < sum; i++)
			if(dataBit.equals(cbDataBit.getItemAt(i)))
			{
				cbDataBit.setSelectedIndex(i);
				break;
			}

	}

	private void drawParity(String parity)
	{
		if(parity == null)
			return;
		int sum = cbParity.getItemCount();
		for(int i = 0; i < sum; i++)
			if(parity.equals(cbParity.getItemAt(i)))
			{
				cbParity.setSelectedIndex(i);
				break;
			}

	}

	private void drawProtocol(String protocol)
	{
		if(protocol == null)
			return;
		int sum = cbProtocol.getItemCount();
		for(int i = 0; i < sum; i++)
			if(protocol.equals(cbProtocol.getItemAt(i)))
			{
				cbProtocol.setSelectedIndex(i);
				break;
			}

	}

	private void drawSpeed(Integer speed)
	{
		if(speed == null)
			return;
		int sum = cbSpeed.getItemCount();
		for(int i = 0; i < sum; i++)
			if(speed.equals(cbSpeed.getItemAt(i)))
			{
				cbSpeed.setSelectedIndex(i);
				break;
			}

	}

	/**
	 * Float.equals compares exact bit patterns, so 1.5f matches a Float 1.5f item but not a Double
	 * 1.5.
	 */
	private void drawStopBit(Float stopBit)
	{
		if(stopBit == null)
			return;
		int sum = cbStopBit.getItemCount();
		for(int i = 0; i < sum; i++)
			if(stopBit.equals(cbStopBit.getItemAt(i)))
			{
				cbStopBit.setSelectedIndex(i);
				break;
			}

	}

	/**
	 * Absolute layout (null layout manager) with pixel bounds. Labels sit in an x=20 column and
	 * inputs at x=130 inside the bordered settings panel, and the four buttons share one row at
	 * y=285.
	 */
	private void jbInit()
		throws Exception
	{
		panel.setSize(new Dimension(520, 330));
		panel.setLayout(null);
		lblServiceName.setText("\u30B5\u30FC\u30D3\u30B9\u540D");
		lblServiceName.setBounds(new Rectangle(50, 10, 100, 20));
		txtServiceName.setBounds(new Rectangle(160, 10, 300, 20));
		javax.swing.border.TitledBorder border = new TitledBorder("\u8A2D\u5B9A\u9805\u76EE");
		panelSetting.setBorder(border);
		panelSetting.setBounds(new Rectangle(30, 40, 450, 210));
		panelSetting.setLayout(null);
		lblProtocol.setText("\u30D7\u30ED\u30C8\u30B3\u30EB");
		lblProtocol.setBounds(new Rectangle(20, 25, 100, 20));
		cbProtocol.setBounds(new Rectangle(130, 25, 300, 20));
		lblMaxLength.setText("\u6700\u5927\u9577");
		lblMaxLength.setBounds(new Rectangle(20, 55, 100, 20));
		txtMaxLength.setBounds(new Rectangle(130, 55, 300, 20));
		lblSpeed.setText("\u30DC\u30FC\u30EC\u30FC\u30C8");
		lblSpeed.setBounds(new Rectangle(20, 85, 100, 20));
		cbSpeed.setBounds(new Rectangle(130, 85, 300, 20));
		lblDataBit.setText("\u30C7\u30FC\u30BF\u30D3\u30C3\u30C8");
		lblDataBit.setBounds(new Rectangle(20, 115, 100, 20));
		cbDataBit.setBounds(new Rectangle(130, 115, 300, 20));
		lblStopBit.setText("\u30B9\u30C8\u30C3\u30D7\u30D3\u30C3\u30C8");
		lblStopBit.setBounds(new Rectangle(20, 145, 100, 20));
		cbStopBit.setBounds(new Rectangle(130, 145, 300, 20));
		lblParity.setText("\u30D1\u30EA\u30C6\u30A3");
		lblParity.setBounds(new Rectangle(20, 175, 100, 20));
		cbParity.setBounds(new Rectangle(130, 175, 300, 20));
		panelSetting.add(lblProtocol);
		panelSetting.add(cbProtocol);
		panelSetting.add(lblMaxLength);
		panelSetting.add(txtMaxLength);
		panelSetting.add(lblSpeed);
		panelSetting.add(cbSpeed);
		panelSetting.add(lblDataBit);
		panelSetting.add(cbDataBit);
		panelSetting.add(lblStopBit);
		panelSetting.add(cbStopBit);
		panelSetting.add(lblParity);
		panelSetting.add(cbParity);
		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(50, 285, 100, 20));
		btnCancel.setText("\u30AD\u30E3\u30F3\u30BB\u30EB");
		btnCancel.setBounds(new Rectangle(150, 285, 100, 20));
		btnDefault.setText("\u30C7\u30D5\u30A9\u30EB\u30C8");
		btnDefault.setBounds(new Rectangle(250, 285, 100, 20));
		btnRemove.setText("\u524A\u9664");
		btnRemove.setBounds(new Rectangle(350, 285, 100, 20));
		setButtonParam();
		panel.add(lblServiceName);
		panel.add(txtServiceName);
		panel.add(panelSetting);
		panel.add(btnOk);
		panel.add(btnCancel);
		panel.add(btnDefault);
		panel.add(btnRemove);
		getContentPane().add(panel);
	}

	/**
	 * These command strings must match the ones actionPerformed compares against.
	 */
	private void setButtonParam()
	{
		btnOk.setActionCommand("ok");
		btnCancel.setActionCommand("cancel");
		btnDefault.setActionCommand("default");
		btnRemove.setActionCommand("remove");
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
		btnDefault.addActionListener(this);
		btnRemove.addActionListener(this);
	}

	/**
	 * Appends to the combo without clearing it, so calling it twice lists each value twice.
	 */
	public void setDataBit(Vector dataBit)
	{
		int sum = dataBit.size();
		for(int i = 0; i < sum; i++)
			cbDataBit.addItem(dataBit.elementAt(i));

	}

	/**
	 * Must be called before Cancel, Remove or an empty-name OK can act on a new entry, since those
	 * remove from this list.
	 */
	public void setPagerServiceArray(Vector pagerService)
	{
		this.pagerService = pagerService;
	}

	public void setParity(Vector parity)
	{
		int sum = parity.size();
		for(int i = 0; i < sum; i++)
			cbParity.addItem(parity.elementAt(i));

	}

	public void setProtocol(Vector protocol)
	{
		int sum = protocol.size();
		for(int i = 0; i < sum; i++)
			cbProtocol.addItem(protocol.elementAt(i));

	}

	/**
	 * True locks the name field and disables Remove; false changes nothing and re-enables neither.
	 */
	public void setSelected(boolean isSelected)
	{
		if(isSelected)
		{
			txtServiceName.setEditable(false);
			btnRemove.setEnabled(false);
		}
	}

	public void setSpeed(Vector speed)
	{
		int sum = speed.size();
		for(int i = 0; i < sum; i++)
			cbSpeed.addItem(speed.elementAt(i));

	}

	public void setStopBit(Vector stopBit)
	{
		int sum = stopBit.size();
		for(int i = 0; i < sum; i++)
			cbStopBit.addItem(stopBit.elementAt(i));

	}
}
