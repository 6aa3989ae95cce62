/*
 * Renders single table cells as HTML fragments. Each public method casts its argument to a Map of
 * cell settings and returns markup built in a StringBuffer. "value" holds the cell text and
 * "entireRow" the List of the row's cells; other keys such as "link", "parameterName", "name",
 * "type", "target", "id" and "extraInfo" shape the tag. The link builders form a query string from
 * parameterName=value plus numbered extra pairs, and the icon builders pair a sanitized image
 * source with alt text from getAltText.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.util.List;
import java.util.Map;

/**
 * 機能		テーブルカラムの整形クラス
 */
public class DataDecoratorClass {

	// <a href>タグで挟む
	public String getHref(Object p_value) {
		Map mapParam = (Map)p_value;
		StringBuffer sb = new StringBuffer();
		sb.append("<a href = '");
		sb.append(mapParam.get("link"));
		sb.append("?");
		sb.append(mapParam.get("parameterName"));
		sb.append("=");
		// The first pair is URL-encoded with URLEncoder's single-argument form, and a null "value"
		// throws NullPointerException here.
		sb.append(java.net.URLEncoder.encode(mapParam.get("value").toString()));
		Object[] keyArray = mapParam.keySet().toArray();
		
		for (int i=0; i<keyArray.length; i++) {
			String keyName = keyArray[i].toString();
			// Each key containing "param", other than "parameterName", adds a pair whose value key
			// takes the text after the first five characters: {param2=id, value2=7} appends
			// "&id=7". Pairs follow the map's key order, and a missing matching value key throws
			// NullPointerException.
			if (keyName.indexOf("param") >= 0 && !keyName.equals("parameterName")) {
	     		String paramStr = keyName.substring("param".length());
	     		sb.append("&");
	     		sb.append(mapParam.get(keyName) + "=" + java.net.URLEncoder.encode(mapParam.get("value" +paramStr).toString()));
			}
		}
		sb.append("'");
		if (mapParam.containsKey("target")) {
			sb.append(" target = '");
			sb.append(mapParam.get("target"));
			sb.append("'");
		}
		sb.append(">");
		// The visible link text is the raw value, not the encoded one.
		sb.append(mapParam.get("value"));
		sb.append("</a>");
		return sb.toString();
	}
	// Send Action
	public String getInput(Object p_value) {
		
		Map mapParam = (Map)p_value;
		List entireRow = (List)mapParam.get("entireRow");
		StringBuffer sb = new StringBuffer();
		sb.append("<input type = '");
		sb.append(mapParam.get("type"));
		sb.append("' value = '");
		// The value joins three parts with ';'. They are the cell value, row cell 4 with "&nbsp;"
		// turned into "-" and then sanitized, and row cell 1 with the same replacement. For value
		// "A", cell 4 "&nbsp;" and cell 1 "x" the result is "A;-;x", so the row needs at least
		// five cells.
		sb.append(mapParam.get("value") + ";" + CommonUtil.sanitize(entireRow.get(4).toString().replaceAll("&nbsp;","-")) +";" + entireRow.get(1).toString().replaceAll("&nbsp;","-"));
		sb.append("' name = '");
		sb.append(mapParam.get("name"));
		sb.append("'>");
		return sb.toString();
	}
	// Send Action for alert log file
	public String getAlertLogFileInput(Object p_value) {
		
		Map mapParam = (Map)p_value;
		StringBuffer sb = new StringBuffer();
		sb.append("<input type = '");
		sb.append(mapParam.get("type"));
		sb.append("' onclick = addSelected('" + mapParam.get("value")+"')" + " value = '");
		sb.append(mapParam.get("value"));
		sb.append("' name = '");
		sb.append(mapParam.get("name"));
		sb.append("'>");
		return sb.toString();
	}
	// Send Action for alert
	public String getAlertInput(Object p_value) {
		
		Map mapParam = (Map)p_value;
		List entireRow = (List)mapParam.get("entireRow");
		StringBuffer sb = new StringBuffer();
		sb.append("<input type = '");
		StringBuffer t_op = new StringBuffer();
		// The catch only prints, so a failure partway still falls through to close the tag, and
		// the result always ends in "'>".
		try {
			
			sb.append(mapParam.get("type"));
			// Both the onclick argument and the value attribute hold value;row cell 0, with
			// "&nbsp;" in the cell replaced by "-".
			t_op.append(mapParam.get("value")+ ";" + entireRow.get(0).toString().replaceAll("&nbsp;","-"));
			sb.append("' onclick = addSelected('" + t_op.toString()+"')" + " value = '");
			sb.append(mapParam.get("value") + ";" + entireRow.get(0).toString().replaceAll("&nbsp;","-"));
			sb.append("' name = '");
			sb.append(mapParam.get("name"));
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		sb.append("'>");
		return sb.toString();
	}
	// Alerts
	public String getAlertHref(Object p_value) {
		Map mapParam = (Map)p_value;
		List entireRow = (List)mapParam.get("entireRow");
		List lstAlert = (List)mapParam.get("extraInfo");
		StringBuffer sb = new StringBuffer();
		// Only values listed in "extraInfo" become links, and any other value is returned as plain
		// text.
		if (lstAlert.contains(mapParam.get("value"))) {
			sb.append(mapParam.get("link"));
			sb.append("?");
			sb.append(mapParam.get("parameterName"));
			sb.append("=");
			sb.append(java.net.URLEncoder.encode(mapParam.get("value").toString()));
			Object[] keyArray = mapParam.keySet().toArray();
			
			for (int i=0; i<keyArray.length; i++) {
				String keyName = keyArray[i].toString();
				if (keyName.indexOf("param") >= 0 && !keyName.equals("parameterName")) {
		     		String paramStr = keyName.substring("param".length());
		     		sb.append("&");
		     		sb.append(mapParam.get(keyName) + "=" + java.net.URLEncoder.encode(mapParam.get("value" +paramStr).toString()));
				}
			}
			// The node id comes from row cell 8, so the row needs at least nine cells.
			sb.append("&nodeId="+java.net.URLEncoder.encode(entireRow.get(8).toString()));
			String tmp = sb.toString();
			// The query does not become the href. The buffer restarts with href '#', and the query
			// goes to opInventory together with the "id" entry.
			sb = new StringBuffer("<a href='#'");
			if (mapParam.containsKey("target")) {
				sb.append(" target = '");
				sb.append(mapParam.get("target"));
				sb.append("'");
			}
			sb.append(" onclick=opInventory('");
			sb.append(tmp);
			sb.append("','");
			sb.append(mapParam.get("id"));
			sb.append("')>");
			sb.append(mapParam.get("value"));
			sb.append("</a>");
			
		}
		else {
			sb.append(mapParam.get("value"));
		}
		return sb.toString();
	
	}
	// Agent
	public String getAgentUrl(Object p_value) {
		Map mapParam = (Map)p_value;
		List entireRow = (List)mapParam.get("entireRow");
		StringBuffer sb = new StringBuffer();
		// Row cell 2 must be an HsmUrlData: its sanitized string form is the image source, and the
		// cell value follows the image.
		sb.append("<img src='"+CommonUtil.sanitize(entireRow.get(2).toString())+"' alt ='"+getAltText((HsmUrlData)entireRow.get(2))+"'>"+mapParam.get("value"));
		return sb.toString();
	}
	// Send Groups
	public String getGroupInput(Object p_value) {
		
		Map mapParam = (Map)p_value;
		StringBuffer sb = new StringBuffer();
		sb.append("<input type = '");
		sb.append(mapParam.get("type"));
		sb.append("' value = '");
		sb.append(mapParam.get("value"));
		sb.append("' name = '");
		sb.append(mapParam.get("name"));
		sb.append("'  onclick = 'setValue(this)'  ");
		sb.append(">");
		return sb.toString();
	}
	// Alert attribute radio button
	public String getAlertAttributeInput(Object p_value) {
		
		Map mapParam = (Map)p_value;
		StringBuffer sb = new StringBuffer();
		sb.append("<input type = 'radio");
		sb.append("' value = '");
		sb.append(mapParam.get("value"));
		sb.append("' name = '");
		sb.append(mapParam.get("name"));
		// The trimmed value also forms the id, prefixed with "a", and the getAlertAttribute
		// argument; value " 12 " gives id "a12".
		sb.append("' id = 'a"+ mapParam.get("value").toString().trim());
		sb.append("'  onclick = setObject(this);getAlertAttribute('"+ mapParam.get("value").toString().trim() +"')");
		sb.append(">");
		return sb.toString();
	}
	// Groups
	public String getGroupUrl(Object p_value) {
		Map mapParam = (Map)p_value;
		List entireRow = (List)mapParam.get("entireRow");
		StringBuffer sb = new StringBuffer();
		// Same as the agent icon, but the HsmUrlData comes from row cell 1.
		sb.append("<img src='"+CommonUtil.sanitize(entireRow.get(1).toString())+"' alt ='"+getAltText((HsmUrlData)entireRow.get(1))+"'>"+mapParam.get("value"));
		return sb.toString();
	}
	// The alt text of an icon: its alt name looked up in the alt bundle, else the name itself; empty without one
	private String getAltText(HsmUrlData p_icon) {
		if (p_icon.getAlt() == null) return "";
		String alt = ResourceBundler.getResourceBundle("altResources").getMessage(p_icon.getAlt());
		return CommonUtil.sanitize(alt == null ? p_icon.getAlt() : alt);
	}
}
