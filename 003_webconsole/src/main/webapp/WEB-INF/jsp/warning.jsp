<%@ include file="taglibs.jspf" %>
<html><head><title>Warning</title></head><body>
<p id="warning"><bean:write name="ErrorBean" property="errorCode"/>: <bean:write name="ErrorBean" property="errorMessage"/></p>
<a href="javascript:history.back()">Back</a>
</body></html>
