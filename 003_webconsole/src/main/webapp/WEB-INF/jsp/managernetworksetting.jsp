<%@ include file="taglibs.jspf" %>
<html><head><title>Manager network setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="ManagerNetworkSettingBean">
<form method="post" action="<wc:rewrite action="/managernetworksettingset"/>">
<input type="hidden" name="hdnNodeId" value="<bean:write name="ManagerNetworkSettingBean" property="nodeID"/>">
<bean:message bundle="manager" key="envmng.detail.command.timeout"/>
<input type="text" name="cmdTimeOut" id="cmdTimeOut" value="<bean:write name="ManagerNetworkSettingBean" property="cmdTimeOut"/>">
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
