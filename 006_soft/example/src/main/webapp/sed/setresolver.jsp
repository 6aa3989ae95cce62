<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.common.resolver.*" %>
<%@ taglib uri="/sed" prefix="w" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.label.LabelLook" %>
<html>
<head><title>Set resolver</title><w:Common/></head>
<w:Body>
<w:SetResolver stringResolver="<%= new WcgStringResolver(\"jp.co.elbelio.soft.example.sed.messages\") %>" localeResolver="<%= new WcgLocaleResolver() %>"/>
<w:Label id="hostLabel" textKey="host.label" forId="host" look="<%= new LabelLook() %>"/>
</w:Body>
</html>
