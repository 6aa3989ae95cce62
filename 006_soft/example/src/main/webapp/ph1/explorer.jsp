<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Explorer</title><p:Common/></head>
<p:Body>
<p:Explorer id="nav" urlBase="/chic/" defaultItemId="hosts" look="<%= new ExplorerLook() %>">
  <p:NonExpandableMenu id="home" itemId="home" text="Home" url="common.jsp"/>
  <p:ExpandableMenu id="views" text="Views">
    <p:ExpandableMenuItem id="hosts" itemId="hosts" text="Hosts" url="table.jsp"/>
    <p:ExpandableMenuItem id="props" itemId="props" text="Properties" url="proptable.jsp"/>
  </p:ExpandableMenu>
</p:Explorer>
</p:Body>
</html>
