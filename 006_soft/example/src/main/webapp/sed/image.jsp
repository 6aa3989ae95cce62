<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.image.ImageLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Image</title><w:Common/></head>
<w:Body>
<w:Image id="server" src="/wcg/images/server.gif" alt="Server" width="32" height="32" text="alpha" tip="Host alpha" look="<%= new ImageLook() %>"/>
</w:Body>
</html>
