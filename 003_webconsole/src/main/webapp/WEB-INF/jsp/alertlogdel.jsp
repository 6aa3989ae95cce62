<%@ include file="taglibs.jspf" %>
<html><head><title>Delete alert log files</title></head><body>
<bean:define id="files" name="AlertLogDeletionBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean"/>
<% String host = "nodeID=" + request.getAttribute("nodeID") + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(request.getAttribute("hostName")), "UTF-8"); %>
<h3>Alert log files of <bean:write name="hostName"/></h3>
<p>Page <bean:write name="files" property="currentAlertPage"/> of <bean:write name="files" property="totalNumberOfAlertPages"/>
<% for (int p = 1; p <= files.getTotalNumberOfAlertPages(); p++) { %>
<a href="<wc:rewrite action="/alertlogdelpage"/>?isPagination=true&pageNumber=<%= p %>&totalpage=<%= files.getTotalNumberOfAlertPages() %>&<%= host %>"><%= p %></a>
<% } %></p>
<form method="post" action="<wc:rewrite action="/alertlogdelete"/>">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<table border="1">
<tr><th></th><logic:iterate id="title" name="files" property="alertLogFileHeader"><th><bean:write name="title"/></th></logic:iterate></tr>
<logic:iterate id="row" name="files" property="alertLogFileData" type="java.util.List">
<tr><td><input type="checkbox" name="alertLogFileDelTime" value="<%= row.get(3) %>"></td><td><%= row.get(0) %></td><td><%= row.get(1) %></td><td><%= row.get(2) %></td></tr>
</logic:iterate>
</table>
<input type="submit" value="Delete">
</form>
</body></html>
