<%@ include file="taglibs.jspf" %>
<html><head><title>Notification alerts</title></head><body>
<bean:define id="alerts" name="NotificationAlertBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean"/>
<h3>Notification alerts</h3>
<form method="post" action="<wc:rewrite action="/notificationalert"/>">
<input type="hidden" name="isPagination" value="false">
<%@ include file="dateselect.jspf" %>
Host <select name="occurrenceHost"><logic:iterate id="item" name="occurrenceHostList" type="org.apache.struts.util.LabelValueBean">
<option value="<%= item.getValue() %>"><%= item.getLabel() %></option></logic:iterate></select>
Unconfirmed only <input type="checkbox" name="confirmationStatus" value="true">
<input type="submit" value="Search">
</form>
<% java.util.List rows = alerts.getAlertData(); int per = alerts.getAlertsPerPage(); %>
<wc:set name="pageUrl"><wc:rewrite action="/notificationalertpage"/>?currentSortedColumn=<bean:write name="notificationAlertForm" property="currentSortedColumn" ignore="true"/>&</wc:set>
<% String pageUrl = (String) pageContext.getAttribute("pageUrl"); %><%@ include file="paged.jspf" %>
<form method="post" action="<wc:rewrite action="/notificationalertconfirm"/>">
<table border="1">
<tr><th></th><logic:iterate id="title" name="alerts" property="alertHeader" length="7"><th><bean:write name="title"/></th></logic:iterate></tr>
<% for (int r = first; r < last; r++) { java.util.List row = (java.util.List) rows.get(r); %>
<tr><td><input type="checkbox" name="alertIndex" value="<%= row.get(7) + ";" + String.valueOf(row.get(0)).replaceAll("&nbsp;", "-") %>"></td>
<% for (int i = 0; i < 7; i++) { %><td><%= i == 3 ? "<a href=\"inventorylist.do?source=ClimbTrail_Flag_Alert&nodeId=" + row.get(8) + "&agentName=" + row.get(3) + "\">" + row.get(3) + "</a>" : row.get(i) %></td><% } %></tr>
<% } %>
</table>
<input type="submit" value="Confirm">
<input type="submit" value="Delete" formaction="<wc:rewrite action="/notificationalertdelete"/>">
</form>
</body></html>
