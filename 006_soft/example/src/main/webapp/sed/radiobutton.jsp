<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.radiobutton.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.radiobutton.RadioButtonLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Radio button</title><w:Common/></head>
<w:Body>
<%
    RadioButtonList modes = new RadioButtonList();
    modes.add(new RadioButton("Automatic", null, "auto"));
    modes.add(new RadioButton("Manual", null, "manual", "Start by hand", null, true));
%>
<form id="form" action="radiobutton.jsp">
<w:RadioButton id="mode" name="mode" object="<%= modes %>" look="<%= new RadioButtonLook() %>"/>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
