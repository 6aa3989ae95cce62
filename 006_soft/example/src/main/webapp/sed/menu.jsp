<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.menu.MenuLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Menu</title><w:Common/></head>
<w:Body>
<script>
function closeWindow(id) { document.getElementById("state").innerHTML = "Closed by " + id; }
</script>
<p id="state"></p>
<ul>
<w:Menu id="fileMenu" text="File" tip="File commands" look="<%= new MenuLook() %>">
  <w:MenuItem id="open" text="Open" url="table.jsp"/>
  <w:MenuItem id="close" text="Close" clickHandler="closeWindow"/>
</w:Menu>
</ul>
</w:Body>
</html>
