<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Common and Body</title><p:Common resizeHandler="resized()" optimizedKeyEvent="true"/></head>
<p:Body loadHandler="loaded">
<p>Common and Body</p>
<p id="events"></p>
<script type="text/javascript">
function loaded() { document.getElementById("events").innerHTML += "loaded "; }
function resized() { document.getElementById("events").innerHTML += "resized "; }
</script>
</p:Body>
</html>
