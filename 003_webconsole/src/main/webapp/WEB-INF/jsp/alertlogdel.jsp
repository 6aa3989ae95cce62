<%@ include file="taglibs.jspf" %>
<html><head><title>Delete alert log files</title></head><body>
<bean:define id="files" name="AlertLogDeletionBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean"/>
<% String host = "nodeID=" + request.getAttribute("nodeID") + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(request.getAttribute("hostName")), "UTF-8"); %>
<h3>Alert log files of <bean:write name="hostName"/></h3>
<% java.util.List rows = files.getAlertLogFileData(); int per = files.getAlertsPerPage(); %>
<wc:set name="pageUrl"><wc:rewrite action="/alertlogdelpage"/>?<%= host %>&</wc:set>
<% String pageUrl = (String) pageContext.getAttribute("pageUrl"); %><%@ include file="paged.jspf" %>
<form method="post" action="<wc:rewrite action="/alertlogdelete"/>">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<table border="1">
<tr><th></th><logic:iterate id="title" name="files" property="alertLogFileHeader"><th><bean:write name="title"/></th></logic:iterate></tr>
<% for (int r = first; r < last; r++) { java.util.List row = (java.util.List) rows.get(r); %>
<tr><td><input type="checkbox" name="alertLogFileDelTime" value="<%= row.get(3) %>"></td><td><%= row.get(0) %></td><td><%= row.get(1) %></td><td><%= row.get(2) %></td></tr>
<% } %>
</table>
<input type="submit" value="Delete">
</form>
</body></html>
