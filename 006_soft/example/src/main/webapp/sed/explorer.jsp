<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Explorer</title><w:Common/></head>
<w:Body>
<w:Explorer id="nav" urlBase="/wcg/" defaultItemId="hosts" look="<%= new ExplorerLook() %>">
  <w:NonExpandableMenu id="home" itemId="home" text="Home" url="common.jsp"/>
  <w:ExpandableMenu id="views" text="Views">
    <w:ExpandableMenuItem id="hosts" itemId="hosts" text="Hosts" url="table.jsp"/>
    <w:ExpandableMenuItem id="props" itemId="props" text="Properties" url="proptable.jsp"/>
  </w:ExpandableMenu>
</w:Explorer>
</w:Body>
</html>
