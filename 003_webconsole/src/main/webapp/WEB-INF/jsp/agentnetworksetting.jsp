<%@ include file="taglibs.jspf" %>
<html><head><title>Agent network setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AgentNetworkSettingBean">
<form method="post" action="<wc:rewrite action="/agentnetworksettingset"/>">
<input type="hidden" name="hdnNodeId" value="<bean:write name="AgentNetworkSettingBean" property="nodeId"/>">
<bean:message bundle="agent" key="envagt.detail.command.timeout"/>
<input type="text" name="cmdTimeOut" id="cmdTimeOut" value="<bean:write name="AgentNetworkSettingBean" property="cmdTimeOut"/>"><br>
<input type="checkbox" name="keepAliveFlag" value="true" <logic:equal name="AgentNetworkSettingBean" property="keepAliveFlag" value="true">checked</logic:equal>>
<bean:message bundle="agent" key="envagt.detail.keep.alive"/>
<input type="text" name="hdnKeepAlive" id="hdnKeepAlive" value="<bean:write name="AgentNetworkSettingBean" property="keepAliveInterval"/>">
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
