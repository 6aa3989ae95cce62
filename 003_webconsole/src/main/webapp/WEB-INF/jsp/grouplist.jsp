<%@ include file="taglibs.jspf" %>
<html><head><title>Groups</title></head><body>
<h3>Groups</h3>
<bean:define id="groupId" name="GroupListBean" property="groupId"/>
<table border="1">
<tr><th>Group</th><th>Operations</th></tr>
<logic:iterate id="node" name="GroupListBean" property="groupTree" type="java.util.Vector">
<%-- a row: trail, name (sanitized by the action; the rename link passes it as typed), icon, selected icon and the trail of ids --%>
<wc:set name="q">groupId=<%= groupId %>&source=1&climbTrail=<wc:sanitize><%= node.get(4) %></wc:sanitize></wc:set>
<wc:set name="power"><wc:rewrite action="/grouppower"/>?groupId=<%= groupId %>&climbTrailList=<wc:sanitize><%= node.get(4) %></wc:sanitize></wc:set>
<bean:define id="q" name="q" type="java.lang.String"/><bean:define id="power" name="power" type="java.lang.String"/>
<tr><td><img src="<wc:sanitize><%= node.get(2) %></wc:sanitize>" alt=""><%= node.get(1) %> (<wc:sanitize><%= node.get(4) %></wc:sanitize>)</td>
<td><a href="<wc:rewrite action="/groupdetail"/>?operationType=Group+Detail&<%= q %>">detail</a>
 <a href="<wc:rewrite action="/groupcreateget"/>?operationType=Group+Create&<%= q %>">create group</a>
 <a href="<wc:rewrite action="/groupeditget"/>?operationType=Group+Name+Edit&<%= q %>&groupName=<%= java.net.URLEncoder.encode(JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil.deSanitize(String.valueOf(node.get(1))), "UTF-8") %>">rename</a>
 <a href="<wc:rewrite action="/machineaddget"/>?operationType=Group+Machine+Add&<%= q %>">add machines</a>
 <a href="<wc:rewrite action="/groupdelete"/>?operationType=Group+delete&<%= q %>">delete</a>
 power: <a href="<%= power %>&operationType=65538">on</a> <a href="<%= power %>&operationType=65539">off</a>
 <a href="<%= power %>&operationType=65542">forced off</a> <a href="<%= power %>&operationType=65540">reboot</a></td></tr>
</logic:iterate>
</table>
</body></html>
