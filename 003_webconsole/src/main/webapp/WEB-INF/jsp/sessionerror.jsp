<%@ include file="taglibs.jspf" %>
<html><head><title>Session error</title></head><body>
<h3>Session error</h3>
<p id="error"><bean:write name="ErrorBean" property="errorCode"/>: <bean:write name="ErrorBean" property="errorMessage"/></p>
<a href="<wc:rewrite action="/start"/>" target="_top">Log in</a>
</body></html>
