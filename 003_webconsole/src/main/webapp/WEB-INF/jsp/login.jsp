<%@ include file="taglibs.jspf" %>
<html><head><title>Web console</title></head>
<frameset rows="50,*">
  <frame name="header" src="<wc:rewrite action="/loginheader"/>">
  <frame name="main" src="<wc:rewrite action="/loginmain"/>">
</frameset>
</html>
