<%@ include file="taglibs.jspf" %>
<html><head><title>Agent alert setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AgentAlertSettingBean">
<form method="post" action="<wc:rewrite action="/agentalertsettingset"/>"
 onsubmit="var sum = 0; for (var i = 0; i < level.length; i++) if (level[i].checked) sum += Number(level[i].value); hdnAlertLev.value = sum">
<input type="hidden" name="hdnNodeId" value="<bean:write name="AgentAlertSettingBean" property="nodeId"/>">
<input type="hidden" name="hdnAlertLev">
Alert levels sent:
<input type="checkbox" name="level" value="16" <logic:equal name="AgentAlertSettingBean" property="alertLevel[0]" value="true">checked</logic:equal>> Failure
<input type="checkbox" name="level" value="4" <logic:equal name="AgentAlertSettingBean" property="alertLevel[1]" value="true">checked</logic:equal>> Warning
<input type="checkbox" name="level" value="2" <logic:equal name="AgentAlertSettingBean" property="alertLevel[2]" value="true">checked</logic:equal>> Caution
<input type="checkbox" name="level" value="1" <logic:equal name="AgentAlertSettingBean" property="alertLevel[3]" value="true">checked</logic:equal>> Information<br>
<input type="checkbox" name="appLogFlag" value="true" <logic:equal name="AgentAlertSettingBean" property="appLogFlag" value="true">checked</logic:equal>> Application log<br>
<bean:message bundle="agent" key="envagt.detail.disk.capacity.label"/>
<input type="text" name="logFileSize" id="logFileSize" value="<bean:write name="AgentAlertSettingBean" property="logFileSize"/>"><br>
<bean:message bundle="agent" key="envagt.detail.alert.log.save.label"/>
<input type="text" name="logFileDays" id="logFileDays" value="<bean:write name="AgentAlertSettingBean" property="logFileDays"/>">
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
