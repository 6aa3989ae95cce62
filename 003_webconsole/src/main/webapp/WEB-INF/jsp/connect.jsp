<%@ include file="taglibs.jspf" %>
<html><head><title>Connect</title></head><body>
<p id="done">The connection to the hosts was made.</p>
<a href="javascript:history.back()">Back</a>
</body></html>
