<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link.LinkLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Link</title><p:Common/></head>
<p:Body>
<p:Link title="Hosts" tip="Show the hosts" url="table.jsp" target="_self" look="<%= new LinkLook() %>"/>
</p:Body>
</html>
