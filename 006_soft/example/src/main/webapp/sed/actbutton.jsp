<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Action button</title><w:Common/></head>
<w:Body>
<script>
function refreshHosts(id) { document.getElementById("state").innerHTML = "Refreshed by " + id; }
</script>
<p id="state"></p>
<w:ActionButton id="refresh" name="refresh" text="Refresh" tip="Refresh the list" clickHandler="refreshHosts" look="<%= new ActionButtonLook() %>"/>
<w:ActionButton id="stop" name="stop" text="Stop" urlBase="/wcg/images" isIMG="true" disabled="true" look="<%= new ActionButtonLook() %>"/>
</w:Body>
</html>
