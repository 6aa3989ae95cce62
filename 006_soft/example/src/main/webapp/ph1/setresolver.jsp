<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.common.resolver.*" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Set resolver</title><p:Common/></head>
<p:Body>
<p:SetResolver stringResolver="<%= new ChicStringResolver(\"jp.co.elbelio.soft.example.ph1.pagemessages\") %>" localeResolver="<%= new ChicLocaleResolver() %>"/>
<p:Link titleKey="link.title" url="table.jsp"/>
</p:Body>
</html>
