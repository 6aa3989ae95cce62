<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Common and Body</title><w:Common resizeHandler="resized()"/></head>
<w:Body loadHandler="loaded">
<p>Common and Body</p>
</w:Body>
</html>
