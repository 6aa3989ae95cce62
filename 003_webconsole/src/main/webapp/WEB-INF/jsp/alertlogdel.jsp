<%@ include file="taglibs.jspf" %>
<html><head><title>Delete alert log files</title><%@ include file="table.jspf" %>
<script>var deleteAction = '<wc:rewrite action="/alertlogdelete"/>';</script></head><body>
<bean:define id="files" name="AlertLogDeletionBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean"/>
<bean:define id="date" name="files" property="alertLogFileHeader[0]" type="java.lang.String"/>
<bean:define id="size" name="files" property="alertLogFileHeader[1]" type="java.lang.String"/>
<bean:define id="file" name="files" property="alertLogFileHeader[2]" type="java.lang.String"/>
<h3>Alert log files of <bean:write name="hostName"/></h3>
<wc:set name="pageUrl"><wc:rewrite action="/alertlogdelpage"/></wc:set>
<form method="post" action="<wc:rewrite action="/alertlogdelpage"/>">
<input type="hidden" name="nodeID" value="<bean:write name="nodeID"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<input type="hidden" name="isPagination" value="false">
<wc:table name="AlertLogDeletionBean" headerData="alertLogFileHeader" detailData="alertLogFileData"
 pageSize="<%= files.getAlertsPerPage() %>" requestURI='<%= (String) pageContext.getAttribute("pageUrl") %>'
 bundle="alertResources" firstPage="alert.page.first" previousPage="alert.page.previous" nextPage="alert.page.next"
 lastPage="alert.page.last" goButton="alert.page.go" delete="true" deleteButton="alert.button.delete" border="1">
<wc:column property="TIME" title=" " decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getAlertLogFileInput,type=checkbox,name=alertLogFileDelTime"/>
<wc:column property="<%= date %>" sort="true" sanitize="true"/>
<wc:column property="<%= size %>" sort="true" sanitize="true"/>
<wc:column property="<%= file %>" sort="true" sanitize="true"/>
</wc:table>
</form>
</body></html>
