<%@ include file="taglibs.jspf" %>
<html><head><title>Done</title></head><body>
<p id="done">The operation was carried out.</p>
<a href="javascript:history.back()">Back</a>
</body></html>
