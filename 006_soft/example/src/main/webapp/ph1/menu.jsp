<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<%@ taglib uri="/ph1-example" prefix="x" %>
<html>
<head><title>Menu and launch menus</title><p:Common/></head>
<p:Body>
<ul>
<p:Menu id="fileMenu" text="File" tip="File commands" look="<%= new MenuLook() %>">
  <p:MenuItem id="open" text="Open" url="table.jsp"/>
  <p:MenuItem id="close" text="Close" clickHandler="closeWindow"/>
</p:Menu>
</ul>
<p:Dashboard id="launch" look="<%= new DashboardLook() %>">
  <x:LaunchMenus id="apps" clickHandler="launched"/>
</p:Dashboard>
<p id="events"></p>
<script type="text/javascript">
function closeWindow(itemId) { document.getElementById("events").innerHTML += "closeWindow " + itemId + " "; }
function launched(name) { document.getElementById("events").innerHTML += "launched " + name + " "; }
</script>
</p:Body>
</html>
