<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail.*" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail.CrumbTrailLook" %>
<%
    Crumb home = new Crumb();
    home.setText("Home");
    home.setUrl("common.jsp");
    Crumb hosts = new Crumb();
    hosts.setText("Hosts");
    hosts.setUrl("table.jsp");
    CrumbTrail trail = new CrumbTrail();
    trail.setCrumbs(new Crumb[] {home, hosts});
%>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Crumb trail</title><p:Common/></head>
<p:Body>
<p:CrumbTrail crumbTrailObject="<%= trail %>" look="<%= new CrumbTrailLook() %>"/>
</p:Body>
</html>
