<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.spinbox.SpinBoxLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Spin box</title><w:Common/></head>
<w:Body>
<form id="form" action="spinbox.jsp">
<w:SpinBox id="port" name="port" min="1" max="65535" step="1" value="8080" urlBase="/wcg/images" look="<%= new SpinBoxLook() %>"/>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
