<%@ include file="taglibs.jspf" %>
<html><body><h2>Web console</h2></body></html>
