<%@ include file="taglibs.jspf" %>
<html><head><title>Server alert log</title></head><body>
<bean:define id="log" name="AlertLogBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogAcquisitionBean"/>
<% String host = "nodeID=" + request.getAttribute("nodeID") + "&hostName=" + java.net.URLEncoder.encode(String.valueOf(request.getAttribute("hostName")), "UTF-8"); %>
<h3>Server alert log of <bean:write name="hostName"/></h3>
<p><bean:write name="log" property="climbTrail" filter="false" ignore="true"/>
 <bean:write name="log" property="fromOccurrenceDate" ignore="true"/> - <bean:write name="log" property="toOccurrenceDate" ignore="true"/></p>
<form method="post" action="<wc:rewrite action="/alertlogdata"/>">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<input type="hidden" name="isPagination" value="false">
<input type="hidden" name="startDate" value="<bean:write name="log" property="fromOccurrenceDate" ignore="true"/>">
<input type="hidden" name="endDate" value="<bean:write name="log" property="toOccurrenceDate" ignore="true"/>">
<%@ include file="dateselect.jspf" %>
<input type="submit" value="Search">
</form>
<% java.util.List rows = log.getAlertData(); int per = log.getAlertsPerPage(); %>
<wc:set name="pageUrl"><wc:rewrite action="/alertlogpage"/>?<%= host %>&</wc:set>
<% String pageUrl = (String) pageContext.getAttribute("pageUrl"); %><%@ include file="paged.jspf" %>
<table border="1">
<tr><logic:notEmpty name="log" property="alertHeader"><logic:iterate id="title" name="log" property="alertHeader"><th><bean:write name="title"/></th></logic:iterate></logic:notEmpty></tr>
<%@ include file="rows.jspf" %>
</table>
</body></html>
