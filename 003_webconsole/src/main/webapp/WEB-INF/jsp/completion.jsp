<%@ include file="taglibs.jspf" %>
<html><head><title>Completed</title></head><body>
<p id="completion"><bean:write name="CompletionBean" property="errorCode"/>: <bean:write name="CompletionBean" property="completionMessage"/></p>
<p>Screen type <bean:write name="CompletionBean" property="completionScreenType"/></p>
<a href="javascript:window.close()">Close</a>
</body></html>
