<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.ImageLink.ImageLinkLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Image link</title><p:Common/></head>
<p:Body>
<p:ImageLink image="/chic/images/hosts.gif" text="Hosts" tip="Show the hosts" url="table.jsp" look="<%= new ImageLinkLook() %>"/>
</p:Body>
</html>
