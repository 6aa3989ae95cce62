<%@ include file="taglibs.jspf" %>
<html><head><title>Inventory detail</title></head><body>
<h3><bean:write name="InventoryDetailListBean" property="climbTrail" filter="false"/></h3>
<%-- the detail rows: help text key, help page key, then the block's rows (sanitized by the action), whose
     cells are texts, icon paths followed by their alt text, or lists of such cells --%>
<bean:define id="help" name="InventoryDetailListBean" property="detailInfo[0]" type="java.lang.String"/>
<bean:define id="helpKey" name="InventoryDetailListBean" property="detailInfo[1]" type="java.lang.String"/>
<wc:set name="helpPage"><bean:message bundle="inventory" key="<%= helpKey %>"/></wc:set>
<wc:help name="helpUrl" url='<%= (String) pageContext.getAttribute("helpPage") %>'/>
<p id="help"><a href="<bean:write name="helpUrl"/>" target="_blank">Help</a>: <bean:message bundle="inventory" key="<%= help %>"/></p>
<table border="1">
<logic:iterate id="row" name="InventoryDetailListBean" property="detailInfo" offset="2" type="java.util.List">
<tr><logic:iterate id="cell" name="row">
<% java.util.List cells = cell instanceof java.util.List ? (java.util.List) cell : java.util.Collections.singletonList(cell);
   for (Object item : cells) { String text = item instanceof String ? (String) item
           : JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil.sanitize(String.valueOf(item)); %>
<td><%= text.matches("images/[^<>\"']*\\.gif") ? "<img src=\"" + text + "\" alt=\"\">" : text %></td>
<% } %></logic:iterate></tr>
</logic:iterate>
</table>
</body></html>
