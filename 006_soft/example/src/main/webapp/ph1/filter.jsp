<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableFormDecoder" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<%-- The filter dialog in a window of its own: table.jsp?filter=window posts the table's state here. --%>
<html>
<head><title>Filter</title><p:Common/></head>
<p:Body>
<p:FilterDialog tableContext="<%= TableFormDecoder.decode(request.getParameter(\"hostTableContext\")) %>" look="<%= new FilterDialogLook() %>" joinConditionSupport="true"/>
</p:Body>
</html>
