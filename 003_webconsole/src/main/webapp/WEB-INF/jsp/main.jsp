<%@ include file="taglibs.jspf" %>
<html><head><title>Web console</title></head><body>
<h2>Web console</h2>
<p>Logged in as <logic:equal name="UserType" scope="session" value="1">administrator</logic:equal><logic:equal name="UserType" scope="session" value="0">sub-administrator</logic:equal>.</p>
<ul>
  <bean:define id="processor" name="RequestProcessor" scope="session"/>
  <li><a href="<wc:rewrite action="/grouplist"/>?groupId=<bean:write name="processor" property="webGatewayCommunicator.managerNodeId"/>">Groups</a></li>
  <li>Hosts: <a href="<wc:rewrite action="/display"/>?id=1">sites</a>,
    <a href="<wc:rewrite action="/display"/>?id=2">domains</a>, <a href="<wc:rewrite action="/display"/>?id=3">service configuration</a></li>
  <li><a href="<wc:rewrite action="/notificationalert"/>">Notification alerts</a></li>
  <li><a href="<wc:rewrite action="/webconsolealertsetting"/>">Web console alert setting</a></li>
  <li><a href="<wc:rewrite action="/managernetworksetting"/>?hdnNodeId=<bean:write name="processor" property="webGatewayCommunicator.managerNodeId"/>">Manager network setting</a></li>
  <li><form method="post" action="<wc:rewrite action="/connmgmtregist"/>">Register an agent host (IP address or host name)
    <input type="text" name="hostData"> <input type="submit" value="Register"></form></li>
  <li><a href="<wc:rewrite action="/logout"/>">Log out</a></li>
</ul>
<%-- loads the domain tree, where the host links of the notification alerts (inventory) look their hosts up --%>
<iframe src="<wc:rewrite action="/display"/>?id=2" style="display:none" title="Domains"></iframe>
</body></html>
