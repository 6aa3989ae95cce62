<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.label.LabelLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Label</title><w:Common/></head>
<w:Body>
<w:Label id="hostLabel" text="Host name" forId="host" tip="The name of the host" look="<%= new LabelLook() %>"/>
</w:Body>
</html>
