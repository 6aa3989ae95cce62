<%@ include file="taglibs.jspf" %>
<html><head><title>Server alert log</title><%@ include file="table.jspf" %></head><body>
<bean:define id="log" name="AlertLogBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogAcquisitionBean"/>
<h3>Server alert log of <bean:write name="hostName"/></h3>
<p id="trail"><bean:write name="log" property="climbTrail" filter="false" ignore="true"/></p>
<logic:notEmpty name="log" property="alertHeader">
<bean:define id="level" name="log" property="alertHeader[0]" type="java.lang.String"/>
<bean:define id="time" name="log" property="alertHeader[1]" type="java.lang.String"/>
<bean:define id="host" name="log" property="alertHeader[2]" type="java.lang.String"/>
<bean:define id="alertId" name="log" property="alertHeader[3]" type="java.lang.String"/>
<bean:define id="contents" name="log" property="alertHeader[4]" type="java.lang.String"/>
<bean:define id="part" name="log" property="alertHeader[5]" type="java.lang.String"/>
<wc:set name="pageUrl"><wc:rewrite action="/alertlogpage"/></wc:set>
<form method="post" action="<wc:rewrite action="/alertlogpage"/>">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<input type="hidden" name="isPagination" value="false">
<wc:table name="AlertLogBean" headerData="alertHeader" detailData="alertData"
 pageSize="<%= log.getAlertsPerPage() %>" requestURI='<%= (String) pageContext.getAttribute("pageUrl") %>'
 bundle="alertResources" firstPage="alert.page.first" previousPage="alert.page.previous" nextPage="alert.page.next"
 lastPage="alert.page.last" goButton="alert.page.go" border="1">
<wc:column property="<%= level %>" sort="true" sanitize="true"/>
<wc:column property="<%= time %>" sort="true" sanitize="true"/>
<wc:column property="<%= host %>" sort="true" sanitize="true"/>
<wc:column property="<%= alertId %>" sort="true" sanitize="true"/>
<wc:column property="<%= contents %>" sort="true" sanitize="true"/>
<wc:column property="<%= part %>" sort="true" sanitize="true"/>
</wc:table>
</form>
</logic:notEmpty>
<html:form action="/alertlogdata">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<input type="hidden" name="isPagination" value="false">
<html:hidden property="startDate"/><html:hidden property="endDate"/>
<p>Log files from <bean:write name="alertLogAcquisitionForm" property="startDate" ignore="true"/>
 to <bean:write name="alertLogAcquisitionForm" property="endDate" ignore="true"/></p>
<%@ include file="dateselect.jspf" %>
<input type="submit" value="Search">
</html:form>
</body></html>
