<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>A child tag outside its parent</title><p:Common/></head>
<p:Body>
<p:MenuItem id="lost" text="Lost"/>
</p:Body>
</html>
