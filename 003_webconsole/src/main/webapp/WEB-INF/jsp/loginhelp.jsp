<%@ include file="taglibs.jspf" %>
<html><head><title>Help</title></head><body>
<iframe src="<wc:rewrite action="/loginhelpheader"/>" height="60" width="100%" frameborder="0"></iframe>
<p>Choose Administrator or Sub-administrator, enter the password set on the manager for that user, and press Log in.</p>
</body></html>
