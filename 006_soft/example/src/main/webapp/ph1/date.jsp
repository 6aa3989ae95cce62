<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.Date" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.date.DateLook" %>
<%@ taglib uri="/ph1-example" prefix="x" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Date</title><p:Common/></head>
<p:Body>
<x:Date value="<%= new Date(0L) %>" timeZone="UTC" look="<%= new DateLook() %>"/>
</p:Body>
</html>
