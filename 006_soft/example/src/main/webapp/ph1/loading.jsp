<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.*" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Loading</title><p:Common/></head>
<p:Body>
<p:DialogTitle text="Loading hosts" tip="Please wait" look="<%= new DialogTitleLook() %>"/>
<p:DialogMessage comment="Reading the host list" description="This takes a few seconds." icon="/chic/images/loading.gif" progressBar="/chic/images/progress.gif" look="<%= new DialogMessageLook() %>"/>
</p:Body>
</html>
