<%@ include file="taglibs.jspf" %>
<html><head><title>Inventory detail</title></head><body>
<h3><bean:write name="InventoryDetailListBean" property="climbTrail" filter="false"/></h3>
<bean:define id="help" name="InventoryDetailListBean" property="detailInfo[0]" type="java.lang.String"/>
<p id="help"><bean:message bundle="inventory" key="<%= help %>"/></p>
<table border="1">
<logic:iterate id="row" name="InventoryDetailListBean" property="detailInfo" offset="2">
<tr><% if (row instanceof java.util.List) { for (Object cell : (java.util.List) row) { %><td><%= cell %></td><% } } else { %><td><%= row %></td><% } %></tr>
</logic:iterate>
</table>
</body></html>
