<%@ include file="taglibs.jspf" %>
<html><head><title>Agent alert attributes</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AlertAttributeSettingBean">
<bean:define id="attributes" name="AlertAttributeSettingBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertAttributeSettingBean"/>
<% String host = "hdnNodeId=" + request.getParameter("hdnNodeId") + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(request.getAttribute("hostName")), "UTF-8"); %>
<h3>Alert attributes of <bean:write name="hostName"/></h3>
<form method="post" action="<wc:rewrite action="/agentalertattributeset"/>?<%= host %>"
 onsubmit="hdnAlertID.value = alertID.value; hdnContent.value = alertContent.value; hdnAlertLevel.value = alertLevel.value">
<input type="hidden" name="hdnSearchFlag" value="true">
<input type="hidden" name="hdnAlertID"><input type="hidden" name="hdnContent"><input type="hidden" name="hdnAlertLevel">
Alert ID <input type="text" name="alertID"> Contents <input type="text" name="alertContent">
Level <select name="alertLevel"><logic:iterate id="item" name="alertLevelList" type="org.apache.struts.util.LabelValueBean">
<option value="<%= item.getValue() %>"><%= item.getLabel() %></option></logic:iterate></select>
<input type="submit" value="Search">
</form>
<% java.util.List rows = attributes.getAlertAttribute(); int per = attributes.getAlertsPerPage(); %>
<wc:set name="pageUrl"><wc:rewrite action="/alertattributepage"/>?<%= host %>&</wc:set>
<% String pageUrl = (String) pageContext.getAttribute("pageUrl"); %><%@ include file="paged.jspf" %>
<form method="post" action="<wc:rewrite action="/agentalertattributeset"/>?<%= host %>">
<input type="hidden" name="isPagination" value="false">
<table border="1">
<tr><logic:iterate id="title" name="attributes" property="alertAttributeHeader"><th><bean:write name="title"/></th></logic:iterate></tr>
<% for (int r = first; r < last; r++) { java.util.List row = (java.util.List) rows.get(r);
   StringBuilder value = new StringBuilder(String.valueOf(row.get(0)));
   for (int i = 2; i < 12; i++) value.append("-:-").append(row.get(i)); %>
<tr><% for (int i = 1; i < row.size() - 1; i++) { %><td><%= row.get(i) %></td><% } %>
<td><input type="text" size="60" name="alertAttribute" value="<%= value %>"></td></tr>
<% } %>
</table>
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
