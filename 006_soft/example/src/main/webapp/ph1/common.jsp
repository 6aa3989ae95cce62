<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Common and Body</title><p:Common resizeHandler="resized()" optimizedKeyEvent="true"/></head>
<p:Body loadHandler="loaded">
<p>Common and Body</p>
</p:Body>
</html>
