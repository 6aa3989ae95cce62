<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Dashboard</title><p:Common/></head>
<p:Body>
<p:Dashboard id="summary" look="<%= new DashboardLook() %>">
  <p:LaunchMenu/>
  <p>3 hosts are running.</p>
</p:Dashboard>
</p:Body>
</html>
