<%@ include file="taglibs.jspf" %>
<html><body><p>You have logged out.</p><a href="<wc:rewrite action="/start"/>">Log in</a></body></html>
