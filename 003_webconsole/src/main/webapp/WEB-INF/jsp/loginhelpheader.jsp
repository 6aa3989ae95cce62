<%@ include file="taglibs.jspf" %>
<html><body><h2>Web console help</h2></body></html>
