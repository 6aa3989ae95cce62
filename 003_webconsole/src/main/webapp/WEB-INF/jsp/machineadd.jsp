<%@ include file="taglibs.jspf" %>
<html><head><title>Add machines</title></head><body>
<bean:define id="machines" name="MachineListBean" scope="session" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.MachineListBean"/>
<%-- the trail of group names is sanitized by the action --%>
<h3>Add machines to <bean:write name="machines" property="climbTrailFormatted" filter="false"/></h3>
<form method="post" action="<wc:rewrite action="/machineaddset"/>">
<input type="hidden" name="groupId" value="<bean:write name="machines" property="groupId"/>">
<input type="hidden" name="climbTrail" value="<bean:write name="machines" property="climbTrail"/>">
<input type="hidden" name="climbTrailFormatted" value="<bean:write name="machines" property="climbTrailFormatted"/>">
<% for (int i = 0; i < machines.getNodeIdList().length; i++) { %>
<input type="checkbox" name="nodeIdList" value="<%= machines.getNodeIdList()[i] %>"><wc:sanitize><%= machines.getNodeNameList().get(i) %></wc:sanitize><br>
<% } %>
<input type="submit" value="Add">
</form>
</body></html>
