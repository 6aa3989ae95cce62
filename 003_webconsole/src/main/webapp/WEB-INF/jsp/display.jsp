<%@ include file="taglibs.jspf" %>
<html><head><title>Hosts</title></head><body>
<h3>Hosts</h3>
<%-- a node is a link only where the action keeps its host list (detail rows) --%>
<bean:define id="detail" name="DetailedData" type="java.util.Map"/>
<ul>
<logic:iterate id="node" name="DisplayBean" property="NChildNodes" type="java.util.Vector">
<%-- a row: climb trail key, name (sanitized by the action), icon and the icon's alt name --%>
<li><img src="<wc:sanitize><%= node.get(2) %></wc:sanitize>" alt="<bean:message bundle="alt" key="<%= String.valueOf(node.get(3)) %>"/>">
<% if (detail.containsKey(node.get(0))) { %><a href="<wc:rewrite action="/displaydetail"/>?climbTrail=<wc:sanitize><%= node.get(0) %></wc:sanitize>"><%= node.get(1) %></a><% } else { %><%= node.get(1) %><% } %></li>
</logic:iterate>
</ul>
</body></html>
