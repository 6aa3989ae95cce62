<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.logo.Logo" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo.LogoLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Logo</title><p:Common/></head>
<p:Body>
<p:Logo images="<%= new String[] {\"/chic/images/logo-left.gif\", \"/chic/images/logo-middle.gif\", \"/chic/images/logo-right.gif\"} %>" tip="Example" look="<%= new LogoLook() %>"/>
<p:Logo id="bare" object="<%= new Logo() %>" look="<%= new LogoLook() %>"/>
</p:Body>
</html>
