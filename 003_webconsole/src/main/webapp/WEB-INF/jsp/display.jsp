<%@ include file="taglibs.jspf" %>
<html><head><title>Hosts</title></head><body>
<h3>Hosts</h3>
<bean:define id="tree" name="DisplayBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.DisplayBean"/>
<ul>
<% for (int i = 0; i < tree.getNChildNodes().size(); i++) { java.util.Vector node = (java.util.Vector) tree.getNChildNodes().get(i); %>
<li><img src="<%= node.get(2) %>" alt="<%= node.get(3) %>">
<a href="<wc:rewrite action="/displaydetail"/>?climbTrail=<%= node.get(0) %>"><%= node.get(1) %></a></li>
<% } %>
</ul>
</body></html>
