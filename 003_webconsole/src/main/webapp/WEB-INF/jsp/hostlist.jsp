<%@ include file="taglibs.jspf" %>
<html><head><title>Host list</title></head><body>
<h3>Host list</h3>
<table border="1">
<tr><logic:iterate id="title" name="DisplayDetailBean" property="tableHeader" offset="3"><th><bean:write name="title"/></th></logic:iterate><th>Operations</th></tr>
<logic:iterate id="row" name="DisplayDetailBean" property="tableContent" type="java.util.Vector">
<% String node = "nodeId=" + java.net.URLEncoder.encode(row.get(0) + ";" + row.get(4), "UTF-8");
   String host = "nodeID=" + row.get(0) + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(row.get(4)), "UTF-8");
   String agent = "hdnNodeId=" + row.get(0) + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(row.get(4)), "UTF-8"); %>
<tr><% for (int i = 3; i < row.size(); i++) { %><td><%= row.get(i) %></td><% } %>
<td><a href="<wc:rewrite action="/hostoperation"/>?hostOperationCode=0&<%= node %>">connect</a>
 <a href="<wc:rewrite action="/hostoperation"/>?hostOperationCode=1&<%= node %>">power on</a>
 <a href="<wc:rewrite action="/hostoperation"/>?hostOperationCode=2&<%= node %>">power off</a>
 <a href="<wc:rewrite action="/hostoperation"/>?hostOperationCode=3&<%= node %>">forced off</a>
 <a href="<wc:rewrite action="/hostoperation"/>?hostOperationCode=4&<%= node %>">reboot</a>
 <a href="<wc:rewrite action="/inventorylist"/>?source=ClimbTrail_Flag_Host&nodeType=<%= row.get(1) %>&nodeId=<%= row.get(0) %>&agentName=<%= java.net.URLEncoder.encode(String.valueOf(row.get(4)), "UTF-8") %>">inventory</a>
 <a href="<wc:rewrite action="/alertloginfo"/>?nodeID=<%= row.get(0) %>&agentName=<%= java.net.URLEncoder.encode(String.valueOf(row.get(4)), "UTF-8") %>">alert log</a>
 <a href="<wc:rewrite action="/alertlogdelinfo"/>?<%= host %>">delete alert logs</a>
 <a href="<wc:rewrite action="/agentalertattribute"/>?<%= agent %>">alert attributes</a>
 <a href="<wc:rewrite action="/agentalertsetting"/>?<%= agent %>">alert setting</a>
 <a href="<wc:rewrite action="/agentnetworksetting"/>?<%= agent %>">network setting</a>
 <a href="<wc:rewrite action="/agentusagerate"/>?<%= agent %>">usage rate</a>
 <a href="<wc:rewrite action="/connmgmtdelete"/>?<%= node %>">unregister</a></td></tr>
</logic:iterate>
</table>
</body></html>
