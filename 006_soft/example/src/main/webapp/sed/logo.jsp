<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.logo.Logo" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.logo.LogoLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Logo</title><w:Common/></head>
<w:Body>
<w:Logo images="<%= new String[] {\"/wcg/images/logo-left.gif\", \"/wcg/images/logo-right.gif\"} %>" tip="Example" look="<%= new LogoLook() %>"/>
<w:Logo id="bare" object="<%= new Logo() %>" look="<%= new LogoLook() %>"/>
</w:Body>
</html>
