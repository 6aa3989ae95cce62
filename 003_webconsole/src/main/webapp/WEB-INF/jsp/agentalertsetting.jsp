<%@ include file="taglibs.jspf" %>
<html><head><title>Agent alert setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AgentAlertSettingBean">
<bean:define id="setting" name="AgentAlertSettingBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertSettingBean"/>
<% int mask = 0; int[] bits = {16, 4, 2, 1};
   for (int i = 0; i < bits.length; i++) { if ("true".equals(setting.getAlertLevel()[i])) mask |= bits[i]; } %>
<form method="post" action="<wc:rewrite action="/agentalertsettingset"/>">
<input type="hidden" name="hdnNodeId" value="<bean:write name="setting" property="nodeId"/>">
Alert levels sent (sum of 16 failure, 4 warning, 2 caution, 1 information)
<input type="text" name="hdnAlertLev" id="hdnAlertLev" value="<%= mask %>"><br>
<input type="checkbox" name="appLogFlag" value="true" <logic:equal name="setting" property="appLogFlag" value="true">checked</logic:equal>> Application log<br>
<bean:message bundle="agent" key="envagt.detail.disk.capacity.label"/>
<input type="text" name="logFileSize" id="logFileSize" value="<bean:write name="setting" property="logFileSize"/>"><br>
<bean:message bundle="agent" key="envagt.detail.alert.log.save.label"/>
<input type="text" name="logFileDays" id="logFileDays" value="<bean:write name="setting" property="logFileDays"/>">
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
