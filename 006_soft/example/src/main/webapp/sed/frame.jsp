<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.frame.FrameLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Frame</title><w:Common/></head>
<w:Body>
<w:Frame id="box" type="html" width="300" height="100" borderSize="2" color="#336699" look="<%= new FrameLook() %>">Framed text</w:Frame>
</w:Body>
</html>
