<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.checkbox.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.checkbox.CheckBoxLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Check box</title><w:Common/></head>
<w:Body>
<%
    CheckBoxList services = new CheckBoxList();
    services.add(new CheckBox("Web", null, "web"));
    services.add(new CheckBox("Mail", null, "mail", "Mail service"));
    services.checkAll(true);
%>
<form id="form" action="checkbox.jsp">
<w:CheckBox id="backup" name="backup" text="Back up nightly" value="on" checked="true" look="<%= new CheckBoxLook() %>"/>
<w:CheckBox id="services" name="services" object="<%= services %>" row="1" look="<%= new CheckBoxLook() %>"/>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
