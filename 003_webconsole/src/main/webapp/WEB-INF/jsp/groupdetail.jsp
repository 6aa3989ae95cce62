<%@ include file="taglibs.jspf" %>
<html><head><title>Group detail</title><%@ include file="table.jspf" %></head><body>
<h3>Group detail</h3>
<bean:define id="name" name="GroupDetailBean" property="headerData[2]" type="java.lang.String"/>
<bean:define id="domain" name="GroupDetailBean" property="headerData[3]" type="java.lang.String"/>
<bean:define id="site" name="GroupDetailBean" property="headerData[4]" type="java.lang.String"/>
<form method="post" action="<wc:rewrite action="/groupdelete"/>">
<input type="hidden" name="groupId" value="<bean:write name="groupInputForm" property="groupId"/>">
<input type="hidden" name="source" value="2">
<wc:table name="GroupDetailBean" headerData="headerData" detailData="groupTableData" bundle="groupResources" border="1">
<wc:column property="Climb trail" title=" " decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getGroupInput,type=checkbox,name=climbTrailList"/>
<wc:column property="<%= name %>" sort="true" decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getGroupUrl"/>
<wc:column property="<%= domain %>" sort="true"/>
<wc:column property="<%= site %>" sort="true"/>
</wc:table>
<input type="submit" value="Delete">
</form>
</body></html>
