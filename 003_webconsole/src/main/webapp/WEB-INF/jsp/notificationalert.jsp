<%@ include file="taglibs.jspf" %>
<html><head><title>Notification alerts</title><%@ include file="table.jspf" %>
<script>
var confirmAction = '<wc:rewrite action="/notificationalertconfirm"/>';
var deleteAction = '<wc:rewrite action="/notificationalertdelete"/>';
function opInventory(url, id) { window.open(url, id); }
</script></head><body>
<h3>Notification alerts</h3>
<bean:define id="alerts" name="NotificationAlertBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean"/>
<bean:define id="state" name="alerts" property="alertHeader[0]" type="java.lang.String"/>
<bean:define id="level" name="alerts" property="alertHeader[1]" type="java.lang.String"/>
<bean:define id="time" name="alerts" property="alertHeader[2]" type="java.lang.String"/>
<bean:define id="host" name="alerts" property="alertHeader[3]" type="java.lang.String"/>
<bean:define id="alertId" name="alerts" property="alertHeader[4]" type="java.lang.String"/>
<bean:define id="contents" name="alerts" property="alertHeader[5]" type="java.lang.String"/>
<bean:define id="part" name="alerts" property="alertHeader[6]" type="java.lang.String"/>
<wc:set name="pageUrl"><wc:rewrite action="/notificationalertpage"/></wc:set>
<form method="post" action="<wc:rewrite action="/notificationalertpage"/>">
<input type="hidden" name="isPagination" value="false">
<wc:table name="NotificationAlertBean" headerData="alertHeader" detailData="alertData" extraInfo="occurrenceHost"
 pageSize="<%= alerts.getAlertsPerPage() %>" requestURI='<%= (String) pageContext.getAttribute("pageUrl") %>'
 bundle="alertResources" firstPage="alert.page.first" previousPage="alert.page.previous" nextPage="alert.page.next"
 lastPage="alert.page.last" goButton="alert.page.go" confirm="true" confirmButton="alert.button.confirm"
 delete="true" deleteButton="alert.button.delete" border="1">
<wc:column property="Alert Key" title=" " decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getAlertInput,type=checkbox,name=alertIndex"/>
<wc:column property="<%= state %>" sort="true"/>
<wc:column property="<%= level %>" sort="true"/>
<wc:column property="<%= time %>" sort="true" sanitize="true"/>
<wc:column property="<%= host %>" sort="true" sanitize="true" decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getAlertHref,link=inventorylist.do,parameterName=agentName,param1=source,value1=ClimbTrail_Flag_Alert,id=inventory"/>
<wc:column property="<%= alertId %>" sort="true" sanitize="true"/>
<wc:column property="<%= contents %>" sort="true" sanitize="true"/>
<wc:column property="<%= part %>" sort="true" sanitize="true"/>
</wc:table>
</form>
<html:form action="/notificationalert">
<input type="hidden" name="isPagination" value="false">
<%@ include file="dateselect.jspf" %>
Host <html:select property="occurrenceHost"><html:options collection="occurrenceHostList" property="value" labelProperty="label"/></html:select>
Unconfirmed only <html:checkbox property="confirmationStatus" value="true"/>
<input type="submit" value="Search">
</html:form>
</body></html>
