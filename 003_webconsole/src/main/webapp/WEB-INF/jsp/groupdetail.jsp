<%@ include file="taglibs.jspf" %>
<html><head><title>Group detail</title></head><body>
<h3>Group detail</h3>
<form method="post" action="<wc:rewrite action="/groupdelete"/>">
<input type="hidden" name="groupId" value="<%= request.getParameter("groupId") %>">
<input type="hidden" name="source" value="2">
<table border="1">
<tr><th></th><logic:iterate id="title" name="GroupDetailBean" property="headerData" offset="2" length="3"><th><bean:write name="title"/></th></logic:iterate><th>Node ID</th></tr>
<logic:iterate id="row" name="GroupDetailBean" property="groupTableData" type="java.util.Vector">
<tr><td><input type="checkbox" name="climbTrailList" value="<%= row.get(0) %>"></td>
<td><img src="<%= row.get(1) %>" alt=""><%= row.get(2) %></td><td><%= row.get(3) %></td><td><%= row.get(4) %></td><td><%= row.get(5) %></td></tr>
</logic:iterate>
</table>
<input type="submit" value="Delete">
</form>
</body></html>
