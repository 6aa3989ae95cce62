<%@ include file="taglibs.jspf" %>
<html><head><title>Groups</title></head><body>
<h3>Groups</h3>
<bean:define id="groupId" name="GroupListBean" property="groupId"/>
<table border="1">
<tr><th>Group</th><th>Operations</th></tr>
<logic:iterate id="node" name="GroupListBean" property="groupTree" type="java.util.Vector">
<% String q = "groupId=" + groupId + "&source=1&climbTrail=" + node.get(4); %>
<tr><td><img src="<%= node.get(2) %>" alt=""><%= node.get(1) %> (<%= node.get(4) %>)</td>
<td><a href="<wc:rewrite action="/groupdetail"/>?operationType=Group+Detail&<%= q %>">detail</a>
 <a href="<wc:rewrite action="/groupcreateget"/>?operationType=Group+Create&<%= q %>">create group</a>
 <a href="<wc:rewrite action="/groupeditget"/>?operationType=Group+Name+Edit&<%= q %>">rename</a>
 <a href="<wc:rewrite action="/machineaddget"/>?operationType=Group+Machine+Add&<%= q %>">add machines</a>
 <a href="<wc:rewrite action="/groupdelete"/>?operationType=Group+delete&<%= q %>">delete</a>
 power: <a href="<wc:rewrite action="/grouppower"/>?operationType=65538&groupId=<%= groupId %>&climbTrailList=<%= node.get(4) %>">on</a>
 <a href="<wc:rewrite action="/grouppower"/>?operationType=65539&groupId=<%= groupId %>&climbTrailList=<%= node.get(4) %>">off</a>
 <a href="<wc:rewrite action="/grouppower"/>?operationType=65542&groupId=<%= groupId %>&climbTrailList=<%= node.get(4) %>">forced off</a>
 <a href="<wc:rewrite action="/grouppower"/>?operationType=65540&groupId=<%= groupId %>&climbTrailList=<%= node.get(4) %>">reboot</a></td></tr>
</logic:iterate>
</table>
</body></html>
