<%@ include file="taglibs.jspf" %>
<html><head><title>Error</title></head><body>
<h3>Error</h3>
<logic:present name="ErrorBean">
  <p id="error"><bean:write name="ErrorBean" property="errorCode"/>: <bean:write name="ErrorBean" property="errorMessage"/></p>
</logic:present>
<logic:present name="CloseEvent"><a href="javascript:window.close()">Close</a></logic:present>
<logic:present name="DefaultPageFlag"><a href="javascript:history.back()">Back</a></logic:present>
</body></html>
