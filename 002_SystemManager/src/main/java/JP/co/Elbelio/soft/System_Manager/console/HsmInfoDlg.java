/*
 * Creating one at once shows the HsmInfo's text as a modal information message, because the
 * constructor calls the overridden setVisible(true); setVisible(false) does nothing.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmInfo;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class HsmInfoDlg extends HsmDialog
{
	Frame	parentFrame_ =	null ;

 	HsmInfo hsmInfo_ ;
	public HsmInfoDlg( HsmInfo hsmInfo, HsmDocument doc) 
	{
		super(doc) ;

		hsmInfo_ = hsmInfo ;
		
		setVisible(true) ;
	}

	public void setVisible(boolean b)
	{
 		if (b) 
		{
 			doModal(hsmInfo_.toString(), "Information", JOptionPane.INFORMATION_MESSAGE) ;
		}
	}
}
