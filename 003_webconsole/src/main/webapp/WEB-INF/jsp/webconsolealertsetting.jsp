<%@ include file="taglibs.jspf" %>
<html><head><title>Web console alert setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="WebConsoleAlertSettingBean">
<form method="post" action="<wc:rewrite action="/webconsolealertsettingset"/>">
<bean:message bundle="webconsole" key="envweb.detail.alert.count"/>
<input type="text" name="alertno" id="alertno" value="<bean:write name="WebConsoleAlertSettingBean" property="alertno"/>">
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
