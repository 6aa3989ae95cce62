<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.crmtrail.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.crmtrail.CrumbTrailLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Crumb trail</title><w:Common/></head>
<w:Body>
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
<w:CrumbTrail crumbTrailObject="<%= trail %>" look="<%= new CrumbTrailLook() %>"/>
</w:Body>
</html>
