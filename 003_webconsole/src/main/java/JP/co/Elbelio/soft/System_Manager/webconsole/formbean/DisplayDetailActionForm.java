package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import org.apache.struts.action.ActionForm;

/**
 * This is the Display Detail Form.
* */
public class DisplayDetailActionForm extends ActionForm {
	
	private String climbTrail;
	
	 /**
	* getter and the setter methods of the properties
	*/
	public String getClimbTrail() {
		return climbTrail;
	}
	/**
	 * @param climbTrail the climb trail
	 */
	public void setClimbTrail(String climbTrail) {
		this.climbTrail = climbTrail;
	}

	/**
	* toString method is used for debugging purposes
	*/
	public String toString(){
		
		StringBuffer strToReturn = new StringBuffer();

		strToReturn.append("<DisplayDetailActionForm>");

		strToReturn.append("<ClimbTrail>");
		strToReturn.append((climbTrail!=null)?climbTrail:"@@@@@NULL_STRING@@@@@");
		strToReturn.append("</ClimbTrail>");

		strToReturn.append("</DisplayDetailActionForm>");

		return strToReturn.toString();
		
	}
}
