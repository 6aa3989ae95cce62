<%@ include file="taglibs.jspf" %>
<html><head><title>Rename group</title></head><body>
<%-- the trail of group names is sanitized by the action --%>
<h3>Rename group <bean:write name="GroupCreateOrEditBean" property="climbTrailFormatted" scope="session" filter="false"/></h3>
<form method="post" action="<wc:rewrite action="/groupeditset"/>">
<input type="hidden" name="groupId" value="<bean:write name="GroupCreateOrEditBean" property="groupId" scope="session"/>">
<input type="hidden" name="climbTrail" value="<bean:write name="GroupCreateOrEditBean" property="climbTrail" scope="session"/>">
<input type="hidden" name="climbTrailFormatted" value="<bean:write name="GroupCreateOrEditBean" property="climbTrailFormatted" scope="session"/>">
Name <input type="text" name="groupName" maxlength="259" value="<bean:write name="GroupCreateOrEditBean" property="groupName" scope="session" ignore="true"/>">
<input type="submit" value="Rename">
</form>
</body></html>
