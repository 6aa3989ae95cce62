<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Action button</title><p:Common/></head>
<p:Body>
<p:ActionButton id="refresh" name="refresh" text="Refresh" tip="Refresh the list" clickHandler="refreshHosts" look="<%= new ActionButtonLook() %>"/>
<p:ActionButton id="stop" name="stop" text="Stop" urlBase="/chic/images/buttons/" disabled="true" look="<%= new ActionButtonLook() %>"/>
<p id="events"></p>
<script type="text/javascript">
function refreshHosts(id) { document.getElementById("events").innerHTML += "refreshHosts " + id + " "; }
</script>
</p:Body>
</html>
