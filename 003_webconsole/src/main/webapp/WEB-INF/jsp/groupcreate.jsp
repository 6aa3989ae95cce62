<%@ include file="taglibs.jspf" %>
<html><head><title>Create group</title></head><body>
<%-- the trail of group names is sanitized by the action --%>
<h3>Create group in <bean:write name="GroupCreateOrEditBean" property="climbTrailFormatted" scope="session" filter="false"/></h3>
<form method="post" action="<wc:rewrite action="/groupcreateset"/>">
<input type="hidden" name="groupId" value="<bean:write name="GroupCreateOrEditBean" property="groupId" scope="session"/>">
<input type="hidden" name="climbTrail" value="<bean:write name="GroupCreateOrEditBean" property="climbTrail" scope="session"/>">
<input type="hidden" name="climbTrailFormatted" value="<bean:write name="GroupCreateOrEditBean" property="climbTrailFormatted" scope="session"/>">
Name <input type="text" name="groupName" maxlength="259"> <input type="submit" value="Create">
</form>
</body></html>
