<%@ include file="taglibs.jspf" %>
<html><head><title>Log in</title></head><body>
<logic:present name="Login_ErrorBean" scope="session">
  <p id="error"><bean:write name="Login_ErrorBean" property="errorCode" scope="session"/>:
  <bean:write name="Login_ErrorBean" property="errorMessage" scope="session"/></p>
</logic:present>
<form method="post" action="<wc:rewrite action="/loginauth"/>" target="_top">
  <input type="radio" name="userType" value="1" checked>Administrator
  <input type="radio" name="userType" value="0">Sub-administrator<br>
  Password <input type="password" name="password" maxlength="16">
  <input type="submit" value="Log in">
</form>
<a href="<wc:rewrite action="/loginhelp"/>" target="_blank">Help</a>
</body></html>
