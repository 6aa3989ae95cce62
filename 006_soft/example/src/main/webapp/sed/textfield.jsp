<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.textfield.TextFieldLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Text field</title><w:Common/></head>
<w:Body>
<w:TextField id="host" name="host" size="20" maxLength="64" value="alpha" tip="Host name" editable="false" look="<%= new TextFieldLook() %>"/>
</w:Body>
</html>
