<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.listbox.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.listbox.ListBoxLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>List box</title><w:Common/></head>
<w:Body>
<%
    ListBox hosts = new ListBox();
    hosts.add(new ListBoxItem("alpha", null, "a"));
    hosts.add(new ListBoxItem("beta", null, "b", null, true));
%>
<form id="form" action="listbox.jsp">
<w:ListBox id="hosts" name="hosts" rows="4" object="<%= hosts %>" look="<%= new ListBoxLook() %>"/>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
