<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Common and Body</title><w:Common resizeHandler="resized('Resized')"/></head>
<w:Body loadHandler="loaded">
<script>
function loaded() { document.getElementById("state").innerHTML = "Loaded"; }
function resized(text) { document.getElementById("state").innerHTML = text; }
</script>
<p>Common and Body</p>
<p id="state"></p>
</w:Body>
</html>
