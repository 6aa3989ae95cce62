<%@ include file="taglibs.jspf" %>
<html><head><title>Completed</title></head><body>
<p id="completion"><bean:write name="CompletionBean" property="errorCode"/>: <bean:write name="CompletionBean" property="completionMessage"/></p>
<%-- the screen type: 1 to 3 are the group screens, whose next step is the group list --%>
<logic:lessEqual name="CompletionBean" property="completionScreenType" value="3">
<bean:define id="processor" name="RequestProcessor" scope="session"/>
<a href="<wc:rewrite action="/grouplist"/>?groupId=<bean:write name="processor" property="webGatewayCommunicator.managerNodeId"/>">Groups</a>
</logic:lessEqual>
<a href="javascript:window.close()">Close</a>
</body></html>
