<%@ include file="taglibs.jspf" %>
<html><head><title>Inventory</title></head><body>
<h3>Inventory of <bean:write name="InventoryListBean" property="agentName"/></h3>
<p><bean:write name="Inv_ClimbTrail" scope="session" filter="false"/></p>
<ul>
<logic:iterate id="node" name="InventoryListBean" property="listTree" type="java.util.Vector">
<%-- a row: key, name, icon and alt text, sanitized by the action --%>
<li><img src="<%= node.get(2) %>" alt="<%= node.get(3) %>">
<% if (String.valueOf(node.get(0)).endsWith("a")) { %><a href="<wc:rewrite action="/inventorydetail"/>?nodeId=<bean:write name="inventoryListForm" property="nodeId"/>&functionalNodeName=<%= node.get(0) %>&nodeName=<%= java.net.URLEncoder.encode(String.valueOf(node.get(1)), "UTF-8") %>"><%= node.get(1) %></a><% } else { %><%= node.get(1) %><% } %></li>
</logic:iterate>
</ul>
</body></html>
